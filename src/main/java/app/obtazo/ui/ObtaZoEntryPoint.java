package app.obtazo.ui;

/**
 * Injector type of the family-share request dialog (ObtaZoDialog): the fragment component (app.di3.ScopedComponent) implements it, and the
 * injection code of app.devicedetail.MultiComponentFragment casts its component to it on attach.
 * It declares no members.
 */
public interface ObtaZoEntryPoint {
}
