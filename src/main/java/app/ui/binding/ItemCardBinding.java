/*
 * Holds the views of one item card in a list, a nested binding for the card's expanded actions,
 * and two variables: the list adapter and the item's UI model. The four passed to ViewDataBinding
 * reserves local field ids 0 to 3 for observed objects. The constructor sets each view reference
 * once, while the two variables are left for later assignment.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import app.find.items.ItemListAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final View mDividerView;
    /**
     * This is a binding rather than a view, because the expanded-actions layout is included. It
     * keeps its own dirty state.
     */
    public final LayoutItemsItemExpandedBinding mActionHandler;
    public final ConstraintLayout mExpandMenu;
    public final AppCompatImageView mIconView;
    public final AppCompatTextView mTitleText;
    public final ConstraintLayout mContentLayout;
    public final AppCompatTextView mSubtitleText;
    public final AppCompatTextView mLocationText;
    public final Group mStatusGroup;
    public final AppCompatImageView mPresenceIcon;
    public final AppCompatImageView mSharedIcon;
    public final AppCompatTextView mOwnerText;
    public final AppCompatTextView mTimeText;

    /**
     * Both variables are non-final and start null. The constructor does not touch them.
     */
    public ItemListAdapter mDisplayState;
    public ItemUiModel itemModel;



    /**
     * Several parameter names differ from the fields they fill. rootLayout goes to mExpandMenu and
     * detailText to mLocationText. startIcon and endIcon go to mPresenceIcon and mSharedIcon,
     * labelOne and labelTwo go to mOwnerText and mTimeText, and inActionModel goes to
     * mActionHandler.
     */
    public ItemCardBinding(DataBindingComponent obj, View view,
                               View dividerView,
                               LayoutItemsItemExpandedBinding inActionModel,
                               ConstraintLayout rootLayout,
                               AppCompatImageView iconView,
                               AppCompatTextView titleText,
                               ConstraintLayout contentLayout,
                               AppCompatTextView subtitleText,
                               AppCompatTextView detailText,
                               Group group,
                               AppCompatImageView startIcon,
                               AppCompatImageView endIcon,
                               AppCompatTextView labelOne,
                                AppCompatTextView labelTwo) {
        super(4, view, obj);
        this.mDividerView = dividerView;
        this.mActionHandler = inActionModel;
        this.mExpandMenu = rootLayout;
        this.mIconView = iconView;
        this.mTitleText = titleText;
        this.mContentLayout = contentLayout;
        this.mSubtitleText = subtitleText;
        this.mLocationText = detailText;
        this.mStatusGroup = group;
        this.mPresenceIcon = startIcon;
        this.mSharedIcon = endIcon;
        this.mOwnerText = labelOne;
        this.mTimeText = labelTwo;
    }

    public static final int sFlagBase = 0;
}
