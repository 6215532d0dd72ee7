/*
 * Binds a row that shows a label and a dropdown spinner. executeBindings sets the label text from
 * selectedItem and installs viewModel as the row's click listener. The constructor maps three view
 * slots, keeps the root LinearLayout in rootLayout and calls invalidateAll. That sets bit 4, so
 * both updates run on the next pass.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class SpinnerRowBinding extends SpinnerBaseBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final android.widget.LinearLayout rootLayout;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(R.id.find_dropdown_spinner, 2);
    }

    public SpinnerRowBinding(android.view.View view) {
        // Slot 0 holds the root layout, 1 the label and 2 the spinner, and only the spinner is
        // found through VIEW_IDS.
        this(view, mapBindings(view, 3, null, VIEW_IDS));
    }

    private SpinnerRowBinding(android.view.View view, Object[] views) {
        super(null, view, (android.widget.TextView) views[1], (android.widget.Spinner) views[2]);
        this.dirtyFlags = -1L;
        android.widget.LinearLayout layout = (android.widget.LinearLayout) views[0];
        this.rootLayout = layout;
        layout.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.selectedItem;
        android.view.View.OnClickListener viewClickListener = this.viewModel;
        // Mask 6 covers the values 2 and 4, and mask 5 covers 1 and 4. After invalidateAll (flags
        // 4), both blocks run. A flag of 1 alone would update only the text.
        if ((j & 6) != 0) {
            this.rootLayout.setOnClickListener(viewClickListener);
        }
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
