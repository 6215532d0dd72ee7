package app.ui.satellite;

/**
 * Injector type of the share-location-with-message dialog (ShareLocationWithMessageDialog): the
 * fragment component implements it, and the injection code of
 * app.devicedetail.MultiComponentFragment casts its component to it on attach.
 * It declares no members.
 */
public interface ShareLocationEntryPoint {
}
