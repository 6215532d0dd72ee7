package app.detail;

/**
 * Empty marker interface. HiltFragmentBase casts its generated component to it on first attach.
 */
public interface DetailHost {}
