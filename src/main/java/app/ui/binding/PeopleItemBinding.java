/*
 * Declares the views of a person item: an avatar image, an icon, a name text and their container,
 * plus the people model that is meant to fill them. The views are fixed at construction, and
 * setPeople is abstract, so each subclass decides how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

public abstract class PeopleItemBinding extends androidx.databinding.ViewDataBinding
{
	public static final int DEFAULT_VALUE;

	public final AppCompatImageView avatar;

	public final ConstraintLayout container;

	public final AppCompatImageView icon;

	public final AppCompatTextView nameText;

	/**
	 * This class never assigns the field; subclasses handle it through setPeople.
	 */
	public PeopleUiModel people;

	static
	{
		DEFAULT_VALUE = 0;
	}

	public PeopleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView,
	                         ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2,
	                         AppCompatTextView appCompatTextView)
	{
		super(0, view, bindingComponent);
		this.avatar = appCompatImageView;
		this.container = constraintLayout;
		this.icon = appCompatImageView2;
		this.nameText = appCompatTextView;
	}

	public abstract void setPeople(PeopleUiModel peopleUiModel);
};
