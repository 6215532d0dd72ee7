/*
 * Keeps the permission screen's typed views as final fields, assigned once by the constructor from
 * a subclass that has mapped them, and leaves all binding work to that subclass. The 5 given to
 * the base constructor equals the number of nested row bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The base for the permission screen's layout (fragment_permission_noti) with five nested ImageTextRowBinding rows plus text, button
 * and divider views.
 */
public abstract class PermissionLayoutBaseBinding extends ViewDataBinding {
   public static final int variantIndex = 0;
   public final View root;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final ImageTextRowBinding firstItem;
   public final ImageTextRowBinding secondItem;
   public final ImageTextRowBinding thirdItem;
   public final ImageTextRowBinding fourthItem;
   /**
    * The action button comes between the fourth and fifth rows in the constructor's parameters, so
    * callers must pass arguments in exactly that order.
    */
   public final AppCompatButton actionButton;
   public final ImageTextRowBinding fifthItem;
   public final AppCompatTextView statusView;
   public final AppCompatTextView detailView;
   public final View divider;


   public PermissionLayoutBaseBinding(DataBindingComponent component, View view, View root, AppCompatTextView titleView, AppCompatTextView subtitleView, ImageTextRowBinding firstItem, ImageTextRowBinding secondItem, ImageTextRowBinding thirdItem, ImageTextRowBinding fourthItem, AppCompatButton actionButton, ImageTextRowBinding fifthItem, AppCompatTextView statusView, AppCompatTextView detailView, View divider) {
      super(5, view, component);
      this.root = root;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.firstItem = firstItem;
      this.secondItem = secondItem;
      this.thirdItem = thirdItem;
      this.fourthItem = fourthItem;
      this.actionButton = actionButton;
      this.fifthItem = fifthItem;
      this.statusView = statusView;
      this.detailView = detailView;
      this.divider = divider;
   }
}
