/*
 * Binds a device list page. It shows or hides the progress bar, recycler view and empty text based
 * on an inherited loaded flag and load state. On a full invalidation it also configures the switch
 * item and rounds and spaces the list. c() takes and clears the dirty flags under the lock,
 * derives the visibilities, applies them, then calls f() on the header binding. l() sets bit 8,
 * forwards to the header binding and calls q(); j() reports pending work in either binding, and
 * s() passes the lifecycle owner to both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;
import app.util3.ServerHelper;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.pool.StringUtil;
import app.ui.DeviceViewUtils;

public final class DeviceListBinding extends ListPageBinding {

    public static final C1.m_2 sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; l() in the constructor replaces it with 8.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new C1.m_2(11);
        sIncludes.r(1, new String[]{"layout_allow_device_found_offline_finding"}, new int[]{6}, new int[]{R.layout.layout_allow_device_found_offline_finding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_main_layout, 7);
        sViewsWithIds.put(R.id.description_layout, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.list_layout, 10);
    }

    public DeviceListBinding(View view) {
        this(view, f0.o_2.n(view, 11, sIncludes, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private DeviceListBinding(View view, Object[] bindings) {
        super(null, view,
                (SwitchItem) bindings[2],
                (AppCompatTextView) bindings[8],
                (LinearLayoutCompat) bindings[1],
                (TitleBaseBinding) bindings[6],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[4],
                (SeslProgressBar) bindings[3],
                (NestedScrollView) bindings[7]);
        this.switchItem.setTag(null);
        this.container.setTag(null);
        if (this.headerBinding != null) {
            this.headerBinding.j = this;
        }
        this.recyclerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
                .setTag(null);
        this.emptyText.setTag(null);
        this.progressBar.setTag(null);
        this.t(view);
        // Sets bit 8 so that the first pass through c() runs the one-time setup block.
        this.l();
    }

    @Override
    public final void c() {
        int visibility;
        boolean isLoadedVal = false;
        int loadVis = 0;

        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean isLoaded = this.isLoaded;
        int loadState = this.loadState;

        // Mask 0xA covers bits 2 and 8, and l() sets bit 8. When r returns true, loadVis is 8
        // (View.GONE); otherwise it is 0 (View.VISIBLE).
        if ((flags & 0xAL) != 0L) {
            isLoadedVal = f0.o_2.r(isLoaded);
            if ((flags & 0xAL) != 0L) {
                flags |= isLoadedVal ? 0x10L : 0x20L;
            }
            loadVis = isLoadedVal ? 8 : 0;
        }

        boolean hasDevicesVal;
        // Mask 0xE covers bits 2, 4 and 8. A load state above 0 sets bit 0x80, which recomputes
        // isLoadedVal below even when the 0xA block did not run, for example with flags 4 alone.
        if ((flags & 0xEL) != 0L) {
            hasDevicesVal = loadState > 0;
            if ((flags & 0xEL) != 0L) {
                flags |= hasDevicesVal ? 0x80L : 0x40L;
            }
        } else {
            hasDevicesVal = false;
        }

        if ((flags & 0x80L) != 0L) {
            isLoadedVal = f0.o_2.r(isLoaded);
        }

        if ((flags & 0xEL) != 0L) {
            // The recycler view and empty text share this value. With loadState 2 and a true
            // loaded result it is 0 (visible); with loadState 0 it is 8 (gone), whatever the
            // loaded flag.
            visibility = (hasDevicesVal && isLoadedVal) ? 0 : 8;
        } else {
            visibility = 0;
        }

        // One-time setup on bit 8: shows the image, hides the switch, outlines the container and
        // the list, and adds a spacing decoration that receives the same pixel size for both size
        // arguments.
        if ((flags & 0x8L) != 0L) {
            this.switchItem.setImageVisible(true);
            this.switchItem.setSwitchVisible(false);
            ServerHelper.setRoundedOutline(this.container, true, null, 0);
            RecyclerView rv = this.recyclerView;
            DeviceViewUtils.addSpacingDecoration(rv, null, StringUtil.getDimensionPixelSize(rv, 2131099919),
                    StringUtil.getDimensionPixelSize(this.recyclerView, 2131099919), null);
            ServerHelper.setRoundedOutline(this.recyclerView, true, null, 0);
        }

        if ((flags & 0xEL) != 0L) {
            this.recyclerView.setVisibility(visibility);
            this.emptyText.setVisibility(visibility);
        }

        if ((flags & 0xAL) != 0L) {
            this.progressBar.setVisibility(loadVis);
        }

        // This call runs on every pass, not only when this binding's own flags are set.
        this.headerBinding.f();
    }

    @Override
    public final boolean o(int idx, int flag, Object obj) {
        // Only observed field 0 with field id 0 sets bit 1 and returns true; everything else
        // returns false.
        if (idx == 0) {
            if (flag == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here even when this binding's own
        // flags are clear.
        return this.headerBinding.j();
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The header binding is invalidated together with this one, before q() is called.
        this.headerBinding.l();
        this.q();
    }

    @Override
    public final void s(androidx.lifecycle.A_2 lifecycleOwner) {
        // The base handles the owner first, then the header binding receives the same owner.
        super.s(lifecycleOwner);
        this.headerBinding.s(lifecycleOwner);
    }
}
