/*
 * Each of the four public inputs has its own dirty bit, and executeBindings pushes only the
 * changed values into the switch item. Bit 16 forces every value through and also sets image
 * visibility. In this class only invalidateAll writes the flags, setting bit 16 and requesting a
 * rebind. The flags are read and cleared under the object lock before any view is touched.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.ui.ObtaZoUiData;

import com.samsung.android.app.find.core.model.people.PeopleModel;
import com.samsung.android.app.find.ui.widget.SwitchItem;

/**
 * Binds a ObtaZoUiData, a title, a description and a default image to a single SwitchItem.
 */
public final class ItemSwitchBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final ConstraintLayout root;
    public final SwitchItem switchItem;
    public ObtaZoUiData person;
    public String title;
    public String description;
    public Bitmap defaultImage;
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets bit 16.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        boolean status;
        boolean descriptionVisible;
        PeopleModel peopleModel;
        String imageUri;
        ObtaZoUiData person;
        String title;
        String description;
        Bitmap defaultImage;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        person = this.person;
        title = this.title;
        description = this.description;
        defaultImage = this.defaultImage;

        // dirty bits: 1 person, 2 title, 4 description, 8 default image, 16 full rebind
        long PEOPLE = 17;
        // With these defaults, a null person leaves the switch unchecked, the description hidden
        // and the image URI null.
        status = false;
        descriptionVisible = false;
        peopleModel = null;
        imageUri = null;
        // Mask 17 is person (1) or full rebind (16). Example: flags of 16 read the person's model,
        // status and description flag, while flags of 2 alone skip this block and leave the switch
        // state untouched.
        if ((j & PEOPLE) != 0) {
            if (person != null) {
                peopleModel = person.peopleModel;
                status = person.obtaZoStatus;
                descriptionVisible = person.obtaZoDescription;
            }
            // imageUri stays null when either the person or its peopleModel is null.
            if (peopleModel != null) {
                imageUri = peopleModel.getImageUri();
            }
        }
        // Mask 20 is description (4) or full rebind (16).
        if ((j & 20) != 0) {
            this.switchItem.setDescriptionText(description);
        }
        if ((j & PEOPLE) != 0) {
            this.switchItem.setDescriptionVisible(descriptionVisible);
            this.switchItem.setImageUri(imageUri);
            this.switchItem.setSwitchChecked(status);
        }
        // Mask 24 pairs the default image bit 8 with the full-rebind bit; mask 18 below pairs the
        // title bit 2 with it.
        if ((j & 24) != 0) {
            this.switchItem.setDefaultImage(defaultImage);
        }
        if ((j & 16) != 0) {
            // Image visibility is set only on a full rebind, and always to true; no input field
            // changes it.
            this.switchItem.setImageVisible(true);
        }
        if ((j & 18) != 0) {
            this.switchItem.setTitleText(title);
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
            this.mDirtyFlags = (long) 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        return false;
    }

    /**
     * The container is stored in the root field, which is separate from the View root passed to
     * the superclass. Both views are given directly rather than looked up from an ID table.
     */
    public ItemSwitchBinding(View root, ConstraintLayout container, SwitchItem switchItem, DataBindingComponent component) {
        super(BINDING_ID, root, component);
        this.root = container;
        this.switchItem = switchItem;
    }
}
