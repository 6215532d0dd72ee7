/*
 * Holds the icon and label views of a predefined message list row in public final fields; it binds
 * nothing itself and reserves no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemsListItemPredefinedLostMessageBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final ImageView icon;
   public final TextView label;

   public ItemsListItemPredefinedLostMessageBinding(DataBindingComponent component, View root, ImageView icon, TextView label) {
      super(0, root, component);
      this.icon = icon;
      this.label = label;
   }
}
