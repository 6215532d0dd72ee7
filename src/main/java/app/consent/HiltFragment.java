/*
 * Base dialog fragment that gives its subclass Hilt's fragment component: a context wrapper used
 * by getContext and by layout inflation, a lazily built component, and a Hilt view-model factory.
 * Injection runs once, on the first attach, and casts this instance to ShareLocationFragment, so a
 * different subclass would fail there. initHiltContext builds the wrapper; both attach paths call
 * it, and getContext calls it before returning the wrapper.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;


public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager {
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper hiltContext;
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      if (this.hiltContext != null
         && FragmentComponentManager.findActivity(this.hiltContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      // The injected flag limits injection to one run, even when both onAttach overloads fire for
      // the same attach.
      if (!this.injected) {
         this.injected = true;
         ShareLocationInjector injector = (ShareLocationInjector)this.generatedComponent();
         ShareLocationFragment shareFragment = (ShareLocationFragment)this;
         injector.getClass();
      }
   }

   public final void initHiltContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The wrapper is built once per instance. contextReady records whether Hilt's getContext
         // fix is disabled for this context.
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the volatile field together with the lock yields a single manager
      // even when several threads ask at once.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the fragment's default factory, which it receives as a fallback
      // delegate.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // With the fix enabled (contextReady false), a fragment with no host context reports null
      // rather than the wrapper. Otherwise the wrapper is created if needed and returned.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.initHiltContext();
         return this.hiltContext;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a Hilt context wrapper lets views inflated by this fragment
      // reach the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initHiltContext();
      if (!this.injected) {
         this.injected = true;
         ShareLocationInjector injector = (ShareLocationInjector)this.generatedComponent();
         ShareLocationFragment shareFragment = (ShareLocationFragment)this;
         injector.getClass();
      }
   }
}
