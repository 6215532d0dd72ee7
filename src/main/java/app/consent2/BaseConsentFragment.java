/*
 * Connects a ChoiceDialogFragment subclass to Hilt. generatedComponent lazily builds one
 * FragmentComponentManager using double-checked locking, and getContext and onGetLayoutInflater
 * return contexts wrapped around it. Each onAttach overload wraps the context once. On the first
 * attach only, it casts the component to ConsentHost and this fragment to GuardianConsentDialog
 * without storing either, so a wrong component or subclass fails with ClassCastException at attach
 * time.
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
import app.consent.ui.ChoiceDialogFragment;

public abstract class BaseConsentFragment extends ChoiceDialogFragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public boolean hasContextOverride = false;
   /**
    * Volatile so that the unlocked first check in generatedComponent is safe across threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   public boolean injected = false;

   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.lock) {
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
         // Captured once alongside the wrapper. getContext uses it to keep returning the wrapper
         // once the base context is null.
         this.hasContextOverride = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final Context getContext() {
      // Returns null while detached, unless the flag read in ensureContextInitialized is set.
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
      // If the existing wrapper resolves to a different activity, a retained fragment was
      // reattached, and checkState throws with the message below.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextInitialized();
      if (!this.injected) {
         // Set first so that every later attach call skips the casts.
         this.injected = true;
         ((ConsentHost)this.generatedComponent()).getClass();
         ((GuardianConsentDialog)this).getClass();
      }

   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextInitialized();
      if (!this.injected) {
         this.injected = true;
         ((ConsentHost)this.generatedComponent()).getClass();
         ((GuardianConsentDialog)this).getClass();
      }

   }
}
