/*
 * Shared Hilt plumbing for dialog fragments of several kinds, picked by the componentType given to
 * the constructor. On attach it wraps the host context once, builds a single fragment component
 * manager under a lock, and on the first attach casts the component to the entry point for its
 * componentType. After that, getContext, the layout inflater and the view-model factory all route
 * through that wrapper or component. Most methods switch on componentType, but the branches
 * outside onAttach run the same steps, so what really differs by type is the entry-point cast in
 * onAttach.
 */
package app.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.allowdevice.TurnOnFindingEntryPoint;
import app.obtazo.ui.ObtaZoEntryPoint;
import app.obtazo.ui.RingEntryPoint;
import app.locationhistory.DateSelectEntryPoint;
import app.navigation.selector.NavigationSelectorEntryPoint;
import app.ui.satellite.ShareLocationEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MultiComponentFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by the ensureContextWrapper methods and then kept; the Hilt wrapper must be a
     * FragmentContextWrapper, or the cast in those methods throws ClassCastException.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the lock-free null check in the component getters sees a manager that another
     * thread finished constructing.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Picks the entry point each onAttach branch fetches; it must match the concrete subclass.
     */
    public final int componentType;
    /**
     * Stored from Hilt's get-context flag when the wrapper is built; true keeps getContext
     * returning the wrapper after the superclass context goes null.
     */
    public boolean contextAttached;
    /**
     * Single monitor shared by generatedComponent and the three private getters, so all of them
     * serialize on one lock when creating the manager.
     */
    public final Object componentLock;
    /**
     * Flips to true on the first onAttach that gets past the context steps and is never reset, so
     * the entry-point lookup runs once per fragment instance.
     */
    public boolean injected;

    /**
     * componentType is final and fixed here; values 0 to 5 pick named entry points, and any other
     * value falls to the default branches, so for example 6 or -1 both select RingEntryPoint.
     */
    public MultiComponentFragment(int componentType) {
        this.componentType = componentType;
        contextAttached = false;
        componentLock = new Object();
        injected = false;
    }

    /**
     * Used by generatedComponent for componentType 3; it does the same double-checked creation of
     * the shared componentManager as the other branches, so every path returns a component from
     * one manager.
     */
    private Object getComponentOne() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used for componentType 4; same body as the other getters, reading and writing the same
     * componentManager field.
     */
    private Object getComponentTwo() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used for componentType 5; because every getter checks the shared field, whichever runs first
     * creates the manager and the rest reuse it.
     */
    private Object getComponentThree() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Mapping used on attach: 0 CardListEntryPoint, 1 DateSelectEntryPoint, 2
     * ShareLocationEntryPoint, 3 TurnOnFindingEntryPoint, 4 NavigationSelectorEntryPoint, 5
     * ObtaZoEntryPoint, anything else RingEntryPoint. Each branch calls super, checks the
     * activity, ensures the wrapper, then injects once.
     */
    @Override
    public final void onAttach(Activity paramActivity) {
        switch (this.componentType) {
            case 0: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                // Same-activity rule: a wrapper left from an earlier attach must resolve to this
                // activity, otherwise checkState throws IllegalStateException with the given
                // message.
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // All seven ensureContextWrapper methods share one body, so which numbered one a
                // case calls does not change the result; type 0 uses the first.
                ensureContextWrapperOne();
                if (!this.injected) {
                    this.injected = true;
                    // The cast throws ClassCastException if the Hilt component for this subclass
                    // does not implement CardListEntryPoint.
                    CardListEntryPoint entryPoint = (CardListEntryPoint) generatedComponent();
                    // The entry point is only null-checked here.
                    entryPoint.getClass();
                    return;
                }
                // Reached when an earlier attach already injected; the activity check and the
                // ensure step have still run above.
                return;
            }
            // Type 1 follows the same steps as type 0, with DateSelectEntryPoint as the cast
            // target.
            case 1: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperTwo();
                if (!this.injected) {
                    this.injected = true;
                    DateSelectEntryPoint entryPoint = (DateSelectEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 2: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Type 2 goes through ensureContextWrapperFour; since the bodies are identical,
                // this builds the same wrapper as any other case would.
                ensureContextWrapperFour();
                if (!this.injected) {
                    this.injected = true;
                    ShareLocationEntryPoint entryPoint = (ShareLocationEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 3: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Type 3 ensures the wrapper through ensureContextWrapperSix before casting to
                // TurnOnFindingEntryPoint.
                ensureContextWrapperSix();
                if (!this.injected) {
                    this.injected = true;
                    TurnOnFindingEntryPoint entryPoint = (TurnOnFindingEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 4: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Type 4 ensures through ensureContextWrapperThree and casts to
                // NavigationSelectorEntryPoint.
                ensureContextWrapperThree();
                if (!this.injected) {
                    this.injected = true;
                    NavigationSelectorEntryPoint entryPoint = (NavigationSelectorEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 5: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Type 5 ensures through ensureContextWrapperFive and casts to ObtaZoEntryPoint.
                ensureContextWrapperFive();
                if (!this.injected) {
                    this.injected = true;
                    ObtaZoEntryPoint entryPoint = (ObtaZoEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            // Every componentType outside 0 to 5 lands here and is cast to RingEntryPoint, so an
            // out-of-range value is only caught if the component lacks RingEntryPoint and the cast
            // throws.
            default: {
                super.onAttach(paramActivity);
                ViewComponentManager.FragmentContextWrapper contextWrapper2 = this.contextWrapper;
                dagger.hilt.internal.Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == paramActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperSeven();
                if (!this.injected) {
                    this.injected = true;
                    RingEntryPoint entryPoint = (RingEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Context overload with the same type-to-entry-point mapping as the Activity overload, but
     * without the same-activity check; the shared injected flag means whichever overload reaches
     * injection first does it and the other skips it.
     */
    @Override
    public final void onAttach(Context paramContext) {
        switch (this.componentType) {
            case 0: {
                super.onAttach(paramContext);
                ensureContextWrapperOne();
                // When the AndroidX superclass has already routed into the Activity overload,
                // injected is true here and this branch only ensures the wrapper.
                if (!this.injected) {
                    this.injected = true;
                    CardListEntryPoint entryPoint = (CardListEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 1: {
                super.onAttach(paramContext);
                ensureContextWrapperTwo();
                if (!this.injected) {
                    this.injected = true;
                    DateSelectEntryPoint entryPoint = (DateSelectEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 2: {
                super.onAttach(paramContext);
                // Type 2 again goes through ensureContextWrapperFour, matching the Activity
                // overload, so both paths build the wrapper the same way.
                ensureContextWrapperFour();
                if (!this.injected) {
                    this.injected = true;
                    ShareLocationEntryPoint entryPoint = (ShareLocationEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 3: {
                super.onAttach(paramContext);
                ensureContextWrapperSix();
                if (!this.injected) {
                    this.injected = true;
                    TurnOnFindingEntryPoint entryPoint = (TurnOnFindingEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 4: {
                super.onAttach(paramContext);
                ensureContextWrapperThree();
                if (!this.injected) {
                    this.injected = true;
                    NavigationSelectorEntryPoint entryPoint = (NavigationSelectorEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            case 5: {
                super.onAttach(paramContext);
                ensureContextWrapperFive();
                if (!this.injected) {
                    this.injected = true;
                    ObtaZoEntryPoint entryPoint = (ObtaZoEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
            // The default branch mirrors the Activity overload: RingEntryPoint for any type
            // outside 0 to 5.
            default: {
                super.onAttach(paramContext);
                ensureContextWrapperSeven();
                if (!this.injected) {
                    this.injected = true;
                    RingEntryPoint entryPoint = (RingEntryPoint) generatedComponent();
                    entryPoint.getClass();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Every branch does the same thing. It takes the superclass inflater and clones it into a Hilt
     * wrapper built from that inflater, so views inflated for this fragment see the fragment
     * wrapper instead of the bare host context. The cast makes a result that is not a
     * FragmentContextWrapper throw ClassCastException.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        switch (this.componentType) {
            case 0: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            case 1: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            case 2: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            case 3: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            case 4: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            case 5: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
            default: {
                LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
                return localLayoutInflater
                        .cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
            }
        }
    }

    /**
     * Types 0, 1, 2 and the default create the manager inline, while 3, 4 and 5 call the private
     * getters. All of them share componentManager and componentLock, so each instance gets one
     * manager, whose generatedComponent result is returned.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.componentType) {
            case 0: {
                // The first read, taken without the lock, keeps the common case cheap; the second
                // read inside the lock stops a thread that waited from replacing a manager another
                // thread just created.
                if (componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 1: {
                if (componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 2: {
                if (componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 3:
                return getComponentOne();
            case 4:
                return getComponentTwo();
            case 5:
                return getComponentThree();
            default: {
                if (componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // The default branch covers 6 and above and any negative type with the same inline
                // creation.
                return this.componentManager.generatedComponent();
            }
        }
    }

    /**
     * All seven branches return the same thing, Hilt's fragment factory wrapping the superclass
     * default factory, so componentType has no effect here.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.componentType) {
            case 0: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 3: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 4: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 5: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    /**
     * Returns null while detached unless contextAttached is true; otherwise it ensures the wrapper
     * and returns it. Example: before any attach, super.getContext is null and contextAttached is
     * false, so null comes back. After an attach with the flag false, detaching makes
     * super.getContext null again and null is returned, although the wrapper still exists.
     */
    @Override
    public final Context getContext() {
        switch (this.componentType) {
            case 0: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    // Type 0 reaches the wrapper through ensureContextWrapperOne, the same method
                    // its onAttach branch uses.
                    ensureContextWrapperOne();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            case 1: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    ensureContextWrapperTwo();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            case 2: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    ensureContextWrapperFour();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            case 3: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    // Type 3 pairs with ensureContextWrapperSix here, as in onAttach, so each type
                    // builds its wrapper through the same method everywhere.
                    ensureContextWrapperSix();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            case 4: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    ensureContextWrapperThree();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            case 5: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    ensureContextWrapperFive();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
            // The default branch, for any other type, uses ensureContextWrapperSeven, matching
            // onAttach.
            default: {
                ViewComponentManager.FragmentContextWrapper contextWrapper2;
                if (super.getContext() == null && !contextAttached) {
                    contextWrapper2 = null;
                } else {
                    ensureContextWrapperSeven();
                    contextWrapper2 = contextWrapper;
                }
                return contextWrapper2;
            }
        }
    }

    /**
     * Builds the wrapper only once, since later calls see a non-null field and return at once. The
     * flag is read from the host context at that first call, so contextAttached reflects that
     * moment only.
     */
    public void ensureContextWrapperOne() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to ensureContextWrapperOne; used by type 1.
     */
    public void ensureContextWrapperTwo() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical body; used by type 4 in onAttach and getContext.
     */
    public void ensureContextWrapperThree() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical body; used by type 2.
     */
    public void ensureContextWrapperFour() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical body; used by type 5.
     */
    public void ensureContextWrapperFive() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical body; used by type 3.
     */
    public void ensureContextWrapperSix() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical body; used by every componentType outside 0 to 5.
     */
    public void ensureContextWrapperSeven() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
