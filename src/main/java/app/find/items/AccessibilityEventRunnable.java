/*
 * Sends a focus accessibility event from a view of an ItemRingDialogFragment's binding, chosen by
 * $r8$classId. Id 0 uses the footer view; any other id uses the detail view. The binding is read
 * when run executes, not at construction, so the runnable must run while the fragment's binding is
 * set.
 */
package app.find.items;

import android.view.accessibility.AccessibilityEvent;
import app.ui.binding.RingActionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityEventRunnable implements Runnable {
    public final int $r8$classId;
    public final ItemRingDialogFragment view;

    public AccessibilityEventRunnable(ItemRingDialogFragment view, int id) {
        this.view = view;
        this.$r8$classId = id;
    }

    @Override
    public final void run() {
        switch ($r8$classId) {
            case 0 -> {
                RingActionBinding footerViewBinding = this.view.binding;
                if (footerViewBinding != null) {
                    // TYPE_VIEW_FOCUSED lets accessibility services treat the footer as the
                    // focused view.
                    footerViewBinding.footer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return;
                } else {
                    // A null binding raises Kotlin's uninitialized-property exception naming
                    // binding. The throw null after it is never reached because that call always
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                RingActionBinding ringActionBinding = this.view.binding;
                if (ringActionBinding != null) {
                    // Same event as id 0, but sent from the detail view instead of the footer.
                    ringActionBinding.detail.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
