/*
 * Abstract binding for the people sheet layout. It only stores ten final view references: three
 * lists, a scroll view, a button, a container and four text views, for concrete bindings and
 * callers to reach.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SheetPeopleBinding extends ViewDataBinding {
	/**
	 * Zero constant passed as the first argument of the ViewDataBinding constructor.
	 */
	public static final int SPARSE_INDEX;

	static {
		SPARSE_INDEX = 0;
	}

	public final ConstraintLayout container;
	public final AppCompatTextView emptyText;
	public final RecyclerView groupList;
	public final AppCompatButton inviteButton;
	public final RecyclerView itemList;
	public final RecyclerView peopleList;
	public final NestedScrollView scrollView;
	public final AppCompatTextView statusText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView titleText;

	/**
	 * Parameters are not in the order the fields are declared. Each value is stored under its
	 * same-named field, so argument order must follow this signature.
	 */
	public SheetPeopleBinding(DataBindingComponent component, View rootView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView emptyText, RecyclerView peopleList, RecyclerView groupList, AppCompatButton inviteButton, ConstraintLayout container, RecyclerView itemList, NestedScrollView scrollView, AppCompatTextView statusText) {
		super(SPARSE_INDEX, rootView, component);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.emptyText = emptyText;
		this.peopleList = peopleList;
		this.groupList = groupList;
		this.inviteButton = inviteButton;
		this.container = container;
		this.itemList = itemList;
		this.scrollView = scrollView;
		this.statusText = statusText;
	}
}
