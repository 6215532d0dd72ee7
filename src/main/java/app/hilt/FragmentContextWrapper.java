package app.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.Objects;


/**
 * Context wrapper for a fragment that serves a layout inflater cloned into this wrapper.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater cloned;
    public LayoutInflater inflater;

    public FragmentContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        this.inflater = null;
        // Registers a ReleaseObserver with the fragment, passing this wrapper.
        fragment.getLifecycle().addObserver(releaseOnDestroy());
    }

    public FragmentContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(Objects.requireNonNull(layoutInflater.getContext()));
        this.inflater = layoutInflater;
        fragment.getLifecycle().addObserver(releaseOnDestroy());
    }

    // Hands out a layout inflater cloned into this wrapper; other services come from the base context.
    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // Cloned once and cached, so every lookup returns the same inflater bound to this wrapper.
        if (this.cloned == null) {
            if (this.inflater == null) {
                // With no inflater given, the base context's inflater is the one cloned.
                this.inflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.cloned = this.inflater.cloneInContext(this);
        }
        return this.cloned;
    }

    // The observer ReleaseObserver(this, 2) stood for: once the fragment is destroyed the wrapper
    // lets go of both inflaters, so a retained wrapper does not keep the fragment's views alive.
    private LifecycleEventObserver releaseOnDestroy() {
        return (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.inflater = null;
                this.cloned = null;
            }
        };
    }
}
