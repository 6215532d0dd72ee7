/*
 * Gives the About screen a frame and Hilt wiring. onCreateView inflates a toolbar-over-container
 * layout, and onViewCreated makes that toolbar the host activity's action bar with an up button.
 * Both onAttach overloads and getContext route through initContextWrapper, so the fragment's
 * context is a FragmentContextWrapper built once per instance. The layout inflater is cloned onto
 * a second wrapper. generatedComponent builds its ComponentManager lazily under a lock, and the
 * view-model factory comes from Hilt's fragment factories.
 */
package about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;
import app.hilt.ComponentManager;
import app.hilt.FragmentContextWrapper;
import com.samsung.android.app.find.R;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of AboutFragment: the Hilt plumbing of a fragment (wrapped context, component built on first
 * use, the app's view-model factory) and the screen's frame, a toolbar over the container
 * (baseBinding.contentContainer) that AboutFragment fills. The toolbar is the activity's action bar
 * with an up button, which the About menu (SettingsMenuProvider kind 2) answers.
 */
public abstract class BaseAboutFragment extends BaseToolbarFragment implements GeneratedComponentManager {
    /** The frame's views. */
    public static final class BaseBinding {
        public final View root;
        public final Toolbar toolbar;
        public final ViewGroup contentContainer;

        /**
         * findViewById returns null when an ID is absent from fragment_about_base, and nothing
         * here checks for that.
         */
        BaseBinding(View root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar);
            this.contentContainer = root.findViewById(R.id.content_container);
        }
    }

    public BaseBinding baseBinding;
    public boolean contextCheckPassed = false;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        baseBinding = new BaseBinding(inflater.inflate(R.layout.fragment_about_base, group, false));
        return baseBinding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cast throws unless the host activity is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(baseBinding.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // baseBinding is null from here until the next onCreateView, so code that runs after the
        // view is destroyed must check it.
        baseBinding = null;
    }

    public final void enableOptionsMenu(boolean enabled) {
        setHasOptionsMenu(enabled);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Re-attaching to a different activity fails this check, because the wrapper already made
        // still wraps the first context.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || ComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the wrapped context instead of the activity's.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds one ComponentManager even when
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the Hilt flag read in initContextWrapper set
        // contextCheckPassed.
        if (super.getContext() == null && !this.contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so later calls keep the context from the first
        // attach.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextCheckPassed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
