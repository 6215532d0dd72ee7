package app.navigation.selector;

/**
 * Injector type of the navigation-app picker (NavigationAppSelectorDialog): the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code of app.devicedetail.MultiComponentFragment casts its component to it on attach.
 * It declares no members.
 */
public interface NavigationSelectorEntryPoint {
}
