/*
 * Holds the bottom navigation view, the toolbar and a nested binding as final fields for a
 * subclass to fill; it has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NavigationBinding extends ViewDataBinding {
   public static final int variantIndex = 0;
   public final BottomNavigationView bottomNav;
   /**
    * A nested binding rather than a view, the only one in this layout, matching the 1 given to the
    * base constructor.
    */
   public final IconTextBinding navigationHandler;
   public final Toolbar toolbar;


   public NavigationBinding(DataBindingComponent component, View view, BottomNavigationView bottomNav, IconTextBinding navigationHandler, Toolbar toolbar) {
      super(1, view, component);
      this.bottomNav = bottomNav;
      this.navigationHandler = navigationHandler;
      this.toolbar = toolbar;
   }
}
