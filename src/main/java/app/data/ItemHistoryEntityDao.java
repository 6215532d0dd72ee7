package app.data;

/**
 * Declares no members, so an implementation owes nothing.
 */
public interface ItemHistoryEntityDao {}
