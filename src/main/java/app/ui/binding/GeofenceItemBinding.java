/*
 * Binds one place row: executeBindings reads the item model's checked flag and geofence model,
 * syncs the checkbox, and writes a subtitle chosen by the geofence's notification type. Mask 3
 * gates that work, invalidateAll supplies bit 2, and the flags are snapshotted and cleared under
 * the lock first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.geofencing.PlaceItem;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;
import com.samsung.android.app.find.core.model.geofence.NotificationType;
import com.samsung.android.app.find.R;

public final class GeofenceItemBinding extends ItemRowBinding {
    /**
     * Maps view ids to the slot indices 3 to 6 used when the layout's views are collected.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(2131232175, 3);
        sViewsWithIds.put(2131230853, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.icon, 6);
    }

    public GeofenceItemBinding(DataBindingComponent bindingComponent, View view,
                               AppCompatTextView titleText, AppCompatImageButton iconButton,
                               AppCompatCheckBox checkBox, ConstraintLayout contentLayout,
                               View divider, AppCompatTextView subtitleText) {
        super(bindingComponent, view, titleText, iconButton, checkBox, contentLayout, divider, subtitleText);
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceItem placeItem = this.itemModel;

        boolean checked = false;
        GeofenceModel geofenceModel = null;
        // With no item model, checked stays false and the geofence model null, which gives an
        // unchecked box and an empty subtitle.
        if (((3L & _dirtyFlags) != 0L) && (placeItem != null)) {
            checked = placeItem.isChecked;
            geofenceModel = placeItem.geofenceModel;
        }

        if ((_dirtyFlags & 3L) != 0L) {
            // setChecked is called only on a real difference, so an unchanged state makes no call
            // on the checkbox.
            if (chkSelect.isChecked() != checked) {
                chkSelect.setChecked(checked);
            }
            GeofenceModel model = geofenceModel;
            AppCompatTextView textView = placeSubtitle;
            String message = "";
            // Throws if the subtitle view is null, before any text is set.
            Intrinsics.checkNotNullParameter(textView, "view");

            // No geofence model means an empty string as the subtitle.
            if (model == null) {
                textView.setText(message);
            } else {
                NotificationType notiType = model.getNotiType();
                // EXIT and ENTER each pick their own format string and any other type uses a
                // third; all three fill in the place name, so a place named Home yields a message
                // containing Home.
                switch (notiType) {
                    case EXIT:
                        message = textView.getContext().getString(2131886458, new Object[] { model.getPlaceName() });
                        break;
                    case ENTER:
                        message = textView.getContext().getString(2131886456, new Object[] { model.getPlaceName() });
                        break;
                    default:
                        message = textView.getResources().getString(2131886457, new Object[] { model.getPlaceName() });
                        break;
                }
                textView.setText(message);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        return false;
    }
}
