package app.find.home;

/**
 * Has no members; the ParentAgreement fragment's attach step only casts its component to this type
 * (the fragment component, app/di3/ScopedComponent, implements it).
 */
public interface ParentAgreementComponent {
}
