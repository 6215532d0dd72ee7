package app.di3;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.T;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a0_2;

import java.util.Objects;

import common.ComponentBuilder;
import common.ParentalCareUtil;
import common.WindowInsetsHelper;
import components.GeneratedComponentManager;
import entrypoints.ActivityEntryPoint;
import entrypoints.ViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import managers.ActivityComponentHolder;
import permissions.ContextAvailableListener;
import preconditions.Preconditions;
import providers.ClassKeyMap;
import results.RegisteredLauncher;
import results.ResultLauncher;
import support.SavedStateHolder;
import tasks.ParentalCareCheckTask;
import viewmodel.CreationExtras;

/**
 * Base activity that creates its component manager lazily and keeps the saved-state holder only
 * for the activity's lifetime.
 */
public abstract class InjectedActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHolder componentState;
    public volatile ActivityComponentHolder componentManager;
    public boolean injected = false;
    public final boolean injectionEnabled;
    public ParentalCareUtil jaldaZaBlockUtil;
    public final Object lock = new Object();

    public InjectedActivityBase() {
        // Registers a listener when the context becomes available, which is before onCreate runs.
        i(new ContextAvailableListener(this, 12));
        this.injectionEnabled = true;
    }

    /**
     * Guarded by a flag so the parental care utility is created only once, even if called again.
     */
    public void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        this.jaldaZaBlockUtil = ((ApplicationComponentImpl) ((BaseActivityInjector) generatedComponent())).createJaldaZaUtil();
    }

    /**
     * Sets the creation extras once per holder; when they already exist, they are kept.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHolder holder = getComponentManager().getSavedStateHolder();
        this.componentState = holder;
        if (holder.extras == null) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            Preconditions.checkState(holder.componentActivity, "setExtras should only be called for an Activity that extends ComponentActivity");
            holder.extras = extras;
        }
    }

    public final void setLightStatusBars(boolean isLight) {
        // The flag is inverted before it is passed on, so a light bar value maps to the opposite
        // helper argument.
        WindowInsetsHelper.applyStatusBarAppearance(getWindow(), !isLight);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = (ViewModelProvider.Factory) s.getValue();
        // Wraps the default factory so that view models whose class names are in the key map are
        // created by the component.
        ApplicationComponentImpl component = (ApplicationComponentImpl) (ActivityEntryPoint) com.bumptech.glide.c_2.K(ActivityEntryPoint.class, this);
        ClassKeyMap keys = component.createClassNameMap();
        ComponentBuilder builder = new ComponentBuilder(18, component.appComponent, component.serviceComponent);
        return new ViewModelFactory(keys, Objects.requireNonNull(delegate), builder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        // From API 36 on, register the launcher and start the parental care check
        if (Build.VERSION.SDK_INT >= 36) {
            ParentalCareUtil jaldaZaUtil = this.jaldaZaBlockUtil;
            if (jaldaZaUtil != null) {
                ResultLauncher launcher = m(new T(3), new androidx.fragment.app.G_2(jaldaZaUtil, this));
                kotlinx.coroutines.BuildersKt.launch(a0_2.g(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParentalCareCheckTask(this, jaldaZaUtil, (RegisteredLauncher) launcher, null, 16));
                return;
            }
            // Reached only when injection has not set the parental care utility yet.
            Intrinsics.throwUninitializedPropertyAccessException("jaldaZaBlockUtil");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.componentState;
        if (holder != null) {
            // Clears the extras on destroy so the holder keeps no reference to this activity's
            // extras.
            holder.extras = null;
        }
    }

    /**
     * Double-checked locking; the field is volatile, so only one manager is ever created.
     */
    public final ActivityComponentHolder getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this, 0);
                }
            }
        }
        return this.componentManager;
    }

    public boolean isInjectionEnabled() {
        return this.injectionEnabled;
    }
}
