/*
 * Forwards a click on one of a row's two buttons to an adapter callback chosen by which, passing
 * the item captured when the row was bound.
 */
package ui.notifications;

import android.view.View;

import app.device.ui.NotificationUiData;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    // 0 forwards to the accept listener, anything else to the reject listener
    public final int which;
    public final NotificationAdapter adapter;
    public final NotificationUiData item;

    public ItemClickListener(NotificationAdapter adapter, NotificationUiData item, int which) {
        this.which = which;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, not at construction. It must be set
        // by then, or invoke throws NullPointerException.
        switch (which) {
            case 0:
                NotificationUiData notificationUiData = item;
                Function1 cameraChangeListener = adapter.acceptListener;
                cameraChangeListener.invoke(notificationUiData);
                return;
            default:
                NotificationUiData notificationUiData2 = item;
                adapter.rejectListener.invoke(notificationUiData2);
                return;
        }
    }
}
