/*
 * Turns clicks on a row into a map type selection. The one-argument constructor collects four view
 * slots with mapBindings, builds a ClickCallback around this binding and calls invalidateAll,
 * which sets bit 8. The next executeBindings installs that callback on rootLayout. onClick
 * forwards the item's mapType to the adapter's view model and then refreshes the adapter.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class SelectableItemFieldsBinding extends SelectableItemBinding implements app.ui.listener.ItemClickListener  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public final app.ui.listener.ClickCallback clickListener;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(R.id.navi_app_radio, 1);
        ids.put(R.id.navi_app_icon, 2);
        ids.put(R.id.navi_app_title, 3);
    }

    public SelectableItemFieldsBinding(android.view.View view) {
        // The four slots are 0 for the root layout, 1 for the radio button, 2 for the icon and 3
        // for the title, matching VIEW_IDS.
        this(view, mapBindings(view, 4, null, VIEW_IDS));
    }

    private SelectableItemFieldsBinding(android.view.View view, Object[] views) {
        super(null, view, (androidx.appcompat.widget.AppCompatImageView) views[2], (androidx.appcompat.widget.AppCompatRadioButton) views[1], (androidx.appcompat.widget.AppCompatTextView) views[3], (androidx.constraintlayout.widget.ConstraintLayout) views[0]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The callback is created before invalidateAll, so the field is already set when
        // executeBindings installs it.
        this.clickListener = new app.ui.listener.ClickCallback(1, 0, this);
        invalidateAll();
    }

    @Override
    public void onClick(int i) {
        app.device.ui.Navigation item = this.item;
        app.navigation2.AppSelectionAdapter appSelectionAdapter = this.viewModel;
        // With no view model, a click does nothing. With one, a null item makes checkNotNull throw
        // before selectMapType is reached.
        if (appSelectionAdapter != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(item, "item");
            appSelectionAdapter.viewModel.selectMapType(item.mapType);
            appSelectionAdapter.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 8) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
