package app.find.search;

/**
 * Empty marker interface with no members; implementing it only groups types under it.
 */
public interface MapSearchState {
}
