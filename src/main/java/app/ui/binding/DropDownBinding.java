/*
 * Binds a drop-down screen whose only binding work is giving its two sections and the scroll view
 * a rounded outline. The constructor maps the views, clears the tags on the root, both sections
 * and the scroll view, then calls t with the root and then l(). l() sets bit 1 and calls q(). c()
 * takes and clears the flags under the lock and applies the outlines when bit 1 is set. j()
 * reports whether any flag is set, and o() never marks anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;
import com.samsung.android.app.find.ui.widget.FindDropDownLayout;
import app.util3.ServerHelper;

public final class DropDownBinding extends BaseDropDownBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; l() in the constructor replaces it with 1.
     */
    public long dirtyFlags = -1L;
    public final androidx.appcompat.widget.LinearLayoutCompat firstSection;
    public final androidx.appcompat.widget.LinearLayoutCompat secondSection;

    static {
        // Maps seven layout ids to slots 4 to 10 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 4);
        sViewsWithIds.put(R.id.anim_view, 5);
        sViewsWithIds.put(R.id.header_text, 6);
        sViewsWithIds.put(R.id.inner_scrollview, 7);
        sViewsWithIds.put(R.id.drop_down_layout, 8);
        sViewsWithIds.put(R.id.bottom_btn, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public DropDownBinding(View root) {
        // 11 is the slot count: the highest mapped slot, 10, plus one.
        this(root, f0.o_2.n(root, 11, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private DropDownBinding(View root, Object[] bindings) {
        // Indices follow the view map: 8 is the drop-down layout, 9 the button, 5 the animation,
        // 4 the toolbar; 1 to 3 are tagged views.
        super(null, root, (FindDropDownLayout) bindings[8],
                (FindBodyContainedButton) bindings[9],
                (ScrollView) bindings[1],
                (AppCompatTextView) bindings[6],
                (LottieAnimationView) bindings[5],
                (Toolbar) bindings[4]);
        this.firstSection = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[2]);
        this.secondSection = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[3]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.firstSection.setTag(null);
        this.secondSection.setTag(null);
        this.scrollView.setTag(null);
        this.t(root);
        this.l();
    }

    @Override
    public final void c() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // l() sets bit 1, so the outlines are applied on the first pass after construction and
        // again after each later l() call.
        if ((flags & 1L) != 0L) {
            androidx.appcompat.widget.LinearLayoutCompat linearLayout;
            linearLayout = this.firstSection;
            ServerHelper.setRoundedOutline(linearLayout, true, null, 0);
            androidx.appcompat.widget.LinearLayoutCompat linearLayout_2;
            linearLayout_2 = this.secondSection;
            ServerHelper.setRoundedOutline(linearLayout_2, true, null, 0);
            android.widget.ScrollView scrollView;
            scrollView = this.scrollView;
            ServerHelper.setRoundedOutline(scrollView, true, null, 0);
        }
    }

    @Override
    public final boolean j() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
        }
        // Any set bit counts as pending, for example 1 right after l().
        if (flags != 0L) {
            return true;
        }
        return false;
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public final boolean o(int idx, int flag, Object thisObj) {
        // No observable fields are registered, so no change notification marks this binding dirty.
        return false;
    }
}
