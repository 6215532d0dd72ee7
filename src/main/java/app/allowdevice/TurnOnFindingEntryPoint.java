package app.allowdevice;

/**
 * Injector type of the turn-on-finding option dialog (TurnOnFindingOptionDialogFragment): the
 * fragment component implements it, and the injection code of
 * app.devicedetail.MultiComponentFragment casts its component to it on attach.
 * It declares no members.
 */
public interface TurnOnFindingEntryPoint {
}
