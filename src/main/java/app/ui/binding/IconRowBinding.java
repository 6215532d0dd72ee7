/*
 * Abstract holder for a row with an icon, a label and their container. It declares no binding
 * variables and no dirty state, so the executeBindings logic and any setters belong to subclasses;
 * the constructor only stores the three views, taking the icon before the container.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
	public final ConstraintLayout mContainer;
	public final AppCompatImageView mIcon;
	public final AppCompatTextView mLabel;
	public static final int sEmptyFlag = 0;

	public IconRowBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView icon, ConstraintLayout container, AppCompatTextView label) {
		super(sEmptyFlag, view, bindingComponent);
		this.mIcon = icon;
		this.mContainer = container;
		this.mLabel = label;
	}
}
