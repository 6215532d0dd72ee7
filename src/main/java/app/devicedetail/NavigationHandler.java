package app.devicedetail;

import androidx.fragment.app.Fragment;

/**
 * The toolbar's "up" action of a screen fragment (BaseToolbarFragment keeps one; EditModeFragment
 * calls it). Up goes one level back the same way the back key does, so a navigation graph pops its
 * top destination and a single-screen activity finishes.
 */
public final class NavigationHandler {
    public final Fragment fragment;
    public final int kind;

    public NavigationHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void navigateUp() {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
