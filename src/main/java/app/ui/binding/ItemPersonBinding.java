/*
 * Binds one person row. setPeople stores the model, marks bit 1, notifies listeners and requests a
 * rebind, while invalidateAll marks bit 2 for a full rebind. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it loads the icon from the model's image URI
 * together with the display name and writes the name text. The views themselves come from
 * PeopleItemBinding through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;

import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.R;

public final class ItemPersonBinding extends PeopleItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0. Bit 1 means a new people value and bit 2 a full rebind; mask 3 covers both.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        PeopleUiModel peopleUiModel;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }
        peopleUiModel = this.people;
        String imageUri = null;
        String displayName;
        // Example: setPeople(null) sets bit 1, and 1 & 3 is nonzero, but the null model leaves
        // imageUri and displayName null. The icon and name are still rebound, this time with
        // nulls.
        if ((j & 3) == 0 || peopleUiModel == null) {
            displayName = null;
        } else {
            imageUri = peopleUiModel.getImageUri();
            displayName = peopleUiModel.getDisplayName();
        }
        if ((j & 3) != 0) {
            // The icon load and the text write share one condition, so the image and the name
            // never go out of step.
            BindingAdapters.loadImage(this.icon, imageUri, displayName, false);
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != (long) 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        return false;
    }

    @Override
    public final void setPeople(PeopleUiModel people) {
        // The model is stored before flagging, so the scheduled pass reads the new value.
        this.people = people;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    static {
        // Only one layout ID is mapped, to slot 3.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public ItemPersonBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, ConstraintLayout container, AppCompatImageView checkIcon, AppCompatTextView nameText) {
        super(bindingComponent, root, icon, container, checkIcon, nameText);
    }
}
