/*
 * Binds one switch row from a TagE2eeUiData item and a position. The item's name and image path
 * fill the title and image, and the encryption value state sets the switch's checked state. The
 * switch is enabled when the connection value state is true and no request is in progress.
 * executeBindings registers the observed fields it reads under ids 0 (encryption value), 1
 * (connection value) and 2 (requesting state), and onFieldChange maps a change in each to bit 1, 2
 * or 4. The next pass then recomputes only the outputs whose masks include that bit.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.RequestState;
import app.device.ui.TagE2eeUiData;

import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class SwitchItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * onFieldChange sets bits 1, 2 and 4, and invalidateAll sets 0x40. executeBindings also tests
     * 0x8 and 0x20, and adds 0x80 or 0x100 locally to record whether a request is in progress.
     */
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final SwitchItem switchItem;

    public SwitchItemBinding(View view, ConstraintLayout container, SwitchItem switchItem, androidx.databinding.DataBindingComponent component) {
        // 3 equals the number of observed field ids, 0 to 2, that executeBindings registers.
        super(3, view, component);
        this.container = container;
        this.switchItem = switchItem;
    }

    /**
     * Field id of the encryption value state; ids 1 and 2 are written as literals below.
     */
    public static final int CHILD_INDEX = 0;
    /**
     * Both fields are read once at the start of each executeBindings pass, so a change shows only
     * after a rebind.
     */
    public int position = 0;
    public TagE2eeUiData item = null;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int pos = this.position;
        TagE2eeUiData tDataItem = this.item;
        String imageUrl;
        String title;
        boolean switchChecked;
        boolean notRequesting;
        // Mask 0x4F covers bits 1, 2, 4, 8 and 0x40; with flags 0x40 after invalidateAll, every
        // branch below runs.
        if ((0x4FL & dirtyFlags) != 0L) {
            // Name and image path are read only for bits 0x8 or 0x40; a null item leaves both
            // null, and the setters below still apply them.
            if ((0x48L & dirtyFlags) != 0L && tDataItem != null) {
                imageUrl = tDataItem.imagePath;
                title = tDataItem.name;
            } else {
                title = null;
                imageUrl = null;
            }
            RequestState e2eEncryption;
            if (tDataItem != null) {
                e2eEncryption = tDataItem.e2eEncryption;
            } else {
                e2eEncryption = null;
            }
            if ((0x49L & dirtyFlags) != 0L) {
                androidx.databinding.ObservableField mSValue;
                if (e2eEncryption != null) {
                    mSValue = e2eEncryption.valueState;
                } else {
                    mSValue = null;
                }
                // Registering again on each relevant pass moves the observation to the current
                // item's value field, or drops it when there is none.
                updateRegistration(CHILD_INDEX, mSValue);
                // safeUnbox turns a null Boolean into false, so the switch is unchecked when the
                // item or its state is absent.
                switchChecked = androidx.databinding.ViewDataBinding.safeUnbox(mSValue != null ? (Boolean) mSValue.get() : null);
            } else {
                switchChecked = false;
            }

            // Mask 0x4E covers bits 2, 4, 8 and 0x40 but not 1, so a change to the checked value
            // alone leaves the enabled state as it was.
            long reqL = (dirtyFlags & 0x4EL);
            if (reqL != 0L) {
                androidx.databinding.ObservableField mSReq;
                if (e2eEncryption != null) {
                    mSReq = e2eEncryption.requestingState;
                } else {
                    mSReq = null;
                }
                updateRegistration(2, mSReq);
                boolean reqSt = androidx.databinding.ViewDataBinding.safeUnbox(mSReq != null ? (Boolean) mSReq.get() : null);
                notRequesting = !reqSt;
                if (reqL != 0L) {
                    if (!reqSt) {
                        // 0x100 means no request is in progress and triggers the connection lookup
                        // below; 0x80 means a request is running.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                notRequesting = false;
            }
        } else {
            title = null;
            imageUrl = null;
            notRequesting = false;
            switchChecked = false;
        }

        long positionDirtyFlags = (dirtyFlags & 0x60L);
        boolean enabled;
        // The connection state is read and observed only when no request is in progress; while a
        // request runs, enabled stays false and field 1 is not registered again.
        if (((dirtyFlags & 0x100L)) != 0L) {
            RequestState e2eState;
            if (tDataItem != null) {
                e2eState = tDataItem.connected;
            } else {
                e2eState = null;
            }
            androidx.databinding.ObservableField mSConn;
            if (e2eState != null) {
                mSConn = e2eState.valueState;
            } else {
                mSConn = null;
            }
            updateRegistration(1, mSConn);
            enabled = androidx.databinding.ViewDataBinding.safeUnbox(mSConn != null ? (Boolean) mSConn.get() : null);
        } else {
            enabled = false;
        }
        // Worked case: connected true and requesting false gives enabled true; requesting true
        // gives false whatever the connection state.
        long enabledFlags = (dirtyFlags & 0x4EL);
        // The switch is only enabled while no request is in progress
        if (enabledFlags == 0L || !notRequesting) {
            enabled = false;
        }
        if ((0x49L & dirtyFlags) != 0L) {
            // Mask 0x49 applies the checked state when the value changed (bit 1), for bit 0x8, or
            // on a full invalidation.
            switchItem.setSwitchChecked(switchChecked);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            switchItem.setImageUrl(imageUrl);
            switchItem.setTitleText(title);
        }
        // Mask 0x60 covers 0x20 and 0x40, so the default image is set from the position on a full
        // invalidation.
        if (positionDirtyFlags != 0L) {
            switchItem.setDefaultImageUri(pos);
        }
        // Only a full invalidation forces the image visible.
        if ((dirtyFlags & 0x40L) != 0L) {
            switchItem.setImageVisible(true);
        }
        // Any bit in 0x4E reaches this, including a requesting-state change alone, so the switch
        // is disabled or re-enabled as soon as a request starts or ends.
        if (enabledFlags != 0L) {
            switchItem.setEnabled(enabled);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int pos, int offset, Object obj) {
        // Each observed field maps to its own bit: field 0 to bit 1, field 1 to bit 2, field 2 to
        // bit 4. Only field id 0 counts; anything else returns false, so no rebind is requested.
        switch (pos) {
            case 0:
                if (offset == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            case 1:
                if (offset == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            case 2:
                if (offset == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 alone rebinds the whole row, because the masks 0x4F, 0x48, 0x49, 0x4E and 0x60
            // all include it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
