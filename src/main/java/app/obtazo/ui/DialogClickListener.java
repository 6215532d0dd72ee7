/*
 * Handles a dialog button press according to the variant fixed at construction: 0 hands a
 * CriticalUpdateCodeContinuation with code 4 to Od.C_2.u, and any other value closes the
 * fragment's host activity.
 */
package app.obtazo.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int variant;

    public final MainFragment fragment;

    public DialogClickListener(MainFragment mainFragment, int variant) {
        this.variant = variant;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int variant = this.variant;
        MainFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                Wd.e_2 dispatcher = Od.N_2.a;
                Od.C_2.u(Od.C_2.b(Wd.d_2.c), null, null, new CriticalUpdateCodeContinuation(fragment, null, 4), 3);
                break;
            default:
                // Null when the fragment is not attached, in which case nothing is finished.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }
}
