/*
 * Base class for the two notice screens that wires them into Hilt, with componentType choosing
 * detail or list behaviour in each overridden method. On attach it wraps the host context in a
 * FragmentContextWrapper once, then on the first attach looks up the generated component and casts
 * both it and this fragment to the matching detail or list types. getContext, onGetLayoutInflater
 * and the ViewModel factory all hand out Hilt-aware objects built from that state. A subclass must
 * therefore pass 0 only if it is a NoticeDetailFragment, and other values only if it is a
 * NoticeFragment, or the cast throws ClassCastException.
 */
package app.notices2;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.ComponentManager;
import app.hilt.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import com.samsung.android.app.find.ui.notices.NoticeDetailFragment;
import com.samsung.android.app.find.ui.notices.NoticeFragment;
import com.samsung.android.app.find.R;

public abstract class NoticeBaseFragment extends Fragment implements GeneratedComponentManager {
    // 0 for the notice detail screen, any other value for the notice list
    public final int componentType;
    /**
     * Context wrapper created on the first attach or getContext call. It stays null until then and
     * is reused afterwards.
     */
    public FragmentContextWrapper hiltContext;
    /**
     * Hilt's FragmentGetContextFix flag, read when hiltContext is created. When it is true,
     * getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean contextChecked;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set on the first attach, so the component lookup and casts run only once per instance.
     */
    public boolean injected;

    public NoticeBaseFragment(int componentType) {
        // componentType 1 inflates fragment_notice. Any other value, 0 included, inflates
        // fragment_notice_detail.
        super(componentType == 1 ? R.layout.fragment_notice : R.layout.fragment_notice_detail);
        this.componentType = componentType;
        this.contextChecked = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Both branches do the same double-checked lazy creation. The unlocked null test skips the
        // lock once the manager exists, and the second test under componentLock stops two threads
        // from each building one.
        switch (componentType) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            default:
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
        }
    }

    @Override 
    public final void onAttach(Activity activity) {
        switch (componentType) {
            case 0:
                super.onAttach(activity);
                // Fails if an earlier attach wrapped a different Activity, meaning the instance
                // was kept and reattached elsewhere. On the first attach hiltContext is null, so
                // the check passes.
                dagger.hilt.internal.Preconditions.checkState(this.hiltContext == null || ComponentManager.unwrapContext(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Creates hiltContext only while it is still null, so repeated attaches keep the
                // first wrapper.
                this.injectDetailFragment();
                // The casts below check the component and fragment types; a mismatch with
                // componentType throws here on the first attach.
                if (!this.injected) {
                    this.injected = true;
                    ((NoticeDetailComponent) this.generatedComponent()).getClass();
                    NoticeDetailFragment notice2 = (NoticeDetailFragment) this;
                }
                break;
            default:
                super.onAttach(activity);
                dagger.hilt.internal.Preconditions.checkState(this.hiltContext == null || ComponentManager.unwrapContext(this.hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.injectListFragment();
                if (!this.injected) {
                    this.injected = true;
                    ((NoticeListComponent) this.generatedComponent()).getClass();
                    NoticeFragment notice = (NoticeFragment) this;
                }
                break;
        }
    }

    @Override 
    public final void onAttach(Context context) {
        switch (this.componentType) {
            case 0:
                super.onAttach(context);
                this.injectDetailFragment();
                if (!this.injected) {
                    this.injected = true;
                    ((NoticeDetailComponent) this.generatedComponent()).getClass();
                    NoticeDetailFragment noticeDetailFragment = (NoticeDetailFragment) this;
                }
                break;
            default:
                super.onAttach(context);
                this.injectListFragment();
                if (!this.injected) {
                    this.injected = true;
                    ((NoticeListComponent) this.generatedComponent()).getClass();
                    NoticeFragment noticeFragment = (NoticeFragment) this;
                }
                break;
        }
    }

    @Override 
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.componentType) {
            case 0:
                LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                // Views inflated for this fragment get a FragmentContextWrapper tied to this fragment
                // instead of the plain host context.
                return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
            default:
                LayoutInflater layoutInflater2 = super.onGetLayoutInflater(bundle);
                return layoutInflater2.cloneInContext(new FragmentContextWrapper(layoutInflater2, this));
        }
    }

    @Override 
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.componentType) {
            case 0:
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Idempotent: builds the wrapper from the superclass context only when none exists yet, and
     * reads the flag from that same context.
     */
    public void injectDetailFragment() {
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same body as injectDetailFragment. The two differ only in which switch branch calls them.
     */
    public void injectListFragment() {
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override 
    public final Context getContext() {
        switch (this.componentType) {
            case 0:
                if (super.getContext() == null && !this.contextChecked) {
                    return null;
                }
                this.injectDetailFragment();
                return this.hiltContext;
            default:
                if (super.getContext() == null && !this.contextChecked) {
                    return null;
                }
                this.injectListFragment();
                return this.hiltContext;
        }
    }
}
