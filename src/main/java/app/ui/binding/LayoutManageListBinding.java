/*
 * Holds the five typed child views of the manage-list layout as final fields, filled once by the
 * constructor from a subclass that has already mapped them. It binds no variables and leaves
 * executeBindings to subclasses such as RecyclerSettingsBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutManageListBinding extends ViewDataBinding {
   public static final int variantIndex = 0;
   public final ConstraintLayout root;
   public final RecyclerView recyclerView;
   public final AppCompatTextView titleView;
   public final View divider;
   public final NestedScrollView scrollView;


   public LayoutManageListBinding(DataBindingComponent component, View view, ConstraintLayout root, RecyclerView recyclerView, AppCompatTextView titleView, View divider, NestedScrollView scrollView) {
      super(0, view, component);
      this.root = root;
      this.recyclerView = recyclerView;
      this.titleView = titleView;
      this.divider = divider;
      this.scrollView = scrollView;
   }
}
