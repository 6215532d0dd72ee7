/*
 * Gives a dialog fragment a Hilt component and injects one dependency into it when it first
 * attaches. generatedComponent builds a single FragmentComponentManager on first use. getContext
 * and onGetLayoutInflater hand out contexts wrapped around that component. Both onAttach overloads
 * wrap the context once and then call injectOnce, which sets dialogHelper from the component's
 * consentEventFlowProvider. The Activity overload also rejects a later attach to a different
 * activity.
 */
package app.consent2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di3.ScopedComponent;
import androidx.fragment.app.DialogFragment;
import app.weltatro.ConsentEventFlow;

public abstract class BaseConsentDialogFragment extends DialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean hasContextOverride = false;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a manager that another
    * thread has fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
            // Checked again under the lock so that two racing threads still create only one
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextInitialized() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read only once, together with the wrapper. When true, getContext keeps returning the
         // wrapper after the base context has become null.
         this.hasContextOverride = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final Context getContext() {
      if (super.getContext() == null && !this.hasContextOverride) {
         return null;
      }
      this.ensureContextInitialized();
      return this.componentContext;
   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A wrapper that already resolves to another activity means the fragment was reattached
      // elsewhere, and checkState then throws.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextInitialized();
      this.injectOnce();
   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextInitialized();
      this.injectOnce();
   }

   public final void injectOnce() {
      if (!this.injected) {
         // The flag is set before anything is resolved, so a second attach skips injection. The
         // cast below throws ClassCastException unless the instance is a WaitingForResponseDialog.
         this.injected = true;
         Object host = this.generatedComponent();
         WaitingForResponseDialog dialog = (WaitingForResponseDialog)this;
         dialog.dialogHelper = (ConsentEventFlow)((ScopedComponent)host).app.consentEventFlowProvider.get();
      }

   }
}
