package listener;

import android.view.View;
import android.widget.Spinner;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility for a drop-down layout: the layout is read out as a spinner.
 */
public final class ViewListener extends AccessibilityDelegateCompat {
    public final View view;

    public ViewListener(View view) {
        this.view = view;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Spinner.class.getName());
    }
}
