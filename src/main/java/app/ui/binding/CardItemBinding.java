/*
 * Card item binding with no bound expressions: executeBindings only clears the dirty flags, so a
 * rebind after invalidateAll changes no view. The id map assigns nine layout ids to slots 1 to 9,
 * and the constructor passes its views straight to the base. onFieldChange never marks anything
 * dirty because no observable fields are registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

public final class CardItemBinding extends BaseCardItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets this to 2 and executeBindings resets it; it starts at 0, so nothing is
     * pending after construction.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.predefine_location, 2);
        sViewsWithIds.put(R.id.predefine_location_image, 3);
        sViewsWithIds.put(R.id.btn, 4);
        sViewsWithIds.put(R.id.btn_image, 5);
        sViewsWithIds.put(R.id.body_text, 6);
        sViewsWithIds.put(R.id.body_desc, 7);
        sViewsWithIds.put(R.id.bottom_border, 8);
        sViewsWithIds.put(R.id.secondary_btn, 9);
    }

    /**
     * Mapping to the base: locationImage is the image, locationLabel the text, dotIndicator the
     * recycler view, addFavorite the button, shareLocation the accessible layout, shareBtn the
     * secondary button and shareBtnBg the secondary accessible layout.
     */
    public CardItemBinding(androidx.databinding.DataBindingComponent component, View root,
                           CardView cardView,
                           ImageView locationImage,
                           TextView locationLabel,
                           RecyclerView dotIndicator,
                           ImageButton addFavorite,
                           CustomAccessibilityLinearLayout shareLocation,
                           ImageButton shareBtn,
                           CustomAccessibilityLinearLayout shareBtnBg) {
        super(component, root, cardView, locationImage, locationLabel,
                dotIndicator, addFavorite, shareLocation, shareBtn, shareBtnBg);
    }

    @Override
    public final boolean onFieldChange(int idx, int flag, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the same lock that hasPendingBindings uses, so a check
            // made after this pass reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
