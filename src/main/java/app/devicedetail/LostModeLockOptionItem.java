package app.devicedetail;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature;
import kotlin.jvm.internal.Intrinsics;

/**
 * One row in the lock options list; only title and description are required non-null for equals.
 */
public final class LostModeLockOptionItem {
    public final String description;
    public final String description2nd;
    public final DeviceSupportFeature feature;
    public final String title;
    public final View.OnClickListener clickListener;
    public final Drawable icon;

    public LostModeLockOptionItem(DeviceSupportFeature deviceSupportFeature, Drawable drawable, String title, String description, String description2nd, View.OnClickListener onClickListener, int i) {
        // Bits 1, 32 and 64 null out feature, description2nd and clickListener; other parameters
        // are always taken as given.
        if ((i & 1) != 0) {
            deviceSupportFeature = null;
        }
        if ((i & 32) != 0) {
            description2nd = null;
        }
        if ((i & 64) != 0) {
            onClickListener = null;
        }
        this.feature = deviceSupportFeature;
        this.icon = drawable;
        this.title = title;
        this.description = description;
        this.description2nd = description2nd;
        this.clickListener = onClickListener;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LostModeLockOptionItem) {
            LostModeLockOptionItem lostModeLockOptionItem = (LostModeLockOptionItem) obj;
            // Listener equality is by reference unless the listener overrides equals, so
            // equal-looking items with distinct listeners differ.
            if (this.feature == lostModeLockOptionItem.feature && Intrinsics.areEqual(this.icon, lostModeLockOptionItem.icon) && this.title.equals(lostModeLockOptionItem.title) && this.description.equals(lostModeLockOptionItem.description) && Intrinsics.areEqual(this.description2nd, lostModeLockOptionItem.description2nd) && Intrinsics.areEqual(this.clickListener, lostModeLockOptionItem.clickListener)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        DeviceSupportFeature deviceSupportFeature = this.feature;
        int i = 0;
        int hashCode = (deviceSupportFeature == null ? 0 : deviceSupportFeature.hashCode()) * 31;
        Drawable drawable = this.icon;
        // A constant false is folded into the hash at this position, matching the fixed
        // isProgressing=false printed by toString.
        int d = StringUtil.d(HelperUtils.combineHashBoolean(StringUtil.d((hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31, 31, this.title), 31, false), 31, this.description);
        String str = this.description2nd;
        int hashCode2 = (d + (str == null ? 0 : str.hashCode())) * 31;
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            i = onClickListener.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LostModeLockOptionItem(feature=");
        sb.append(this.feature);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", title=");
        // isProgressing is always printed as false; no field backs it.
        StringUtil.p(sb, this.title, ", isProgressing=false, description=", this.description, ", description2nd=");
        sb.append(this.description2nd);
        sb.append(", clickListener=");
        sb.append(this.clickListener);
        sb.append(")");
        return sb.toString();
    }
}
