/*
 * Lazily builds and caches one Hilt component for either a MultiTypeDelegate (kind 0) or a
 * Fragment (kind 1), chosen by the constructor. Kind 0 asks the delegate to create its
 * dependencies. Kind 1 derives a ScopedComponent from the component of the fragment's host
 * activity. Both use double-checked locking on a volatile field, so the component is built once
 * and then shared.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.find.compat.MultiTypeDelegate;
import app.di3.AppComponent;
import app.di3.ApplicationComponentImpl;
import app.di3.ScopedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class ComponentManager implements GeneratedComponentManager {
    public volatile GeneratedComponent component;
    public final int kind;
    public final Object lock;
    public final Object owner;

    public ComponentManager(MultiTypeDelegate multiTypeDelegate) {
        this.kind = 0;
        this.lock = new Object();
        this.owner = multiTypeDelegate;
    }

    public ComponentManager(Fragment fragment) {
        this.kind = 1;
        this.lock = new Object();
        this.owner = fragment;
    }

    /**
     * Strips ContextWrapper layers until it reaches an Activity or a context that is not a
     * wrapper. A wrapper around an Activity yields the Activity, while a chain without one ends at
     * the innermost base context.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                Object ref = this.component;
                if (ref == null) {
                    synchronized (this.lock) {
                        ref = this.component;
                        if (ref == null) {
                            ref = ((MultiTypeDelegate) this.owner).createDependencies();
                            this.component = (AppComponent) ref;
                        }
                    }
                }
                return (AppComponent) ref;
            default:
                Object ref2 = this.component;
                if (ref2 == null) {
                    synchronized (this.lock) {
                        ref2 = this.component;
                        if (ref2 == null) {
                            ref2 = createFragmentComponent();
                            this.component = (ScopedComponent) ref2;
                        }
                    }
                }
                return (ScopedComponent) ref2;
        }
    }

    /**
     * Precondition: the fragment must be attached, otherwise getHost() is null and this throws
     * NullPointerException. The host must also be a component manager, or checkState throws
     * IllegalStateException naming the host class.
     */
    public ScopedComponent createFragmentComponent() {
        Fragment fragment = (Fragment) this.owner;
        Object host = fragment.getHost();
        Object activity = null;
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkState(host instanceof GeneratedComponentManager,
                "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                host.getClass());
        activity = fragment.getHost();
        // EntryPoints.get asks the host for its generated component, and the new scoped component
        // reuses that component's app, service and self references.
        ApplicationComponentImpl activityComponent = (ApplicationComponentImpl) dagger.hilt.EntryPoints.get(activity, DelayedRequest.class);
        return new ScopedComponent(activityComponent.appComponent, activityComponent.serviceComponent, activityComponent.selfRef);
    }
}
