/*
 * Hooks OfflineFindingAgreementFragment into Hilt on top of BaseActionFragment. A
 * FragmentComponentManager is created on first demand, the host context and each inflater are
 * wrapped so lookups resolve through this fragment, and the default ViewModel factory goes through
 * Hilt. On attach the context wrapper is made first; then, one time only, the component is fetched
 * as an OfflineFindingAgreementComponent and this is cast to OfflineFindingAgreementFragment.
 * contextWrapper, contextCreated and injected are shared by both onAttach overloads and
 * getContext.
 */
package app.find.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment;

public abstract class HiltOfflineFindingAgreementFragment extends BaseActionFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Made once from the first available host context, then kept for every later attach.
     */
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile so a manager published under componentLock is seen complete by the unlocked check.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Assigned together with contextWrapper, so it can only be true once the wrapper exists.
     */
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    /**
     * Stops the component lookup from repeating when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper contextWrapper2 = this.contextWrapper;
        // An IllegalStateException results if a wrapper made earlier resolves to an activity other
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // nothing to inject; only the component and fragment casts are checked
            OfflineFindingAgreementComponent component = (OfflineFindingAgreementComponent) generatedComponent();
            OfflineFindingAgreementFragment fragment = (OfflineFindingAgreementFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OfflineFindingAgreementComponent component = (OfflineFindingAgreementComponent) generatedComponent();
            OfflineFindingAgreementFragment fragment = (OfflineFindingAgreementFragment) this;
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids the lock after first use, and the
        // locked check keeps two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null before attach. After detach, null as well unless the fix flag was disabled when the
        // wrapper was made, in which case the stale wrapper is still returned.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
