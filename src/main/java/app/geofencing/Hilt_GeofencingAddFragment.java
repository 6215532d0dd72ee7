/*
 * Builds the frame of an edit-mode fragment under Hilt. It inflates a toolbar, a body and a
 * Cancel/Done bar, wires the up arrow and the bar's buttons, and lets the subclass decide whether
 * Done shows and what it does. It wraps the fragment's context in a Hilt component context and
 * creates the fragment's component manager lazily, under a lock. View models come from Hilt's
 * fragment factory. The helpers setToolbarTitle, setDoneEnabled and setDummyView read baseBinding,
 * so they work only between onCreateView and onDestroyView.
 */
package app.geofencing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.find.ui2.BaseToolbarFragment;
import app.ui.binding.DividerSheetBinding;
import com.samsung.android.app.find.R;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of GeofencingAddFragment (absent from the tree; written from its calls): the edit-mode
 * frame (fragment_edit_mode: toolbar, a body the fragment fills through baseBinding.body, and the
 * Cancel/Done bar), its title and Done state, and the view models of the app's DI graph.
 */
public abstract class Hilt_GeofencingAddFragment extends BaseToolbarFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set in onCreateView and nulled in onDestroyView; every helper below dereferences it, so
     * calls outside that span throw.
     */
    public DividerSheetBinding baseBinding;
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the Hilt context flag is disabled; getContext reads it to decide whether to
     * answer null before attachment.
     */
    public boolean contextChecked = false;
    public final Object componentLock = new Object();

    /** Whether the Done button shows; the fragment answers. */
    public abstract boolean showsDoneButton();

    /** Done was pressed. */
    public abstract void onDoneClicked();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity would keep the old activity's component context;
        // the check fails fast instead of injecting into the wrong one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the component wrapper gives views inflated for this fragment
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronizing on every call; the second check inside the lock
        // stops two threads from each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls from onAttach or getContext reuse
        // it.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context yet and the flag unset, null is returned rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root itself.
        baseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_mode, null, false);
        return baseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(baseBinding.toolbarSection.mToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow goes through the back dispatcher, so any registered back callbacks run
        // before the screen is left.
        baseBinding.toolbarSection.mToolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // Read once per view creation; a later change in showsDoneButton's answer does not update
        // the bar.
        baseBinding.bottomBar.setVisibility(showsDoneButton() ? View.VISIBLE : View.GONE);
        baseBinding.buttonBar.inflateMenu(R.menu.edit_menu);
        baseBinding.buttonBar.setOnMenuItemClickListener(this::onEditMenuItemClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        baseBinding = null;
    }

    /** Cancel leaves the screen; Done hands on to the fragment. */
    public final boolean onEditMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.edit_done) {
            onDoneClicked();
            return true;
        }
        if (item.getItemId() == R.id.edit_cancel) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        // Unhandled items return false so the click is not consumed.
        return false;
    }

    public final void setToolbarTitle(String title) {
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        // The title goes to the action bar, the toolbar and the collapsing toolbar, so both the
        // collapsed and expanded headers show it.
        baseBinding.toolbarSection.mToolbar.setTitle(title);
        baseBinding.floatingContent.collapsingToolbar.setTitle(title);
    }

    public final void setDoneEnabled(boolean enabled) {
        MenuItem done = baseBinding.buttonBar.getMenu().findItem(R.id.edit_done);
        // findItem gives null if the bar's menu has no edit_done item, so the call is skipped
        // then.
        if (done != null) {
            done.setEnabled(enabled);
        }
    }

    /** The body's last view keeps the Done bar's height free, so the bar covers none of the content. */
    public final void setDummyView(View dummyView) {
        View bar = baseBinding.buttonBar;
        bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Before the bar's first layout pass its height is 0. The listener stays
                // registered until a pass gives a real height, then removes itself so the resize
                // runs once. For example, a 56-pixel bar makes the dummy view 56 pixels tall.
                if (bar.getHeight() == 0) {
                    return;
                }
                bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = dummyView.getLayoutParams();
                params.height = bar.getHeight();
                dummyView.setLayoutParams(params);
            }
        });
    }
}
