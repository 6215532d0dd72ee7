/*
 * Holds the views of a message panel in public final fields set once by the constructor: primary
 * and secondary buttons, message and caption texts, a LinkTextView, a divider and a footer. Being
 * abstract, it leaves binding to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinkTextBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final AppCompatButton primaryButton;
   public final AppCompatTextView messageText;
   public final AppCompatButton secondaryButton;
   public final LinkTextView linkText;
   public final View divider;
   public final AppCompatTextView captionText;
   public final View footer;

   public LinkTextBinding(DataBindingComponent component, View root, AppCompatButton primaryButton, AppCompatTextView messageText, AppCompatButton secondaryButton, LinkTextView linkText, View divider, AppCompatTextView captionText, View footer) {
      // Zero observable slots are reserved for this layout.
      super(0, root, component);
      this.primaryButton = primaryButton;
      this.messageText = messageText;
      this.secondaryButton = secondaryButton;
      this.linkText = linkText;
      this.divider = divider;
      this.captionText = captionText;
      this.footer = footer;
   }
}
