/*
 * Sets up Hilt injection for the navigation-app settings fragment. On the first attach it wraps
 * the base context in a component context and, only once, casts the lazily built component to
 * NavigationAppFragmentInjector. getContext, layout inflation and the default ViewModel factory
 * all go through Hilt, so views and ViewModels see this fragment's component.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.settings.ui.SettingsBaseFragment;


public abstract class InjectableNavigationFragment extends SettingsBaseFragment
  implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public boolean injected = false;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injectedOnce = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // Fails if this instance is attached again to a different activity, since the wrapper it keeps
    // still points at the old one.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    injectIfNeeded();
    // Both onAttach overloads can run for a single attach, so this flag makes sure the injector
    // step happens only once.
    if (!injectedOnce) {
      injectedOnce = true;
      NavigationAppFragmentInjector injector = (NavigationAppFragmentInjector) generatedComponent();
      NavigationAppFragment fragment = (NavigationAppFragment) this;
      injector.getClass();
    }
  }

  // Returns null while detached unless the flag read in injectIfNeeded() is set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !injected) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  public final void injectIfNeeded() {
    if (componentContext == null) {
      this.componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Despite its name, this field holds whether Hilt's get-context fix is disabled for this
      // context, not whether injection has run.
      this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    if (!injectedOnce) {
      injectedOnce = true;
      NavigationAppFragmentInjector injector = (NavigationAppFragmentInjector) generatedComponent();
      NavigationAppFragment fragment = (NavigationAppFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a Hilt wrapper, so views inflated for this fragment can be injected
    // from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the lock keeps two threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt ViewModels are built from this fragment's component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
