package com.samsung.android.app.find.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/item_notification_history: one row of the notification history list
 * (NotificationAdapter), its message and its time.
 */
public final class ItemNotificationHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView message;
    public final AppCompatTextView timestamp;

    public ItemNotificationHistoryBinding(ConstraintLayout root, AppCompatTextView message, AppCompatTextView timestamp) {
        this.root = root;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
