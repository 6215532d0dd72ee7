package app.hilt;

/**
 * Entry-point type: ServiceComponentManager looks up the application component (app.di3.AppComponent) of a service under
 * this type. It declares no members.
 */
public interface ConnectionRequest {
}
