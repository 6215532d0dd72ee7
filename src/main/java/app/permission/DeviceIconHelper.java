/*
 * Appends one ImageView to a container and picks its icon from the device type and, for
 * non-phones, from the tag product derived from the vendor.
 */
package app.permission;

import com.samsung.android.app.find.R;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.finddevice.model.Vendor;

import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.domain.model.pathfinder.TagProduct;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceIconHelper {

    public static void addDeviceIcon(ViewGroup container, DeviceType deviceType, Vendor vendor) {
        Intrinsics.checkNotNullParameter(container, "container");
        ImageView imageView = new ImageView(container.getContext());

        int iconRes;
        int tag_default = R.drawable.ga_ic_list_tag;
        // A null vendor skips icon selection entirely, so an ImageView with no image is still
        // added.
        if (vendor != null) {
            // Phones get the phone icon whatever the vendor is.
            if (deviceType == DeviceType.PHONE) {
                iconRes = R.drawable.ga_ic_list_phone_all;
            } else {
                // Tag2, BagId and KbCard get their own icons, and any other product falls back to
                // the plain tag icon.
                TagProduct tagProduct = TagProduct.Companion.fromVendor(vendor);

                if (tagProduct == TagProduct.Tag2) {
                    iconRes = R.drawable.ga_ic_list_tag_plus;
                } else if (tagProduct == TagProduct.BagId) {
                    iconRes = R.drawable.ga_ic_list_smart_tag_bag;
                } else if (tagProduct == TagProduct.KbCard) {
                    iconRes = R.drawable.ga_ic_list_smart_tag_kb_card;
                } else iconRes = tag_default;
            }
            imageView.setImageResource(iconRes);
        }
        container.addView(imageView);
    }
}
