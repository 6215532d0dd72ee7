/*
 * Stateless helpers that turn device state into display text and view properties. Labels and
 * subtitles are built from status flags, nickname and distance, with several falling back to the
 * scanning_your_area string when there is nothing to show. Availability checks read DeviceUiData,
 * and relative times come from formatTimeAgo, which setTimeAgoText reuses. The view setters adjust
 * backgrounds, text size, dates, notice titles, presence icons, dividers, heights and widths,
 * reading Context resources and the default Locale on each call.
 */
package app.ui;

import android.util.TypedValue;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.notice.Notice;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.widget.GridItem;

import app.consent.ui.DividerDecoration;
import app.device.ui.DeviceUiData;
import app.device.ui.LocationViewModel;
import app.permission.TimeUtil;
import app.util.ScreenUtil;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceViewUtils {
    /**
     * Checks run in a fixed order: offline wins over everything, then selection, then nickname.
     * Example: online, not selected, nickname "Kitchen", distance "2 m" gives "Kitchen", a space,
     * the separator, a space, and "2 m".
     */
    public static String buildDeviceLabel(Context context, boolean isOnline, String nickname, boolean isSelected, String distance, boolean isUnknown) {
        if (!isOnline) {
            String unlinkedStatus = context.getString(R.string.device_label_unlinked);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unlinkedStatus, "getString(...)");
            return unlinkedStatus;
        }

        if (isSelected) {
            // A selected device shows the offline label only when it is also unknown, otherwise
            // the active label.
            if (isUnknown) {
                String offlineStatus = context.getString(R.string.device_label_offline);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(offlineStatus, "getString(...)");
                return offlineStatus;
            }
            String activeStatus = context.getString(R.string.device_label_active);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activeStatus, "getString(...)");
            return activeStatus;
        }

        if (nickname != null && nickname.length() != 0) {
            if (distance != null && distance.length() != 0) {
                String separator = context.getString(R.string.text_separator);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(separator, "getString(...)");
                return new StringBuilder().append(nickname).append(" ").append(separator).append(" ").append(distance).toString();
            }

            return nickname;
        }

        String defaultLabel = context.getString(R.string.scanning_your_area);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultLabel, "getString(...)");
        return defaultLabel;
    }
    /**
     * Both strings must be non-null because their length is read directly. An empty deviceName
     * yields scanning_your_area even when the distance text is present; for example, "Tag" with an
     * empty second string gives just "Tag".
     */
    public static String buildSubtitle(AppCompatTextView view, String deviceName, String combinedDistanceAndTimestamp) {
        String joinedString = null;

        if (deviceName.length() > 0) {
            String finalSubtitle = deviceName;

            if (combinedDistanceAndTimestamp.length() > 0) {
                String dashSeparator = view.getContext().getString(R.string.text_separator);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dashSeparator, "getString(...)");
                finalSubtitle = deviceName + " " + dashSeparator + " " + combinedDistanceAndTimestamp;
            }
            joinedString = finalSubtitle;
        }
        if (joinedString != null) {
            return joinedString;
        }

        String noAddressText = view.getContext().getString(R.string.scanning_your_area);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noAddressText, "getString(...)");
        return noAddressText;
    }
    /**
     * True only for a non-null, non-current device whose location can be shown and whose address
     * is null or non-blank. A wearable that reports ONLINE also needs a D2D connection, so an
     * ONLINE watch that is not connected counts as unavailable.
     */
    public static boolean isDeviceAvailable(DeviceUiData deviceUiState) {
        if (deviceUiState != null) {
            LocationViewModel deviceLocationState = deviceUiState.deviceState;

            if (!deviceUiState.isCurrent && deviceUiState.canShowLocation()) {
                String addressName = (String) deviceLocationState.addressState.get();
                // A null address passes this check, while a blank one such as "  " fails it.
                if (addressName == null || !StringsKt.isBlank(addressName)) {
                    if (!deviceUiState.deviceModel.getDeviceType().isWearableDevice()
                            || deviceLocationState.presenceState.get() != PresenceType.ONLINE
                            || deviceUiState.d2dState.isConnected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public static boolean isDeviceActive(DeviceUiData deviceUiState) {
        if (deviceUiState != null) {
            LocationViewModel deviceLocationState = deviceUiState.deviceState;

            // areEqual against Boolean.TRUE makes null states count as false, so ring and
            // nearby-search support must both be explicitly true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(deviceLocationState.ringAvailableState.get(), Boolean.TRUE) &&
                    deviceUiState.canShowLocation() &&
                    kotlin.jvm.internal.Intrinsics.areEqual(deviceLocationState.searchNearbySupportState.get(), Boolean.TRUE)) {
                return true;
            }
        }
        return false;
    }
    /**
     * timestamp is epoch milliseconds as a decimal string; Long.parseLong throws
     * NumberFormatException on anything else.
     */
    public static String formatTimeAgo(Context context, String timestamp) {
        if (timestamp != null && timestamp.length() != 0) {
            long diffMillis = System.currentTimeMillis() - Long.parseLong(timestamp);
            // Integer division truncates: 59999 ms gives 0 minutes, which shows just now, and
            // 150000 ms gives 2 minutes. A future timestamp gives a negative difference, which
            // also shows just now.
            long diffMinutes = diffMillis / 60000L;

            if (diffMinutes < 1L) {
                String justNow = context.getString(R.string.add_accessory_to_setting_just_now);
                kotlin.jvm.internal.Intrinsics.checkNotNull(justNow);
                return justNow;
            }

            if (diffMinutes < 60L) {
                Object[] args = { Long.valueOf(diffMinutes) };
                // The cast to int cannot overflow here because diffMinutes is below 60; the same
                // count both picks the plural form and fills the format argument.
                String minutesAgo = context.getResources().getQuantityString(R.plurals.n_mins_ago, (int) diffMinutes, args);
                kotlin.jvm.internal.Intrinsics.checkNotNull(minutesAgo);
                return minutesAgo;
            }

            // One hour or more falls through to a formatted local time.
            return TimeUtil.formatLocalTime(context, timestamp);
        } else {
            String defaultTime = context.getString(R.string.scanning_your_area);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultTime, "getString(...)");
            return defaultTime;
        }
    }
    public static final void setItemBackground(GridItem view, Drawable background) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The drawable goes on the inner click area, not on the GridItem itself.
        ConstraintLayout clickArea = view.findViewById(R.id.search_device_click_area);
        clickArea.setBackground(background);
    }
    /**
     * Caps font scaling at maxScale. The current pixel size is divided by density times fontScale
     * to get a base size in dp, which is rescaled by the smaller of fontScale and maxScale.
     * Example: 42 px at density 3 and fontScale 1.4 gives base 10; with maxScale 1.2 that becomes
     * 12 dp, or 36 px.
     */
    public static final void setScaledTextSize(TextView view, float maxScale) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        float originalTextSize = view.getTextSize();
        float currentFontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;

        float baseTextSizePixels = originalTextSize / (density * currentFontScale);
        float targetTextSizePixels;

        if (currentFontScale > maxScale) {
            targetTextSizePixels = baseTextSizePixels * maxScale;
        } else {
            targetTextSizePixels = baseTextSizePixels * currentFontScale;
        }
        // The value is in dp and is set as COMPLEX_UNIT_DIP, so the platform applies density but
        // not the font scale again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, targetTextSizePixels);
    }
    public static final void setDateText(AppCompatTextView view, long timestamp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        String formattedDate;

        // A timestamp of 0 clears the text.
        if (timestamp == 0L) {
            formattedDate = "";
        } else {
            // 4 & 2 is zero, so the year, month and day skeleton is the one used.
            String datePattern = (4 & 2) != 0 ? "MMM d, h:mm:ss a" : "yyyy MMM d";

            // getBestDateTimePattern reorders the skeleton to suit the locale, for example month,
            // day, then year for US English.
            String bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), datePattern);
            SimpleDateFormat dateFormatter = new android.icu.text.SimpleDateFormat(bestPattern);

            formattedDate = dateFormatter.format(Long.valueOf(timestamp));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        }
        view.setText(formattedDate);
    }
    public static final void setNoticeTitle(AppCompatTextView view, Notice notice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        String localizedTitle = "";

        if (notice != null) {
            String languageTag = Locale.getDefault().toLanguageTag();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
            String languageCode = Locale.getDefault().getLanguage();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(languageCode, "getLanguage(...)");

            // Both the full language tag and the bare language code are passed so the notice can
            // match either.
            String noticeTitle = notice.getLocalizedTitle(languageTag, languageCode);
            // A null notice or a missing title leaves the text empty.
            localizedTitle = noticeTitle != null ? noticeTitle : "";
        }
        view.setText(localizedTitle);
    }
    public static final void setPresenceIcon(AppCompatImageView view, PresenceType presence) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        Drawable icon;
        // Anything other than ONLINE, including null, gets the offline icon.
        if (presence == PresenceType.ONLINE) {
            icon = ContextCompat.getDrawable(view.getContext(), R.drawable.presence_online_icon);
        } else {
            icon = ContextCompat.getDrawable(view.getContext(), R.drawable.presence_offline_icon);
        }

        view.setImageDrawable(icon);
    }
    public static final void addSpacingDecoration(RecyclerView view, Float dividerHeight, Float startPadding, Float endPadding, Integer dividerColor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        // Each null argument takes a default: height from the divider dimension, both paddings 0,
        // and color from the divider color resource.
        float height = dividerHeight != null
                ? dividerHeight.floatValue()
                : view.getContext().getResources().getDimension(R.dimen.list_divider_height);

        float start = startPadding != null
                ? startPadding.floatValue()
                : 0f;

        float end = endPadding != null
                ? endPadding.floatValue()
                : 0f;

        int color = dividerColor != null
                ? dividerColor.intValue()
                : view.getContext().getColor(R.color.list_divider_color);

        // Each call adds another decoration alongside any already attached.
        view.addItemDecoration(new DividerDecoration(height, start, end, color));
    }
    public static final void setTimeAgoText(AppCompatTextView view, String timestamp, String nickname) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        String timeAgoText = "";

        // The time is shown only when a nickname is present; otherwise the text is cleared.
        if (nickname != null && nickname.length() != 0) {
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            timeAgoText = formatTimeAgo(context, timestamp);
        }
        view.setText(timeAgoText);
    }
    public static final void setProportionalHeight(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is the value ScreenUtil returns for a 0.05 factor.
        int targetHeight = ScreenUtil.INSTANCE.getScreenHeight(view, 0.05d);
        layoutParams.height = targetHeight;
        // Reassigning the layout params makes the view request a new layout with the changed
        // height.
        view.setLayoutParams(layoutParams);
    }
    public static final void setMatchWidth(View view, boolean useConstraintWidth) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A width of 0 only stretches inside a ConstraintLayout with both horizontal sides
        // constrained.
        layoutParams.width = useConstraintWidth ? 0 : -1; // MATCH_CONSTRAINT : MATCH_PARENT
        view.setLayoutParams(layoutParams);
    }
}
