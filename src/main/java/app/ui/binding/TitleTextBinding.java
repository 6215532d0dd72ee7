/*
 * Abstract binding that holds one title text view and two bound variables, a
 * NavigationAppViewModel list item model and a Navigation view model. The constructor reserves no
 * observed slots and stores the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.device.ui.Navigation;
import app.navigation2.NavigationAppViewModel;

public abstract class TitleTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int STATIC_MARKER;
    public NavigationAppViewModel mListItemModel;
    public Navigation mViewModel;
    public final AppCompatTextView titleView;

    static {
        STATIC_MARKER = 0;
    }

    public TitleTextBinding(androidx.databinding.DataBindingComponent component, View view, AppCompatTextView appCompatTextView) {
        super(0, view, component);
        this.titleView = appCompatTextView;
    }
}
