/*
 * Binds a MarkerPopupListItem, the viewModel field inherited from DetailBaseBinding, into a
 * presence row. The row shows a title, an image with an optional outline background, a direction
 * arrow, a subtitle, a presence start icon, a sharing end icon and a time-ago caption. The
 * constructor maps eleven slots, passes eight views to the base, clears their tags and
 * invalidates. In mDirtyFlags, bit 1 is checked for the view model and bit 2 marks a full rebind.
 * Bits 4/8, 16/32 and 64/128 only record the selected, sharing and showPresence branches. Text
 * scaling and clearing of the arrow and start-icon images happen only on a full rebind.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.obtazo.ui.MarkerPopupListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.DeviceViewUtils;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import com.samsung.android.app.find.core.model.type.PresenceType;

public final class PresenceItemBinding extends DetailBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        // The two guidelines and the header divider are found by id in slots 8 to 10; slots 0 to 7
        // come from binding tags.
        sViewsWithIds.put(R.id.body_arrow, 8);
        sViewsWithIds.put(R.id.center_point, 9);
        sViewsWithIds.put(R.id.header_divider, 10);
    }

    public PresenceItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 11, null, sViewsWithIds));
    }

    private PresenceItemBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[7], (View) bindings[10],
        (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
        (AppCompatTextView) bindings[6]);
        // The guidelines are not kept in fields; the casts only check the layout.
        Guideline centerPointGuideline = (Guideline) bindings[9];
        // Only slot 10, the header divider, is passed on to the base among the id-mapped views.
        Guideline bodyArrowGuideline = (Guideline) bindings[8];
        this.title.setTag(null);
        this.image.setTag(null);
        this.arrow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitle.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MarkerPopupListItem markerPopupListItem = this.viewModel;
        long dirtyViewModel = dirtyFlags & 3;
        // Stays null unless units is exactly "L" or "R", so any other value, including null,
        // clears the arrow drawable.
        Drawable arrowDirImg = null;
        String units;
        PresenceType presenceType;
        Bitmap icon;
        String name;
        String updatedTime;
        Drawable imageBg;
        int startIconVisibility;
        boolean locationSharing;
        int endIconVisibility;
        String address;
        if (dirtyViewModel != 0) {
            boolean selected;
            boolean showPresence;
            boolean sharing;
            // With a null view model, every string and the bitmap are null and every flag is
            // false. That gives the outline background and hides both icons.
            if (markerPopupListItem != null) {
                selected = markerPopupListItem.selected;
                units = markerPopupListItem.units;
                address = markerPopupListItem.address;
                showPresence = markerPopupListItem.showPresence;
                sharing = markerPopupListItem.sharing;
                locationSharing = markerPopupListItem.locationSharing;
                presenceType = markerPopupListItem.presence;
                icon = markerPopupListItem.image;
                name = markerPopupListItem.name;
                updatedTime = markerPopupListItem.updatedTime;
            } else {
                updatedTime = null;
                presenceType = null;
                icon = null;
                name = null;
                units = null;
                address = null;
                sharing = false;
                locationSharing = false;
                selected = false;
                showPresence = false;
            }
            if (dirtyViewModel != 0) {
                dirtyFlags |= selected ? 8 : 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= showPresence ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= sharing ? 32 : 16;
            }
            // A selected item drops the background. An unselected one loads
            // detail_header_item_outline through the image view's context on every rebind.
            if (selected) {
                imageBg = null;
            } else {
                imageBg = AppCompatResources.getDrawable(this.image.getContext(), R.drawable.detail_header_item_outline);
            }
            if (showPresence) {
                startIconVisibility = 0;
            } else {
                startIconVisibility = 8;
            }
            if (sharing) {
                endIconVisibility = 0;
            } else {
                endIconVisibility = 8;
            }
        } else {
            // These defaults are never applied, because every view write below that uses them is
            // gated by the 3 mask.
            updatedTime = null;
            presenceType = null;
            icon = null;
            imageBg = null;
            name = null;
            units = null;
            address = null;
            endIconVisibility = 0;
            startIconVisibility = 0;
            locationSharing = false;
        }
        // On a full rebind this block runs first and the item block below also runs (2 & 3 is
        // nonzero), so the arrow and start icon are cleared here and then set again in the same
        // pass.
        if ((dirtyFlags & 2) != 0) {
            DeviceViewUtils.setScaledTextSize(this.title, 1.3F);
            this.arrow.setImageURI(null);
            DeviceViewUtils.setScaledTextSize(this.subtitle, 1.3F);
            this.startIcon.setImageURI(null);
            DeviceViewUtils.setScaledTextSize(this.caption, 1.1F);
        }
        if ((dirtyFlags & 3) != 0) {
            Context context = this.title.getContext();
            // The label depends only on locationSharing and address; the remaining arguments are
            // fixed as false and null.
            this.title.setText(DeviceViewUtils.buildDeviceLabel(context, locationSharing, address, false, null, false));
            this.image.setBackground(imageBg);
            this.image.setImageBitmap(icon);
            AppCompatImageView arrowView = this.arrow;
            // The arrow is hidden on every item rebind; only its drawable depends on units.
            arrowView.setVisibility(8);
            // The literal is compared with equals on the left, so a null units value just falls
            // through with no drawable.
            if ("L".equals(units)) {
                Resources resources = arrowView.getContext().getResources();
                // Loaded with a null theme, so the theme attributes of the view's context are not
                // applied to the drawable.
                arrowDirImg = resources.getDrawable(R.drawable.arrow_left, null);
            } else if ("R".equals(units)) {
                Resources resources = arrowView.getContext().getResources();
                arrowDirImg = resources.getDrawable(R.drawable.arrow_right, null);
            }
            arrowView.setImageDrawable(arrowDirImg);
            TextViewBindingAdapter.setText(this.subtitle, name);
            // Visibility is set before setPresenceIcon, so the presence icon is still updated
            // while it is GONE.
            this.startIcon.setVisibility(startIconVisibility);
            DeviceViewUtils.setPresenceIcon(this.startIcon, presenceType);
            this.endIcon.setVisibility(endIconVisibility);
            // The caption receives both updatedTime and address, which are null when the view
            // model is null.
            DeviceViewUtils.setTimeAgoText(this.caption, updatedTime, address);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
