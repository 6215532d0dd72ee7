/*
 * Binds one notification item into its row. The item goes to the data binding, and footer and
 * message texts are chosen by whether dataType is share. The status text shows the creation time,
 * as a clock time when it falls on the current day and as day and month otherwise.
 */
package ui.notifications;

import app.ui.binding.ButtonPairBaseBinding;
import app.ui.binding.ProgressButtonsBinding;
import app.device.ui.NotificationUiData;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.text.format.DateFormat;
import android.widget.SemTextView;
import com.samsung.android.app.find.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final ButtonPairBaseBinding binding;

    public NotificationViewHolder(ButtonPairBaseBinding buttonPairBaseBinding) {
        // The binding's root view becomes the holder's itemView.
        super(buttonPairBaseBinding.root);
        this.binding = buttonPairBaseBinding;
    }

    public final void bind(NotificationUiData notificationUiData) {
        ButtonPairBaseBinding buttonPairBaseBinding = this.binding;
        // The binding must be a ProgressButtonsBinding at runtime, or this cast throws.
        ProgressButtonsBinding progressButtonsBinding = (ProgressButtonsBinding) buttonPairBaseBinding;
        progressButtonsBinding.viewModel = notificationUiData;
        // The dirty bit is set under the binding's own lock; the property change is then announced
        // and a rebind requested.
        synchronized (progressButtonsBinding) {
            progressButtonsBinding.dirtyFlags |= 1;
        }
        progressButtonsBinding.notifyPropertyChanged(30);
        progressButtonsBinding.requestRebind();
        this.binding.statusText.setSelected(true);
        SemTextView.semSetButtonShapeEnabled(this.binding.secondaryButton, true);
        SemTextView.semSetButtonShapeEnabled(this.binding.primaryButton, true);
        ButtonPairBaseBinding buttonPairBaseBinding2 = this.binding;
        AppCompatTextView footerText = buttonPairBaseBinding2.footerText;
        // Only dataType share gets the request footer. Every other value, null included, gets the
        // invited footer, since areEqual compares null-safely.
        footerText.setText(Intrinsics.areEqual(notificationUiData.dataType, "share") ? footerText.getContext().getString(R.string.get_member_notification_request_footer_message) : footerText.getContext().getString(R.string.get_member_notification_invited_footer_message));
        AppCompatTextView secondaryText = buttonPairBaseBinding2.secondaryText;
        String inviteName = notificationUiData.name;
        // A name that is empty or only whitespace is replaced by the joiounit string.
        if (kotlin.text.StringsKt.isBlank(inviteName)) {
            inviteName = secondaryText.getContext().getString(R.string.joiounit);
            Intrinsics.checkNotNullExpressionValue(inviteName, "getString(...)");
        }
        // The request message fills three placeholders with the name; the invited message fills
        // one.
        secondaryText.setText(Intrinsics.areEqual(notificationUiData.dataType, "share") ? secondaryText.getContext().getString(R.string.get_member_request_notification_message, inviteName, inviteName, inviteName) : secondaryText.getContext().getString(R.string.get_member_invited_notification_message, inviteName));
        AppCompatTextView statusText = this.binding.statusText;
        Context context = statusText.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        long notificationTime = notificationUiData.createdTime;
        // The notification time and the current time are both rendered with this day, month and
        // year pattern in the default locale and time zone, so equal strings mean the same
        // calendar day.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yyyy"), Locale.getDefault());
        // date stays empty unless the final format succeeds, which leaves statusText blank.
        String date = "";
        String currentTime = "";
        try {
            // format() does not declare ParseException; this keeps the handler legal
            if (false) {
                throw (ParseException) null;
            }
            currentTime = dateFormat.format(new Date(notificationTime));
        } catch (ParseException e) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logError("TimeUtil", "getNotificationLocalTime, notificationTime", String.valueOf(e.getMessage()));
        }
        String systemTime = "";
        try {
            if (false) {
                throw (ParseException) null;
            }
            systemTime = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        } catch (ParseException e2) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logError("TimeUtil", "getNotificationLocalTime, SystemTime", String.valueOf(e2.getMessage()));
        }
        try {
            if (false) {
                throw (ParseException) null;
            }
            // Example: a same-day notification at 14:05 shows as 14:05 on a 24-hour device, or
            // 2:05 PM in an English locale on a 12-hour one. A notification from any other day,
            // past or future, shows the locale's day and short month.
            String pattern = !currentTime.equals(systemTime) ? "d MMM" : DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
            // getBestDateTimePattern rearranges the skeleton to suit the locale, so the shown
            // order may differ from the literal pattern.
            SimpleDateFormat localTimeFormat = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Locale.getDefault());
            String format = localTimeFormat.format(new Date(notificationTime));
            Intrinsics.checkNotNull(format);
            date = format;
        } catch (ParseException e3) {
            Logger2 logger3 = Logger2.INSTANCE;
            Logger2.logError("TimeUtil", "getNotificationLocalTime", String.valueOf(e3.getMessage()));
        }
        AppCompatTextView appCompatTextView4 = this.binding.statusText;
        appCompatTextView4.setText(date);
    }
}
