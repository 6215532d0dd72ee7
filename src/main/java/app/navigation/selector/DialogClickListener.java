/*
 * Connects a dialog button to NavigationAppSelectorDialog. The option fixed at construction, not
 * the index of the clicked button, decides which flag launchNavigation receives.
 */
package app.navigation.selector;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

/** Dialog button listener: option 0 calls launchNavigation(true), any other option launchNavigation(false). */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per listener; the button index passed to onClick is never consulted.
     */
    public final int option;
    public final NavigationAppSelectorDialog fragment;
    public DialogClickListener(NavigationAppSelectorDialog fragment, int option) {
        this.option = option; this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty[] kPropertyArr = NavigationAppSelectorDialog.delegatedProperties;
        if (option == 0) {
            fragment.launchNavigation(true);
        } else {
            fragment.launchNavigation(false);
        }
    }
}
