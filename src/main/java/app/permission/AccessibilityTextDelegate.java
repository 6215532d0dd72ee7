/*
 * Supplies accessibility text for a host view through one of three paths, chosen by the mode fixed
 * at construction. In every path the superclass's default node setup runs first and the stored
 * value is written afterwards, so the value overrides whatever the default filled in. Mode 0
 * replaces the class name and mode 1 puts a role description in the node extras. Any other mode
 * sets a state description, natively on newer platforms and through a compat extras key on older
 * ones.
 */
package app.permission;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode selects what value sets. 0 is the class name, 1 is the role description extra, and
 * anything else is the state description.
 */
public final class AccessibilityTextDelegate extends AccessibilityDelegateCompat {
    public final int mode;
    public final String value;

    public AccessibilityTextDelegate(String value, int i) {
        this.mode = i;
        this.value = value;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "host");
                super.onInitializeAccessibilityNodeInfo(view, info);
                // This runs after super because the default setup fills in the view's own class
                // name, which this line then replaces.
                info.setClassName(value);
                break;
            case 1:
                {
                    Intrinsics.checkNotNullParameter(view, "host");

                    AccessibilityNodeInfo nodeInfo = info.unwrap();
                    super.onInitializeAccessibilityNodeInfo(view, info);

                    nodeInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", value);
                }
                break;
            default:
                {
                    Intrinsics.checkNotNullParameter(view, "host");
                    AccessibilityNodeInfo nodeInfo = info.unwrap();
                    super.onInitializeAccessibilityNodeInfo(view, info);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        nodeInfo.setStateDescription(value);
                    } else {
                        nodeInfo.getExtras().putCharSequence("androidx.view.accessibility.AccessibilityNodeInfoCompat.STATE_DESCRIPTION_KEY", value);
                    }
                }
                break;
        }
    }
}
