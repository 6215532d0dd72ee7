/*
 * Abstract holder for a detail panel's views and for three binding variables: an enabled flag, a
 * PeopleAdapter controller and a PeopleUiData state. The header is a nested GridItemsBinding
 * rather than a plain view. The constructor only stores what it is given. The variables are plain
 * public fields with no setters here, so any dirty tracking and the executeBindings logic belong
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.PeopleUiData;
import app.find.coroutine3.PeopleAdapter;
import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class DetailPanelBinding extends BindingInflater {
    public static final int sEmptyFlag = 0;
    public Boolean mEnabled;
    public PeopleAdapter mController;
    public PeopleUiData mState;
    public final GridItemsBinding mHeader;
    public final ConstraintLayout mContainer;
    public final AppCompatImageView mIcon;
    public final AppCompatImageView mSubtitle;
    public final ConstraintLayout mDetails;
    public final AppCompatTextView mTitle;
    public final AppCompatTextView mTime;
    public final AppCompatTextView mFooter;
    public final AppCompatTextView mStatus;
    public final AppCompatTextView mSummary;

    public DetailPanelBinding(BindingComponent bindingComponent, View view, View rootView, GridItemsBinding header, AppCompatImageView icon, ConstraintLayout container, AppCompatImageView subtitle, AppCompatTextView title, AppCompatTextView time, AppCompatTextView status, AppCompatTextView summary, ConstraintLayout details, AppCompatTextView footer) {
        // The parameters arrive in a different order from the field declarations (icon before
        // container, title before time), so a caller must match arguments by name, not by
        // position.
        super(8, view, bindingComponent);
        this.mRootView = rootView;
        this.mHeader = header;
        this.mIcon = icon;
        this.mContainer = container;
        this.mSubtitle = subtitle;
        this.mTitle = title;
        this.mTime = time;
        this.mStatus = status;
        this.mSummary = summary;
        this.mDetails = details;
        this.mFooter = footer;
    }

    /**
     * Declared after the constructor but still final, and assigned there from the rootView
     * argument.
     */
    public final View mRootView;
}
