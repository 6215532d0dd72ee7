/*
 * Holds the main screen's layouts: root, content, bottom bar, coordinator, fragment container and
 * three blur layers. It also holds a MainFragment that the views call back and extra view groups
 * that other classes look up by name. The final view fields are set by the constructor. The extra
 * views and the fragment are set afterwards, so they are null until then.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.samsung.android.app.find.core.designsystem.widget.BlurLayout;

import app.obtazo.ui.MainFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final BlurLayout blurBottom;
    public final BlurLayout blurOverlay;
    public final BlurLayout blurTop;
    public final ConstraintLayout bottomBar;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout content;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout root;
    /**
     * Null until setViewModel is called on the concrete binding.
     */
    public MainFragment viewModel;
    /** The views MainFragment and BackStackListener reach by name, set by BlurScreenBinding.inflate. */
    public android.view.ViewGroup bottomSheet;
    public android.view.ViewGroup sheetContent;
    public android.view.ViewGroup depthInSheet;
    public View darkThemeBackground;
    public android.view.ViewGroup rootContainer;

    /** Inflates main_layout and binds it (BlurScreenBinding, the layout's binding). */
    public static MainLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // No layout is inflated in this class itself. The caller gets whatever
        // BlurScreenBinding.inflate returns, typed as this base class.
        return BlurScreenBinding.inflate(inflater);
    }

    /** Binds the fragment the views call back (the help card's click listener). */
    public abstract void setViewModel(MainFragment viewModel);

    /**
     * Arguments map by position. The first, second and third ConstraintLayouts become root,
     * content and bottomBar. The first, second and third BlurLayouts become blurTop, blurBottom
     * and blurOverlay. The extra view group fields are not set here.
     */
    public MainLayoutBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BlurLayout blurLayout, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout3, BlurLayout blurLayout2, CoordinatorLayout coordinatorLayout, BlurLayout blurLayout3) {
        super(0, view, bindingComponent);
        this.root = constraintLayout;
        this.content = constraintLayout2;
        this.blurTop = blurLayout;
        this.fragmentContainer = fragmentContainerView;
        this.bottomBar = constraintLayout3;
        this.blurBottom = blurLayout2;
        this.coordinator = coordinatorLayout;
        this.blurOverlay = blurLayout3;
    }
}
