package app.hilt;

/**
 * Entry-point type: ComponentHolderViewModel looks up the retained lifecycle of the activity-retained component (app.di3.ServiceComponentImpl) under
 * this type. It declares no members.
 */
public interface LifecycleEntryPoint {
}
