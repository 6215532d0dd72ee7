/*
 * Builds the lost-mode setup binding from an inflated view and sets its first state. The three
 * item layouts get rounded outlines, and the form container and progress bar start invisible.
 * Nothing is observed afterwards, so this setup runs again only when invalidateAll is called.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util3.BindingAdapters;

public final class FragmentItemsLostModeSetBindingImpl extends FragmentItemsLostModeSetBinding {
    /**
     * Maps view ids to binding slots 6 to 16. Slots 0 to 5 are filled without ids: here they hold
     * the root, the progress bar, the form layout and the three item layouts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayoutCompat itemLayoutOne;
    public final LinearLayoutCompat itemLayoutThree;
    public final LinearLayoutCompat itemLayoutTwo;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with bit 2, the
     * only bit executeBindings checks.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.header_layout, 6);
        viewIdMap.put(R.id.nameLayout, 7);
        viewIdMap.put(R.id.relationTag, 8);
        viewIdMap.put(R.id.name, 9);
        viewIdMap.put(R.id.nickname, 10);
        viewIdMap.put(R.id.number_title, 11);
        viewIdMap.put(R.id.number, 12);
        viewIdMap.put(R.id.email_title, 13);
        viewIdMap.put(R.id.email, 14);
        viewIdMap.put(R.id.relation_layout, 15);
        viewIdMap.put(R.id.relation, 16);
    }

    public FragmentItemsLostModeSetBindingImpl(View view) {
        this(view, mapBindings(view, 17, null, viewIdMap));
    }

    private FragmentItemsLostModeSetBindingImpl(View view, Object[] bindings) {
        // The slots follow viewIdMap: nameInput is slot 14 (R.id.email), emailInput is slot 10
        // (R.id.nickname), nameLayout is slot 9 (R.id.name), bottomNav is slot 16 (R.id.relation),
        // spinnerView is slot 15 (R.id.relation_layout) and toolbarView is slot 6
        // (R.id.header_layout).
        super(null, view, (TextInputEditText) bindings[14], (TextInputEditText) bindings[10], (TextInputLayout) bindings[9], (BottomNavigationView) bindings[16], (LinearLayout) bindings[2], (SeslProgressBar) bindings[1], (Spinner) bindings[15], (Toolbar) bindings[6]);
        TextInputLayout textInputLayout = (TextInputLayout) bindings[13];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
        TextView textView = (TextView) bindings[12];
        TextView textView2 = (TextView) bindings[11];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemLayoutOne = (LinearLayoutCompat) bindings[3];
        this.itemLayoutOne.setTag(null);
        this.itemLayoutTwo = (LinearLayoutCompat) bindings[4];
        this.itemLayoutTwo.setTag(null);
        this.itemLayoutThree = (LinearLayoutCompat) bindings[5];
        this.itemLayoutThree.setTag(null);
        this.formLayout.setTag(null);
        this.progressBar.setTag(null);
        // These steps come after every field is assigned, because invalidateAll triggers
        // executeBindings, which uses the item layouts, formLayout and progressBar.
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the initial bit 2 does work here. Visibility 4 is View.INVISIBLE, so both views
        // keep their space in the layout while hidden.
        if ((flags & 2) != 0) {
            Boolean round = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(this.itemLayoutOne, round, null, 0);
            BindingAdapters.applyRoundOutline(this.itemLayoutTwo, round, null, 0);
            BindingAdapters.applyRoundOutline(this.itemLayoutThree, round, null, 0);
            this.formLayout.setVisibility(4);
            this.progressBar.setVisibility(4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
