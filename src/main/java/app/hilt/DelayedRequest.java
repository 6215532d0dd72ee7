package app.hilt;

/**
 * Entry-point type: ComponentManager looks up the activity component (app.di3.ApplicationComponentImpl) of a fragment's host under
 * this type. It declares no members.
 */
public interface DelayedRequest {
}
