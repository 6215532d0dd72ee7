/*
 * Adjusts accessibility output for one of two targets, chosen by mode. In mode 0, a
 * SearchNearbyView refreshes its content description when it gains accessibility focus; in mode 1,
 * a TextInputLayout's node is labelled by its edit text. In each method any other mode only runs
 * the default behaviour, so target is cast only in the mode that uses it.
 */
package app.nearby.ui;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAccessibilityDelegate extends View.AccessibilityDelegate {

    public final int mode;

    public final Object target;

    public ViewAccessibilityDelegate(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "host");
                Intrinsics.checkNotNullParameter(accessibilityEvent, "event");
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // The default event content is filled in first; the description is refreshed only
                // for the accessibility-focused event type.
                if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    ((SearchNearbyView) target).updateContentDescription();
                    break;
                }
                break;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                break;
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (mode) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                EditText editText = ((com.google.android.material.textfield.TextInputLayout) target).getEditText();
                // A layout without an edit text keeps the default node, with no label link.
                if (editText != null) {
                    accessibilityNodeInfo.setLabeledBy(editText);
                    break;
                }
                break;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                break;
        }
    }
}
