package app.permission;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import Z.AccessibilityDelegateCompat;
import a0.AccessibilityActionCompat;
import a0.AccessibilityNodeInfoCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relabels the accessibility action with the given id, using a string resolved from labelRes at
 * node-info time.
 */
public final class StringDescriptionDelegate extends AccessibilityDelegateCompat {
    public final AccessibilityAction action;
    public final View view;
    public final int labelRes;

    public StringDescriptionDelegate(AccessibilityAction action, View view, int i) {
        this.action = action;
        this.view = view;
        this.labelRes = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        Intrinsics.checkNotNullParameter(host, "host");
        AccessibilityNodeInfo accessibilityNodeInfo = info.a_2;
        // The default node info must be filled first, and the custom action is added on top of it.
        a_2.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        String label = view.getContext().getString(labelRes);
        info.b(new AccessibilityActionCompat(action.actionId, label));
    }
}
