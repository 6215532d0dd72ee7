/*
 * Click handler for a ParentAgreementFragment. The action code fixed at construction chooses the
 * response: 0 starts a ParentAgreementCoroutine, 1 opens the fragment's openTarget through
 * WindowUtils, and any other value exits the app.
 */
package app.find.home;

import android.view.View;

import app.permission.WindowUtils;

import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment;

public final class ParentAgreementClickListener implements View.OnClickListener {
    public final int action;
    public final ParentAgreementFragment fragment;

    /**
     * The action code is not checked, so every value other than 0 or 1 reaches the exit branch.
     */
    public ParentAgreementClickListener(ParentAgreementFragment parentAgreementFragment, int i) {
        this.action = i;
        this.fragment = parentAgreementFragment;
    }

    public final void onClick(View view) {
        int action = this.action;
        ParentAgreementFragment parentAgreementFragment = this.fragment;
        switch (action) {
            case 0: {
                Bc.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                // Passes Od.C_2.u a ParentAgreementCoroutine(fragment, null, 0) along with the
                // value from androidx.lifecycle.a0_2.g(fragment.u()). Both middle arguments are
                // null and the last argument is 3.
                Od.C_2.u(androidx.lifecycle.a0_2.g(parentAgreementFragment.u()), null, null, new ParentAgreementCoroutine(parentAgreementFragment, null, 0), 3);
                return;
            }
            case 1: {
                Bc.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                // Passes the fragment's a0() together with its openTarget field.
                WindowUtils.open(parentAgreementFragment.a0(), parentAgreementFragment.openTarget);
                return;
            }
            default: {
                Bc.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                // exitApp never returns normally
                WindowUtils.exitApp(parentAgreementFragment.a0());
                throw null;
            }
        }
    }
}
