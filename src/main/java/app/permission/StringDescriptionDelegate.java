/*
 * Adds one custom accessibility action to the host's node. Its label is a string resource resolved
 * through the stored view's context rather than the host's.
 */
package app.permission;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import kotlin.jvm.internal.Intrinsics;

public final class StringDescriptionDelegate extends AccessibilityDelegateCompat {
    public final ActionType action;
    public final View view;
    public final int labelRes;

    public StringDescriptionDelegate(ActionType action, View view, int i) {
        this.action = action;
        this.view = view;
        this.labelRes = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        AccessibilityNodeInfo accessibilityNodeInfo = info.unwrap();
        super.onInitializeAccessibilityNodeInfo(host, info);
        String label = view.getContext().getString(labelRes);
        // The action id comes from the ActionType. labelRes must name a valid string resource, or
        // getString throws Resources.NotFoundException.
        info.addAction(new AccessibilityActionCompat(action.actionId, label));
    }
}
