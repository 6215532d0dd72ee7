/*
 * Holds the ten views of a search result layout in final fields: a container, title, subtitle,
 * empty and hint texts, an action row, left and right panels and two footer layouts. The
 * constructor only stores them, with 0 observed fields; subclasses such as DetailCardBinding
 * provide the bind cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SearchResultBinding extends androidx.databinding.ViewDataBinding
{
	public final ConstraintLayout container;

	public final AppCompatTextView emptyText;

	public final ConstraintLayout footerLayout;

	public final ConstraintLayout footerPanel;

	public final AppCompatTextView hintText;

	public final LinearLayout actionRow;

	public final ConstraintLayout leftPanel;

	public final ConstraintLayout rightPanel;

	public final AppCompatTextView titleText;

	public final AppCompatTextView subtitleText;

	/**
	 * Four of the parameters are AppCompatTextView and five are ConstraintLayout, so swapping two
	 * arguments of the same type still compiles but binds the wrong view.
	 */
	public SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout container,
	                           AppCompatTextView titleText, AppCompatTextView subtitleText, LinearLayout actionRow,
	                           ConstraintLayout leftPanel, ConstraintLayout rightPanel, AppCompatTextView emptyText,
	                           ConstraintLayout footerLayout, AppCompatTextView hintText, ConstraintLayout footerPanel)
	{
		// 0 observed local fields, so no property changes are tracked at this level.
		super(0, view, bindingComponent);
		this.container = container;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.actionRow = actionRow;
		this.leftPanel = leftPanel;
		this.rightPanel = rightPanel;
		this.emptyText = emptyText;
		this.footerLayout = footerLayout;
		this.hintText = hintText;
		this.footerPanel = footerPanel;
	};
};
