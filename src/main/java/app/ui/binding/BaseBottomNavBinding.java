/*
 * Abstract binding that keeps final references to a bottom-navigation screen's navigation view,
 * content layout and toolbar for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BaseBottomNavBinding extends androidx.databinding.ViewDataBinding {


    public final BottomNavigationView bottomNavigation;

    public final LinearLayoutCompat content;
    public final Toolbar toolbar;


    public BaseBottomNavBinding(androidx.databinding.DataBindingComponent component, View root, BottomNavigationView bottomNavigation, LinearLayoutCompat content, Toolbar toolbar) {
        super(NO_OFFSET, root, component);
        this.bottomNavigation = bottomNavigation;
        this.content = content;
        this.toolbar = toolbar;
    }


    /**
     * This is a compile-time constant, so the constructor above can use it even though it is
     * declared later.
     */
    public static final int NO_OFFSET = 0;
}
