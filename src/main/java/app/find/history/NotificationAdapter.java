/*
 * Shows notification history rows, where each HistoryUiData becomes one row with a message and a
 * formatted timestamp. onCreateViewHolder inflates item_notification_history and binds its two
 * text views into a NotificationViewHolder. onBindViewHolder picks a string resource from
 * historyType, and for some types also from tabType, units or fromNode. It then fills that
 * resource with the user name, geofence location or device name. Names come through the holder's
 * nameOrDefault and resolveDeviceName, which substitute a default label when empty. The list and
 * its diffing belong to the ListAdapter base, fed by the ItemCallback given to the constructor.
 */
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
import com.samsung.android.app.find.R;

public final class NotificationAdapter extends ListAdapter {
    /**
     * A shared callback instance; the adapter itself diffs with whatever ItemCallback its
     * constructor receives.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(21);

    public NotificationAdapter(DiffUtil.ItemCallback differConfig) {
        super(differConfig);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the item's hashCode widened to long, so items with equal hash codes report the
        // same id.
        return ((HistoryUiData) getCurrentList().get(position)).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but NotificationViewHolder.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // checkNotNullExpressionValue throws if the current list holds a null item.
        HistoryUiData historyUiData = (HistoryUiData) obj;
        ItemNotificationHistoryBinding nearbyRepository = notificationViewHolder.binding;
        Context context = nearbyRepository.root.getContext();
        TextView messageView = nearbyRepository.message;
        // historyType and tabType go into string switches, which throw NullPointerException when
        // null. units is only compared with areEqual, which accepts null.
        String historyType = historyUiData.historyType;
        String units = historyUiData.units;
        String tabType = historyUiData.tabType;
        String geofenceLocation = historyUiData.geofenceLocation;
        // Stays empty for an unknown historyType, and for LOCATION_CHECK or SHARE_RECEIVE with a
        // tabType other than PEOPLE, DEVICES or ITEMS, so the row shows a blank message.
        String message = "";
        switch (historyType) {
            case "FAMILY_SHARE_REJECT":
                // FAMILY_SHARE_REJECT and RECEIVE_SHARE_UPDATE_REJECT share this resource, so
                // editing it changes both messages.
                message = notificationViewHolder.getContext().getString(R.string.notification_people_share_requested, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_ARRIVED":
                // Geofence cases pass two format arguments in the order user name, then
                // geofenceLocation. geofenceLocation is passed as is, with no default when empty.
                message = notificationViewHolder.getContext().getString(R.string.history_geofence_arrived, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_EXIT":
                message = notificationViewHolder.getContext().getString(R.string.history_geofence_send_exit, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_ACCEPT":
                message = notificationViewHolder.getContext().getString(R.string.history_receive_share_accept, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_UPDATE_ACCEPT":
                // Same resource as FAMILY_SHARE_ACCEPT and the PEOPLE branch of SHARE_RECEIVE.
                message = notificationViewHolder.getContext().getString(R.string.notification_people_share_started, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "LOCATION_CHECK":
                // LOCATION_CHECK wording depends on the tab. PEOPLE names only the user, while
                // DEVICES and ITEMS add the device or item name from resolveDeviceName.
                switch (tabType) {
                    case "PEOPLE":
                        message = notificationViewHolder.getContext().getString(R.string.history_location_check_people, notificationViewHolder.nameOrDefault(historyUiData.userName));
                        Intrinsics.checkNotNull(message);
                        break;
                    case "DEVICES":
                    case "ITEMS":
                        message = notificationViewHolder.getContext().getString(R.string.history_location_check_device, notificationViewHolder.nameOrDefault(historyUiData.userName), notificationViewHolder.resolveDeviceName(historyUiData));
                        Intrinsics.checkNotNull(message);
                        break;
                    default:
                        break;
                }
                break;
            case "GEOFENCING_SEND_SET_ENTER":
                message = notificationViewHolder.getContext().getString(R.string.geofence_sent_arrived, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_REJECT":
                message = notificationViewHolder.getContext().getString(R.string.history_receive_share_reject, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "RECEIVE_SHARE_UPDATE_REJECT":
                message = notificationViewHolder.getContext().getString(R.string.notification_people_share_requested, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SET_EXIT":
                // GEOFENCING_SET_* cases use the geofence_received_* resources and
                // GEOFENCING_SEND_SET_* cases use geofence_sent_*. GEOFENCING_ARRIVED, SEND_EXIT,
                // SEND_ENTER and LEFT use history_geofence_* resources.
                message = notificationViewHolder.getContext().getString(R.string.geofence_received_left, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_ACCEPT":
                message = notificationViewHolder.getContext().getString(R.string.history_share_accept, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_SET_ALL":
                message = notificationViewHolder.getContext().getString(R.string.geofence_sent_changed, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SEND_SET_EXIT":
                message = notificationViewHolder.getContext().getString(R.string.geofence_sent_left, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_SET_ENTER":
                message = notificationViewHolder.getContext().getString(R.string.geofence_received_arrived, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_REJECT":
                message = notificationViewHolder.getContext().getString(R.string.history_share_reject, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "GEOFENCING_LEFT": {
                // Only this case and the unsided NOTIFY_FOUND messages pass through naturalizeText
                // before display.
                String string = notificationViewHolder.getContext().getString(R.string.history_geofence_left, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                message = p.KoreanParticles.naturalizeText(string);
                break;
            }
            case "GEOFENCING_SEND_ENTER":
                message = notificationViewHolder.getContext().getString(R.string.history_geofence_send_enter, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "NOTIFY_FOUND": {
                String resolveDeviceName = notificationViewHolder.resolveDeviceName(historyUiData);
                // Chooses among six resources. fromNode picks the new-sign-in family; then units
                // "L" or "R" picks the left or right variant, and anything else, null included,
                // picks the plain one. fromNode false with units "R" gives notify_me_found_right;
                // fromNode true with units "LR" gives notify_me_found_new_sign_in.
                int resId = historyUiData.fromNode ? Intrinsics.areEqual(units, "L") ? R.string.notify_me_found_left_new_sign_in : Intrinsics.areEqual(units, "R") ? R.string.notify_me_found_right_new_sign_in : R.string.notify_me_found_new_sign_in : Intrinsics.areEqual(units, "L") ? R.string.notify_me_found_left : Intrinsics.areEqual(units, "R") ? R.string.notify_me_found_right : R.string.notify_me_found;
                // Only the unsided resources take the device name as an argument; the "L" and "R"
                // strings are fetched with no format arguments.
                if (!Intrinsics.areEqual(units, "L") && !Intrinsics.areEqual(units, "R")) {
                    String string = notificationViewHolder.getContext().getString(resId, resolveDeviceName);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    message = p.KoreanParticles.naturalizeText(string);
                    break;
                }
                message = notificationViewHolder.getContext().getString(resId);
                Intrinsics.checkNotNull(message);
                break;
            }
            case "GEOFENCING_SET_ALL":
                message = notificationViewHolder.getContext().getString(R.string.geofence_received_changed, notificationViewHolder.nameOrDefault(historyUiData.userName), geofenceLocation);
                Intrinsics.checkNotNull(message);
                break;
            case "LEFT_BEHIND_ALERT":
                // Only the exact value "LR" selects the both-sides message; "L", "R", null or
                // anything else use the single message. The raw deviceName is passed, without the
                // default-name fallback used elsewhere.
                if (Intrinsics.areEqual(units, "LR")) {
                    message = notificationViewHolder.getContext().getString(R.string.history_left_behind_both, historyUiData.deviceName);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    break;
                }
                message = notificationViewHolder.getContext().getString(R.string.history_left_behind, historyUiData.deviceName);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                break;
            case "FAMILY_SHARE_ACCEPT":
                message = notificationViewHolder.getContext().getString(R.string.notification_people_share_started, notificationViewHolder.nameOrDefault(historyUiData.userName));
                Intrinsics.checkNotNull(message);
                break;
            case "SHARE_RECEIVE":
                // PEOPLE reuses the share-started message. DEVICES and ITEMS use the device-shared
                // message with the user and the resolved device or item name.
                switch (tabType) {
                    case "PEOPLE":
                        message = notificationViewHolder.getContext().getString(R.string.notification_people_share_started, notificationViewHolder.nameOrDefault(historyUiData.userName));
                        Intrinsics.checkNotNull(message);
                        break;
                    case "DEVICES":
                    case "ITEMS":
                        message = notificationViewHolder.getContext().getString(R.string.notification_device_shared_message, notificationViewHolder.nameOrDefault(historyUiData.userName), notificationViewHolder.resolveDeviceName(historyUiData));
                        Intrinsics.checkNotNull(message);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // setText runs once after the switch, so each case only has to assign message.
        messageView.setText(message);
        TextView timestampView = nearbyRepository.timestamp;
        Intrinsics.checkNotNull(context);
        // The timestamp is set for every row, including rows whose message stayed empty.
        timestampView.setText(TimeUtil.formatDateTime(context, historyUiData.timeStamp));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_history, viewGroup, false);
        // missingId tracks the view being looked up, so the exception names whichever of message
        // or timestamp was absent first.
        int missingId = R.id.message;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.message);
        if (appCompatTextView != null) {
            missingId = R.id.timestamp;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.timestamp);
            if (appCompatTextView2 != null) {
                return new NotificationViewHolder(new ItemNotificationHistoryBinding((ConstraintLayout) inflate, appCompatTextView, appCompatTextView2));
            }
        }
        // Reached only when a required view is missing. The layout must contain both R.id.message
        // and R.id.timestamp as AppCompatTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
