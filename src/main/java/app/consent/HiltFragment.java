package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.find.dialog.ConsentAppState;

import app.hilt.ComponentManager;
import hilt.ContextWrapper2;

import injection.GeneratedComponentManager;

import util.ContextUtils;

/**
 * Sets up a Hilt context wrapper and injects only once, however the fragment gets attached.
 */
public abstract class HiltFragment extends ConsentAppState implements GeneratedComponentManager {
   public volatile ComponentManager componentManager;
   public ContextWrapper2 hiltContext;
   public boolean contextReady = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void C(Activity activity) {
      this.L_8 = true;
      boolean sameContext;
      // A second attach is allowed only when it comes from the same activity as the existing
      // wrapper.
      if (this.hiltContext != null
         && ComponentManager.unwrapContext(this.hiltContext) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      dagger.hilt.internal.Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      // Both attach paths share this flag, so injection runs a single time.
      if (!this.injected) {
         this.injected = true;
         ShareLocationInjector injector = (ShareLocationInjector)this.generatedComponent();
         ShareLocationFragment shareFragment = (ShareLocationFragment)this;
         injector.getClass();
      }
   }

   public final void initHiltContext() {
      if (this.hiltContext == null) {
         Context baseContext = super.o();
         this.hiltContext = new ContextWrapper2(baseContext, this);
         this.contextReady = ContextUtils.isContextReady(super.o());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.b());
   }

   @Override
   public final Context o() {
      // Returns null until a base context exists, unless the wrapper has already been marked
      // ready.
      if (super.o() == null && !this.contextReady) {
         return null;
      } else {
         this.initHiltContext();
         return this.hiltContext;
      }
   }

   @Override
   public final LayoutInflater L(Bundle savedInstanceState) {
      LayoutInflater inflater = super.L(savedInstanceState);
      // Inflated views receive the Hilt wrapper, which lets them resolve injected dependencies.
      return inflater.cloneInContext(new ContextWrapper2(inflater, this));
   }

   @Override
   public final void D(Context context) {
      super.D(context);
      this.initHiltContext();
      if (!this.injected) {
         this.injected = true;
         ShareLocationInjector injector = (ShareLocationInjector)this.generatedComponent();
         ShareLocationFragment shareFragment = (ShareLocationFragment)this;
         injector.getClass();
      }
   }
}
