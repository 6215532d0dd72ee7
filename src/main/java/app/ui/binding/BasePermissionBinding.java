/*
 * Holds five included permission-row bindings and the scroll view around them. The concrete
 * subclass inflates the rows and handles their change notifications.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BasePermissionBinding extends ViewDataBinding {
    public static final int zeroValue = 0;
    public final ImageTextRowBinding fifthItem;
    public final ImageTextRowBinding firstItem;
    public final ImageTextRowBinding fourthItem;

    public final NestedScrollView scrollView;
    public final ImageTextRowBinding secondItem;
    public final ImageTextRowBinding thirdItem;

    public BasePermissionBinding(DataBindingComponent bindingComponent, View view, ImageTextRowBinding imageTextRowBinding, ImageTextRowBinding imageTextRowBinding2, ImageTextRowBinding imageTextRowBinding3, ImageTextRowBinding imageTextRowBinding4, ImageTextRowBinding imageTextRowBinding5, NestedScrollView nestedScrollView) {
        // The parent receives 5 here, where bindings without included rows pass 0.
        // PermissionListBinding reacts to local field ids 0 through 4, one for each row.
        super(5, view, bindingComponent);
        this.firstItem = imageTextRowBinding;
        this.secondItem = imageTextRowBinding2;
        this.thirdItem = imageTextRowBinding3;
        this.fourthItem = imageTextRowBinding4;
        this.fifthItem = imageTextRowBinding5;
        this.scrollView = nestedScrollView;
    }
}
