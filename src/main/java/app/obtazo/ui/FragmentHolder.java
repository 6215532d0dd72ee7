/*
 * Holds a fixed reference to one MainFragment and does nothing else.
 */
package app.obtazo.ui;

public final class FragmentHolder {
    public final MainFragment fragment;

    public FragmentHolder(MainFragment fragment) {
        this.fragment = fragment;
    }
}
