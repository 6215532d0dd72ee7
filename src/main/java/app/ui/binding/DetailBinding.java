/*
 * Holds typed references to the views of a detail screen layout: three text labels, four buttons,
 * header and content containers, an action bar, a progress bar, a scroll container, and several
 * divider, separator and spacer views. Every field is final and is assigned once in the
 * constructor, so a subclass must have each view in hand before it calls super.
 * DetailFieldsBinding and DetailScrollBinding extend it. They differ in how they obtain the views
 * and in which one-time adjustments their executeBindings applies.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final LinearLayoutCompat actionBar;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView subtitleLabel;
    public final View separatorBottom;
    public final View separatorTop;
    public final View spacer;
    public final NestedScrollView scrollContainer;
    public final AppCompatButton primaryButton;
    public final AppCompatButton refreshButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final AppCompatTextView titleLabel;
    public final SeslProgressBar progressBar;

    /**
     * Arguments arrive in a different order from the field declarations: refreshButton comes first
     * and spacer comes last. A subclass that passes views by position must follow this parameter
     * list, not the field list. An argument may be null, as DetailFieldsBinding passes for
     * contentLayout and actionBar, and that field then stays null.
     */
    public DetailBinding(DataBindingComponent bindingComponent, View view, AppCompatButton refreshButton, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel,
            AppCompatTextView statusLabel, View divider, ConstraintLayout headerLayout, ConstraintLayout contentLayout, LinearLayoutCompat actionBar,
            AppCompatButton primaryButton, AppCompatButton secondaryButton, SeslProgressBar progressBar, NestedScrollView scrollContainer, View separatorTop,
            AppCompatButton tertiaryButton, View separatorBottom, View spacer) {
        super(0, view, bindingComponent);
        this.refreshButton = refreshButton;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.statusLabel = statusLabel;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.actionBar = actionBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.separatorTop = separatorTop;
        this.tertiaryButton = tertiaryButton;
        this.separatorBottom = separatorBottom;
        this.spacer = spacer;
    }
}
