/*
 * Holds one notification-history row binding and supplies its display names, falling back to the
 * notification_default_name resource when a name is missing.
 */
package app.find.history;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.databinding.ItemNotificationHistoryBinding;
import app.device.ui.HistoryUiData;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ItemNotificationHistoryBinding binding;

    public NotificationViewHolder(ItemNotificationHistoryBinding nearbyRepository) {
        super(nearbyRepository.root);
        this.binding = nearbyRepository;
    }

    /**
     * Returns str unchanged unless it is null or empty; both "" and null give the default label.
     */
    public final String nameOrDefault(String str) {
        if (str != null && str.length() != 0) {
            return str;
        }
        String string = getContext().getString(R.string.notification_default_name);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * DEVICES reads deviceName and ITEMS reads itemName. Any other tab, PEOPLE included, yields
     * the default label, as does a null or empty name. Tab values are compared exactly, so a
     * lower-case "devices" falls to the default.
     */
    public final String resolveDeviceName(HistoryUiData historyUiData) {
        String name;
        String tabType = historyUiData.tabType;
        if (Intrinsics.areEqual(tabType, "DEVICES")) {
            name = historyUiData.deviceName;
        } else if (Intrinsics.areEqual(tabType, "ITEMS")) {
            name = historyUiData.itemName;
        } else {
            name = null;
        }
        if (name == null || name.length() == 0) {
            String string = getContext().getString(R.string.notification_default_name);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            name = string;
        }
        return name;
    }

    public final Context getContext() {
        return this.binding.root.getContext();
    }
}
