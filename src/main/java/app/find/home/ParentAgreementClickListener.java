package app.find.home;

import android.view.View;

import app.permission.WindowUtils;

import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment;

/**
 * One listener class serves three buttons; action picks the behaviour.
 */
public final class ParentAgreementClickListener implements View.OnClickListener {
    public final int action;
    public final ParentAgreementFragment fragment;

    public ParentAgreementClickListener(ParentAgreementFragment parentAgreementFragment, int i) {
        this.action = i;
        this.fragment = parentAgreementFragment;
    }

    public final void onClick(View view) {
        int action = this.action;
        ParentAgreementFragment parentAgreementFragment = this.fragment;
        // 0 launches the agreement coroutine, 1 opens openTarget, anything else exits the app.
        switch (action) {
            case 0: {
                kotlin.reflect.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                // Launches ParentAgreementCoroutine in the fragment's lifecycle scope, so it stops
                // with the fragment's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(parentAgreementFragment.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParentAgreementCoroutine(parentAgreementFragment, null, 0));
                return;
            }
            case 1: {
                kotlin.reflect.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                WindowUtils.open(parentAgreementFragment.a0(), parentAgreementFragment.openTarget);
                return;
            }
            default: {
                kotlin.reflect.KProperty[] properties = ParentAgreementFragment.delegatedProperties;
                // exitApp never returns normally
                WindowUtils.exitApp(parentAgreementFragment.a0());
                // Only marks this branch as non-returning; it is not meant to run.
                throw null;
            }
        }
    }
}
