package app.find.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.databinding.ItemNotificationHistoryBinding;
import app.devicedetail.DiffItemCallback;
import app.device.ui.HistoryUiData;
import kotlin.jvm.internal.Intrinsics;
import app.permission.TimeUtil;
import androidx.viewbinding.ViewBindings;

/**
 * The stable id is the item's hashCode, so two equal items share an id and stay stable across
 * equal rebuilds.
 */
public final class NotificationAdapter extends ListAdapter {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(21);

    public NotificationAdapter(DiffUtil.ItemCallback differConfig) {
        super(differConfig);
    }

    @Override
    public final long getItemId(int position) {
        return ((HistoryUiData) getCurrentList().get(position)).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        HistoryUiData historyUiData = (HistoryUiData) obj;
        ItemNotificationHistoryBinding nearbyRepository = notificationViewHolder.binding;
        Context context = ((ConstraintLayout) nearbyRepository.root).getContext();
        TextView messageView = (AppCompatTextView) nearbyRepository.message;
        String historyType = historyUiData.historyType;
        String units = historyUiData.units;
        String tabType = historyUiData.tabType;
        String geofenceLocation = historyUiData.geofenceLocation;
        String message = "";
        // A history type that matches no case leaves the message empty, and the text is cleared.
        // It is never left stale from a recycled row.
        switch (historyType) {
            case "FAMILY_SHARE_REJECT":
                // This type uses the same string as RECEIVE_SHARE_UPDATE_REJECT.
                message = notificationViewHolder.getContext().getString(2131887146, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_ARRIVED":
                message = notificationViewHolder.getContext().getString(2131886461, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_EXIT":
                message = notificationViewHolder.getContext().getString(2131887148, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_ACCEPT":
                message = notificationViewHolder.getContext().getString(2131887142, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_UPDATE_ACCEPT":
                message = notificationViewHolder.getContext().getString(2131887145, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "LOCATION_CHECK":
                // In a tab other than PEOPLE, DEVICES or ITEMS the message stays empty.
                switch (tabType) {
                    case "PEOPLE":
                        message = notificationViewHolder.getContext().getString(2131886337, notificationViewHolder.nameOrDefault(historyUiData.userName));
                        Intrinsics.checkNotNull(message);
                        break;
                    case "DEVICES":
                    case "ITEMS":
                        message = notificationViewHolder.getContext().getString(2131886336, notificationViewHolder.nameOrDefault(historyUiData.userName), notificationViewHolder.resolveDeviceName(historyUiData));
                        Intrinsics.checkNotNull(message);
                        break;
                    default:
                        break;
                }
                break;
            case "GEOFENCING_SEND_SET_ENTER":
                message = notificationViewHolder.getContext().getString(2131887229, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_REJECT":
                message = notificationViewHolder.getContext().getString(2131887143, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_UPDATE_REJECT":
                message = notificationViewHolder.getContext().getString(2131887146, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SET_EXIT":
                message = notificationViewHolder.getContext().getString(2131887141, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_ACCEPT":
                message = notificationViewHolder.getContext().getString(2131887133, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_SET_ALL":
                message = notificationViewHolder.getContext().getString(2131887230, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_SET_EXIT":
                message = notificationViewHolder.getContext().getString(2131887231, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SET_ENTER":
                message = notificationViewHolder.getContext().getString(2131887137, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_REJECT":
                message = notificationViewHolder.getContext().getString(2131887149, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_LEFT": {
                String string = notificationViewHolder.getContext().getString(2131886464, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // This string goes through an extra transform before it is shown, and NOTIFY_FOUND
                // does the same for its plain case.
                message = p.b_2.naturalizeText(string);
                break;
            }
            case "GEOFENCING_SEND_ENTER":
                message = notificationViewHolder.getContext().getString(2131887147, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "NOTIFY_FOUND": {
                String resolveDeviceName = notificationViewHolder.resolveDeviceName(historyUiData);
                // The string is chosen by fromNode and by units: "L", "R" or anything else. Only
                // the last choice takes the device name.
                int resId = historyUiData.fromNode ? Intrinsics.areEqual(units, "L") ? 2131886791 : Intrinsics.areEqual(units, "R") ? 2131886792 : 2131886790 : Intrinsics.areEqual(units, "L") ? 2131886793 : Intrinsics.areEqual(units, "R") ? 2131886794 : 2131886789;
                if (!Intrinsics.areEqual(units, "L") && !Intrinsics.areEqual(units, "R")) {
                    String string = notificationViewHolder.getContext().getString(resId, resolveDeviceName);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    message = p.b_2.naturalizeText(string);
                    break;
                }
                message = notificationViewHolder.getContext().getString(resId);
                Intrinsics.checkNotNull(message);
                break;
            }
            case "GEOFENCING_SET_ALL":
                message = notificationViewHolder.getContext().getString(2131887138, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "LEFT_BEHIND_ALERT":
                // The text uses deviceName as given, with no fallback, so it may be null.
                if (Intrinsics.areEqual(units, "LR")) {
                    message = notificationViewHolder.getContext().getString(2131886507, historyUiData.deviceName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                }
                message = notificationViewHolder.getContext().getString(2131886508, historyUiData.deviceName);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                break;
            case "FAMILY_SHARE_ACCEPT":
                // FAMILY_SHARE_ACCEPT, RECEIVE_SHARE_UPDATE_ACCEPT and PEOPLE SHARE_RECEIVE all
                // share one string.
                message = notificationViewHolder.getContext().getString(2131887145, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_RECEIVE":
                switch (tabType) {
                    case "PEOPLE":
                        message = notificationViewHolder.getContext().getString(2131887145, notificationViewHolder.nameOrDefault(historyUiData.userName));
                        Intrinsics.checkNotNull(message);
                        break;
                    case "DEVICES":
                    case "ITEMS":
                        message = notificationViewHolder.getContext().getString(2131886353, notificationViewHolder.nameOrDefault(historyUiData.userName), notificationViewHolder.resolveDeviceName(historyUiData));
                        Intrinsics.checkNotNull(message);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        messageView.setText(message);
        TextView timestampView = (AppCompatTextView) nearbyRepository.timestamp;
        Intrinsics.checkNotNull(context);
        timestampView.setText(TimeUtil.formatDateTime(context, historyUiData.timeStamp));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427479, viewGroup, false);
        // Remembers which view id is being checked, so the exception names the one that was
        // missing.
        int missingId = 2131231315;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131231315);
        if (appCompatTextView != null) {
            missingId = 2131231316;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131231316);
            if (appCompatTextView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                return new NotificationViewHolder(new ItemNotificationHistoryBinding(constraintLayout, appCompatTextView, appCompatTextView2));
            }
        }
        // Reached when either text view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
