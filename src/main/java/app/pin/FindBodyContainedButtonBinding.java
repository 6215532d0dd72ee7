/*
 * Concrete binding for the contained-button layout, whose only bound work is resizing the button
 * text. invalidateAll sets a single dirty bit and requests a rebind. executeBindings later takes
 * and clears the flags under the lock, and reapplies the font-scale cap only if that bit was set.
 */
package app.pin;

import android.util.TypedValue;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class FindBodyContainedButtonBinding extends ContainedButtonBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Registers views that have ids but no bound expression, keyed by id, with each view's
        // index in the binding's view array as the value.
        VIEWS_WITH_IDS.put(R.id.dialog_button_layout, 2);
        VIEWS_WITH_IDS.put(R.id.progress, 3);
    }

    public FindBodyContainedButtonBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, FrameLayout layout, SeslProgressBar progressBar) {
        super(bindingComponent, root, button, layout, progressBar);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports success, but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means an invalidation that arrives during
        // this pass is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            // Rescale the button text so that the effective font scale is capped at 1.3
            AppCompatButton button = this.button;
            Intrinsics.checkNotNullParameter(button, "view");
            float textSize = button.getTextSize();
            float fontScale = button.getContext().getResources().getConfiguration().fontScale;
            // Dividing by both density and the current font scale gives the base size in dp; e.g.
            // 42 px at density 2.0 and scale 1.5 gives 14 dp, which is then set to 18.2 dp rather
            // than 21 dp.
            float size = textSize / (button.getContext().getResources().getDisplayMetrics().density * fontScale);
            // The size is in dp. Up to font scale 1.3 the base size is multiplied by the scale itself,
            // and above that by 1.3, so the example passes 11.27.
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontScale > 1.3F ? size * 1.3F : size * fontScale);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding checks, so invalidation forces the resize on the
            // next pass.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
