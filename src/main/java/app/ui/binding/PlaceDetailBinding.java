/*
 * Shows two text fields of a PlaceResult in two text views and gives the container a rounded
 * outline. setPlace stores the place and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * writes both texts when either bit is set and applies the outline only on a full rebind. The
 * constructor leaves mDirtyFlags at 0 and does not invalidate, so nothing is drawn until setPlace
 * or invalidateAll runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.ui.data.PlaceResult;

public final class PlaceDetailBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public final AppCompatTextView mAddress;
    public final ConstraintLayout mContainer;
    public final AppCompatTextView mName;
    public PlaceResult mPlace;

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public PlaceDetailBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView name, ConstraintLayout container, AppCompatTextView address) {
        super(0, view, bindingComponent);
        this.mName = name;
        this.mContainer = container;
        this.mAddress = address;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String placeName;
        String placeAddress;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlaceResult placeResult = this.mPlace;
        // With no relevant bit set, or a null place, both strings stay null, so a rebind with a
        // null place empties both text views.
        if ((dirtyFlags & 3) == 0 || placeResult == null) {
            placeName = null;
            placeAddress = null;
        } else {
            placeAddress = placeResult.address;
            placeName = placeResult.name;
        }
        // The same 3 mask as above, so these writes happen exactly when the strings were just
        // computed.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mName, placeAddress);
            TextViewBindingAdapter.setText(this.mAddress, placeName);
        }
        // The outline is reapplied only by invalidateAll, since setPlace sets bit 1 alone.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.applyRoundOutline(this.mContainer, (Boolean) true, null, 0);
        }
    }

    public final void setPlace(PlaceResult place) {
        this.mPlace = place;
        synchronized (this) {
            // No property-change notification is sent here; only the rebind is requested.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }
}
