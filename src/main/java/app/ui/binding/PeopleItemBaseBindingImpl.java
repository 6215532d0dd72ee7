/*
 * Binds a person row: setHighlighted and setPeople each store a value, set a dirty bit and ask for
 * a rebind, and executeBindings applies only what changed. Bit 0x1 (highlight) or 0x4
 * (invalidateAll) updates the root layout's elevation. Bit 0x2 (people) or 0x4 loads the avatar
 * through BindingAdapters.loadImage and formats the name string. The dirty bits are read and
 * cleared under the object lock, so a setter running during a binding pass adds to the next pass.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import app.util3.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleItemBaseBindingImpl extends PeopleItemBaseBinding {
    /**
     * Bits: 0x1 highlighted, 0x2 people, 0x4 invalidateAll.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.filterAllItem, 4);
        viewIds.put(R.id.filterBackColor, 5);
    }

    public PeopleItemBaseBindingImpl(DataBindingComponent bindingComponent,
                              View root,
                              ConstraintLayout rootLayout,
                              AppCompatImageView avatarView,
                              AppCompatTextView nameView,
                              AppCompatImageView badgeView,
                              ConstraintLayout infoLayout,
                              CustomAccessibilityLinearLayout accessibilityLayout) {
        super(bindingComponent, root, rootLayout, avatarView, nameView, badgeView, infoLayout, accessibilityLayout);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this){
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isHighlighted = this.highlighted;
        PeopleUiModel people = this.people;
        long selectionCondition = 0;
        float elevation = 0;
        String avatarUri = null;
        String ownerName = null;
        // Mask 5 is 0x1 or 0x4. For example, after setHighlighted(true) alone, flags is 1: the
        // elevation branch runs with the checked dimension, and mask 6 fails, so the avatar and
        // name are left alone.
        if ((flags & 5) != 0) {
            if ((flags & 5) != 0) {
                selectionCondition = isHighlighted ? 16 : 8;
            }
            flags |= selectionCondition;
            Resources resources = this.rootLayout.getResources();
            // Reads the dimension on each pass from the root layout's resources rather than
            // caching it.
            elevation = isHighlighted ? resources.getDimension(R.dimen.manage_people_item_elevation_checked) : resources.getDimension(R.dimen.manage_people_item_elevation);
        }
        boolean shouldCapture = false;
        // If people is null, avatarUri and ownerName both stay null.
        if ((flags & 6) != 0 && people != null) {
            avatarUri = people.getImageUri();
            ownerName = people.getDisplayName();
        }
        // setElevation needs API 21, so below that the computed elevation is dropped.
        if ((flags & 5) != 0 && SDK_INT >= 21) {
            this.rootLayout.setElevation(elevation);
        }
        if ((flags & 6) != 0) {
            // The last argument is always false here, because shouldCapture is never changed.
            BindingAdapters.loadImage(this.avatarView, avatarUri, ownerName, shouldCapture);
        }
        if ((flags & 6) != 0) {
            AppCompatTextView nameView = this.nameView;
            Intrinsics.checkNotNullParameter(nameView, "view");
            // Throws when ownerName is null. That happens whenever bit 0x2 or 0x4 is pending while
            // people is null, so people must be set before any binding pass after invalidateAll or
            // setPeople(null).
            Intrinsics.checkNotNullParameter(ownerName, "ownerName");
            // Fills the owner display name into the items_card_owner_items format string.
            nameView.setText(nameView.getResources().getString(R.string.items_card_owner_items, ownerName));
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this){
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this){
            // Setting 4 alone is enough: masks 5 and 6 both include it, so both branches run.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, int localFieldId, Object obj) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public final void setHighlighted(boolean value) {
        this.highlighted = value;
        synchronized (this){
            this.dirtyFlags = this.dirtyFlags | 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setPeople(PeopleUiModel value) {
        this.people = value;
        synchronized (this){
            this.dirtyFlags = this.dirtyFlags | 2;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
}
