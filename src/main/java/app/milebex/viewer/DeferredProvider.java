package app.milebex.viewer;

/**
 * The fragment component's injector for MileBexViewerFragment, as HiltBasePreferenceFragment casts
 * it on attach; like LocationHistoryListener it declares no members, since the fragment has no
 * injected fields.
 */
public interface DeferredProvider {
}
