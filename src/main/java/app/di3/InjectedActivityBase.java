/*
 * Base activity that wires dependency injection into the lifecycle. Injection runs once when the
 * context becomes available, and onCreate then stores the retained component state and its
 * creation extras and, on API 36 and above, starts the parental-care check. The component manager
 * is created lazily under a lock and backs both generatedComponent and the view-model factory,
 * which joins the platform's default factory with the listed view-model keys. onDestroy clears the
 * extras again.
 */
package app.di3;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import common.ParentalCareBlockUtil;
import common.WindowInsetsHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import kotlin.jvm.internal.Intrinsics;
import app.hilt.ActivityComponentManager;
import dagger.hilt.internal.Preconditions;
import java.util.Map;
import androidx.activity.result.ActivityResultLauncher;
import state.StateHandleHolder;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class InjectedActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Set in onCreateBase; it stays null before onCreate, which is why onDestroy checks it.
     */
    public StateHandleHolder componentState;
    /**
     * volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Makes repeated context-available callbacks inject only once.
     */
    public boolean injected = false;
    public final boolean injectionEnabled;
    public ParentalCareBlockUtil jaldaZaBlockUtil;
    /**
     * Monitor for the lazy creation of componentManager.
     */
    public final Object lock = new Object();

    public InjectedActivityBase() {
        // The listener fires inside super.onCreate, which onCreateBase calls first, so
        // jaldaZaBlockUtil is already set when onCreate reads it.
        addOnContextAvailableListener(context -> injectOnce());
        this.injectionEnabled = true;
    }

    public void injectOnce() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component is cast through BaseActivityInjector to
        // ApplicationComponentImpl; any other component type fails with ClassCastException.
        this.jaldaZaBlockUtil = ((ApplicationComponentImpl) ((BaseActivityInjector) generatedComponent())).createJaldaZaUtil();
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        StateHandleHolder holder = getComponentManager().getActivityScope();
        this.componentState = holder;
        // Extras are stored only when none are present, so an existing value is kept.
        if (holder.extras == null) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            // Throws IllegalStateException when the holder was not created for a
            // ComponentActivity.
            Preconditions.checkState(holder.componentActivity, "setExtras should only be called for an Activity that extends ComponentActivity");
            holder.extras = extras;
        }
    }

    public final void setLightStatusBars(boolean isLight) {
        // The flag is inverted before being passed on, so a request for light bars with true is
        // sent as false.
        WindowInsetsHelper.applyStatusBarAppearance(getWindow(), !isLight);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform factory is kept as the delegate for view models whose class names are not
        // among the keys.
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        ApplicationComponentImpl component = dagger.hilt.EntryPoints.get(this, ApplicationComponentImpl.class);
        // A fresh key map and view-model component builder are made on every call.
        Map<Class<?>, Boolean> keys = component.createClassNameMap();
        ViewModelCBuilder builder = new ViewModelCBuilder(component.appComponent, component.serviceComponent);
        return new HiltViewModelFactory(keys, Objects.requireNonNull(delegate), builder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        // From API 36 on, register the launcher and start the parental care check
        if (Build.VERSION.SDK_INT >= 36) {
            ParentalCareBlockUtil jaldaZaUtil = this.jaldaZaBlockUtil;
            if (jaldaZaUtil != null) {
                // registerForActivityResult has to run before the activity reaches STARTED, which
                // onCreate guarantees; results are routed to jaldaZaUtil.onBlockResult.
                ActivityResultLauncher<android.content.Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> jaldaZaUtil.onBlockResult(this, result));
                jaldaZaUtil.startListen(this, launcher);
                return;
            }
            // Reached only if injection never ran; this call always throws, so the line after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("jaldaZaBlockUtil");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StateHandleHolder holder = this.componentState;
        if (holder != null) {
            // Clears the stored extras; a later onCreateBase with the same holder stores fresh
            // ones.
            holder.extras = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this, 0);
                }
            }
        }
        return this.componentManager;
    }

    public boolean isInjectionEnabled() {
        return this.injectionEnabled;
    }
}
