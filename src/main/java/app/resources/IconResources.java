/*
 * Holds the drawable resource ids of the avatar background images in a fixed order, indexed from
 * 0.
 */
package app.resources;

import com.samsung.android.app.find.R;

public abstract class IconResources {
    /**
     * The array has 35 entries, appd_avatar_bg_00 through appd_avatar_bg_34, and each entry's
     * index matches the number in its resource name. Valid indexes are therefore 0 to 34, and any
     * other index throws ArrayIndexOutOfBoundsException. The array is public and its elements can
     * be reassigned, so a write changes it for every reader.
     */
    public static final int[] iconIds = {R.drawable.appd_avatar_bg_00, R.drawable.appd_avatar_bg_01, R.drawable.appd_avatar_bg_02, R.drawable.appd_avatar_bg_03, R.drawable.appd_avatar_bg_04, R.drawable.appd_avatar_bg_05, R.drawable.appd_avatar_bg_06, R.drawable.appd_avatar_bg_07, R.drawable.appd_avatar_bg_08, R.drawable.appd_avatar_bg_09, R.drawable.appd_avatar_bg_10, R.drawable.appd_avatar_bg_11, R.drawable.appd_avatar_bg_12, R.drawable.appd_avatar_bg_13, R.drawable.appd_avatar_bg_14, R.drawable.appd_avatar_bg_15, R.drawable.appd_avatar_bg_16, R.drawable.appd_avatar_bg_17, R.drawable.appd_avatar_bg_18, R.drawable.appd_avatar_bg_19, R.drawable.appd_avatar_bg_20, R.drawable.appd_avatar_bg_21, R.drawable.appd_avatar_bg_22, R.drawable.appd_avatar_bg_23, R.drawable.appd_avatar_bg_24, R.drawable.appd_avatar_bg_25, R.drawable.appd_avatar_bg_26, R.drawable.appd_avatar_bg_27, R.drawable.appd_avatar_bg_28, R.drawable.appd_avatar_bg_29, R.drawable.appd_avatar_bg_30, R.drawable.appd_avatar_bg_31, R.drawable.appd_avatar_bg_32, R.drawable.appd_avatar_bg_33, R.drawable.appd_avatar_bg_34};
}
