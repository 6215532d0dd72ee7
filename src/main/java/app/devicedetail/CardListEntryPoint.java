package app.devicedetail;

/**
 * Injector type of the payment card list dialog (CardListDialogFragment): the fragment component
 * implements it, and the injection code of MultiComponentFragment casts its component to it on
 * attach. It declares no members.
 */
public interface CardListEntryPoint {
}
