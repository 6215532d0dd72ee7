/*
 * Runs once after the next layout of a view, then asks DeviceListAdapter2 to scroll smoothly to
 * the stored position, passing the stored item's expandedCount.
 */
package app.devices;

import android.view.View;
import app.device.ui.BaseUiItem;

public final class ScrollOnLayoutListener implements View.OnLayoutChangeListener {
    public final DeviceListAdapter2 host;
    public final int position;

    public final BaseUiItem item;

    public ScrollOnLayoutListener(DeviceListAdapter2 deviceListAdapter2, int position, BaseUiItem baseUiItem) {
        this.host = deviceListAdapter2;
        this.position = position;
        this.item = baseUiItem;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself first, so later layout passes do not trigger the scroll
        // again.
        view.removeOnLayoutChangeListener(this);
        int expandedCount = this.item.getState().expandedCount;
        DeviceListAdapter2.scrollToPositionSmoothly(this.host, this.position, expandedCount);
    }
}
