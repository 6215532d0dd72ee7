/*
 * Shows one search result's label in a single text view. executeBindings uses the place name when
 * it has text and falls back to the address string otherwise. Callers assign the public address
 * field and then set dirtyFlags or call invalidateAll. The constructor neither binds the root nor
 * runs a first pass, so the text stays as inflated until then.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.data.SearchAddress;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AddressItemBinding extends ViewDataBinding {
    public static final int zeroValue = 0;
    public SearchAddress address;
    /**
     * Bit mask of pending work. executeBindings acts only on bits 1 and 2 (mask 3), and
     * invalidateAll sets bit 2.
     */
    public long dirtyFlags;
    public final AppCompatTextView addressTextView;
    public final ConstraintLayout addressLayout;

    public AddressItemBinding(View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, DataBindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.addressTextView = appCompatTextView;
        this.addressLayout = constraintLayout;
    }

    @Override
    public void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a bit that another thread sets after
        // this point is kept for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchAddress searchAddress = this.address;
        long changed = flags & 3;
        if (changed != 0) {
            String text = null;
            if (searchAddress != null) {
                String shortAddress = searchAddress.address;
                String fullAddress = searchAddress.placeName;
                // A null or empty place name falls back to the address. For example, placeName ""
                // with address "Main St" shows "Main St". A null address object leaves text null,
                // so the view shows nothing.
                if (fullAddress == null || fullAddress.length() == 0) {
                    text = shortAddress;
                } else {
                    text = searchAddress.placeName;
                }
            }
            if (changed != 0) {
                TextView textView = this.addressTextView;
                // Throws NullPointerException labelled "view" if no text view was supplied to the
                // constructor.
                Intrinsics.checkNotNull(textView, "view");
                textView.setText(text);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask checked by executeBindings (2 & 3 = 2), so the pass that
            // follows rewrites the text.
            this.dirtyFlags = 2;
        }
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
