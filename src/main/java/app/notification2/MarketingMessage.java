/*
 * Drives one marketing message through its persisted display states. Resources are downloaded and
 * unzipped, the server is asked for the message's status, a display time is chosen inside the
 * allowed hours, and the message is then handed to a Notifier or marked failed. Progress is stored
 * in MarketingDatabase as the card's DisplayState and fail count. Each next step is queued with
 * TaskScheduler as an alarm whose bundle carries a "marketing_sub_action" of "download_res",
 * "get_marketing_status", "display" or "listening_start". The public fields hold the message's
 * schedule, caps and filters, and must be filled in before the scheduling methods run, because
 * every time is computed from them. Failures are reported through changeToFail, which records
 * feedback and deletes the message's resource directory.
 */
package app.notification2;

import app.attrs.SdkUtils;
import com.android.volley.toolbox.Volley;
import app.device2.DeviceInfo;
import app.device2.ResourceUtils;
import app.device2.OptionsPair;
import app.device2.TimeOfDay;
import push.notification.DisplayMessage;
import app.error.ErrorCodeHelpers;
import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.NetworkException;
import app.error2.PermissionException;
import app.error2.ServerException;
import app.error2.StateException;
import app.error2.StorageException;
import app.error2.TimeoutException2;
import app.find.prefs.PrefsStore;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.RequestFuture;
import app.log.Logger2;
import app.network.CachedPayloadRequest;
import app.notification.DefaultSettings;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.policy.OptInPolicy;
import app.pool.StringUtil;
import app.preferences.AppConfig;
import app.preferences.SmpPreferences;
import app.server.StatusInfo;
import app.store.MarketingDatabase;
import app.task.TimeUtils;
import scheduler.AlarmTask;
import scheduler.TaskType;
import app.util3.ServerHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import scheduler.TaskScheduler;
import display.Notifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply isAvailable, which gates downloadResource; create picks the subclass from the
 * marketing type.
 */
public abstract class MarketingMessage {
    /**
     * Notification id passed to Notifier.clearNotification and put in the display bundle as
     * "displayid".
     */
    public final int displayId;
    /**
     * Key for Notifier.of; create passes the marketing type ("1" or "2") here, so it selects the
     * display implementation.
     */
    public final String displayKey;
    public final String messageId;
    public final String messageType;
    /**
     * Epoch millis at which display is planned. It is recomputed by updateDisplayTimeRange,
     * persisted under "expdt", and used as the alarm time for display, status checks and screen-on
     * listening.
     */
    public long expectedDisplayTime;
    /**
     * Display window bounds. They are taken as device-local when timeType is "local"; otherwise
     * getDisplayStartTime and getDisplayEndTime convert them with TimeUtils.toLocalTimeOfDay.
     */
    public int displayStartHour;
    public int displayEndHour;
    public int displayStartMin;
    public int displayEndMin;
    /**
     * Minutes before expectedDisplayTime at which the server status is checked. -1 skips the
     * check, and the value also scales the retry delays in scheduleStatusCheck.
     */
    public int statusCheckOffsetMin;
    /**
     * Passed to the Notifier inside DisplayMessage, converted from local time when timeType is
     * "local".
     */
    public long scheduledTime;
    /**
     * Start and end of the message's validity period in millis, converted with
     * TimeUtils.convertLocalMillis when timeType is "local". endTime is the deadline that
     * isExpired checks.
     */
    public long startTime;
    public long endTime;
    /**
     * Do-not-disturb bounds; a doNotDisturbStartHour of -1 turns the period off in
     * updateDisplayTimeRange.
     */
    public int doNotDisturbStartHour;
    public int doNotDisturbEndHour;
    public int doNotDisturbStartMin;
    public int doNotDisturbEndMin;
    /**
     * Upper bound, in minutes, for the random delay added in randomizeDisplayTime.
     */
    public int randomDelayMinutes;
    /**
     * "local" marks every time field as device-local; any other value, null included, sends them
     * through TimeUtils conversion.
     */
    public String timeType;
    /**
     * Frequency caps: at most freqCapDayLimit displays per freqCapDays days and freqCapHourLimit
     * per freqCapHours hours. -1 marks a field as unset.
     */
    public int freqCapDays;
    public int freqCapDayLimit;
    public int freqCapHours;
    public int freqCapHourLimit;
    public int displayPriority;
    public int channelType;
    /**
     * Install and not-install package requirements, checked at the end of checkDisplayConditions;
     * null skips both checks.
     */
    public MarketingFilter filter;
    /**
     * Minutes before expectedDisplayTime at which screen-on listening starts; zero or less
     * disables it.
     */
    public int screenOnDuration;
    /**
     * Metadata from which SdkUtils.getContentsUrl derives the resource URL and the download
     * feedback info.
     */
    public JSONObject contentsInfo;
    /**
     * When true, display2 shows the message without calling parseResource.
     */
    public boolean skipResourceCheck;
    public boolean isPushLink;
    public JSONObject payload;
    public int retryCount;
    public boolean undeletable;
    /**
     * The status-check retry delay is statusCheckOffsetMin divided by 6, 3 or 2 for fail counts of
     * one (or zero), two and three.
     */
    public static final int[] RETRY_DIVISORS = {6, 3, 2};
    /**
     * Upper bound on any status-check retry delay.
     */
    public static final long MAX_RETRY_DELAY = TimeConstants.HOUR_MILLIS;
    /**
     * Lower bounds for the retry delays, matched to the divisors above by fail count.
     */
    public static final long[] MIN_RETRY_DELAYS = {5 * TimeConstants.MINUTE_MILLIS, 10 * TimeConstants.MINUTE_MILLIS, 15 * TimeConstants.MINUTE_MILLIS};

    public MarketingMessage(String messageId, String messageType, String displayKey, int displayId) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.displayKey = displayKey;
        this.displayId = displayId;
    }

    /**
     * Moves a DISPLAYED card to GONE, deletes its resource directory and cancels its CLEAR and
     * CHECK_NOTIFICATION_CLEARED alarms. When recordClearTime is set, it also stores the current
     * time as the card's "mct" value. A card already GONE is left alone, and any other state is
     * only logged. Once the database is open, the finally block closes it on every path.
     */
    public static void changeToGone(Context context, String messageId, boolean recordClearTime) {
        if (context == null || TextUtils.isEmpty(messageId)) {
            Logger2.errorWithId("e", messageId, "Fail to change to [gone] - invalid params");
            return;
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.errorWithId("e", messageId, "Fail to change to [gone] - db open fail");
            return;
        }
        try {
            DisplayState cardState = database.getCardState(messageId);
            DisplayState displayState = DisplayState.GONE;
            if (displayState.equals(cardState)) {
                return;
            }
            if (DisplayState.DISPLAYED.equals(cardState)) {
                if (recordClearTime) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The write holds the database object's lock, as updateExpectedDisplayTime
                    // also does.
                    synchronized (database) {
                        database.updateCard(currentTimeMillis, "mct", messageId);
                    }
                }
                database.setState(messageId, displayState);
                ResourceUtils.deleteFile(ResourceUtils.resourceDir(context, messageId));
                // Cancelling drops the pending clear and cleared-check alarms keyed by this
                // message id.
                TaskScheduler.cancel(context, new AlarmTask(TaskType.CLEAR, null, messageId));
                TaskScheduler.cancel(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, messageId));
                return;
            }
            Logger2.warnWithId("e", messageId, "Fail to change to [gone] - not displayed/incomp_api");
        } finally {
            database.close();
        }
    }

    /**
     * Maps the marketing type to a subclass: "1" gives MarketingNotification and "2" gives
     * PopupResource. Anything else, null included, is logged and raises PermissionException. The
     * marketing type also becomes the new message's displayKey.
     */
    public static MarketingMessage create(String messageId, String messageType, String marketingType, int displayId) throws PermissionException {
        if ("1".equals(marketingType)) {
            return new MarketingNotification(messageId, messageType, marketingType, displayId);
        }
        if ("2".equals(marketingType)) {
            return new PopupResource(messageId, messageType, marketingType, displayId);
        }
        Logger2.errorWithId("e", messageId, "invalid marketingtype : " + marketingType);
        throw new PermissionException();
    }

    /**
     * Marks a message FAILED, sends feedback with the event and detail, and deletes its resources.
     * This happens only from INCOMP_GET_STATUS_API, INCOMP_RESOURCE or INCOMP_DISPLAY. Any other
     * state, FAILED included, is only logged, so repeated failure reports for one message produce
     * one feedback. Null arguments, an empty id, or an id the database does not hold all return
     * silently.
     */
    public static void changeToFail(Context context, String messageId, PushEventType pushEventType, String detail) {
        DisplayState cardState;
        if (context == null || TextUtils.isEmpty(messageId) || pushEventType == null) {
            return;
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.errorWithId("e", messageId, "db open fail");
            return;
        }
        try {
            if (database.hasMarketing(messageId)) {
                cardState = database.getCardState(messageId);
                if (!DisplayState.INCOMP_GET_STATUS_API.equals(cardState) && !DisplayState.INCOMP_RESOURCE.equals(cardState) && !DisplayState.INCOMP_DISPLAY.equals(cardState)) {
                    Logger2.warnWithId("e", messageId, "Fail to change to [fail] - current state : " + (cardState != null ? cardState.name() : ""));
                    return;
                }
                database.setState(messageId, DisplayState.FAILED);
                FeedbackSender.addFeedback(context, messageId, pushEventType, detail);
                ResourceUtils.deleteFile(ResourceUtils.resourceDir(context, messageId));
                return;
            }
        } finally {
            database.close();
        }
    }

    /**
     * Chooses a new expectedDisplayTime inside an allowed range, stores it and logs it. The
     * allowed ranges are the display window minus do-not-disturb time, which leaves one or two
     * ranges. The reference time is now, or startTime when that is still in the future. Throws
     * TimeoutException2 when do-not-disturb covers the whole window, and NetworkException when the
     * database write fails.
     */
    public final void updateDisplayTimeRange(Context context) throws NetworkException, TimeoutException2 {
        long expectedDisplayTime;
        ArrayList arrayList = new ArrayList();
        TimeOfDay displayStartTime = getDisplayStartTime();
        TimeOfDay displayEndTime = getDisplayEndTime();
        TimeOfDay doNotDisturbStart = new TimeOfDay(this.doNotDisturbStartHour, this.doNotDisturbStartMin);
        TimeOfDay doNotDisturbEnd = new TimeOfDay(this.doNotDisturbEndHour, this.doNotDisturbEndMin);
        String rangeLog = "displayTime in local : [" + displayStartTime.toString() + "~" + displayEndTime.toString() + "), doNotDisturbTime : [" + doNotDisturbStart.toString() + "~" + doNotDisturbEnd.toString() + ")";
        String messageId = this.messageId;
        Logger2.infoWithId("e", messageId, rangeLog);
        // -1 turns do-not-disturb off, so the display window is used unchanged.
        if (this.doNotDisturbStartHour == -1) {
            arrayList.add(new OptionsPair(displayStartTime, displayEndTime));
            Logger2.infoWithId("e", messageId, "doNotDisturbTime is off. display range : " + ((OptionsPair) arrayList.get(0)).toString());
        } else {
            // Cut the do-not-disturb period out of the display window, leaving one or two ranges
            if (TimeUtils.isInRange(displayStartTime, displayEndTime, this.doNotDisturbStartHour, this.doNotDisturbStartMin)) {
                // Both do-not-disturb ends lie in the window. The start-minute comparison keeps a
                // period that merely ends when the window starts out of this branch. Example:
                // window 09:00–21:00 with do-not-disturb 12:00–13:00 gives [09:00,12:00) and
                // [13:00,21:00).
                if (TimeUtils.isInRange(displayStartTime, displayEndTime, this.doNotDisturbEndHour, this.doNotDisturbEndMin) && (displayStartTime.hour * 60) + displayStartTime.minute != (this.doNotDisturbEndHour * 60) + this.doNotDisturbEndMin) {
                    // When the window start is itself inside do-not-disturb, the single allowed
                    // range runs from the do-not-disturb end to its start.
                    if (TimeUtils.isInRange(doNotDisturbStart, doNotDisturbEnd, displayStartTime.hour, displayStartTime.minute)) {
                        arrayList.add(new OptionsPair(doNotDisturbEnd, doNotDisturbStart));
                    } else {
                        arrayList.add(new OptionsPair(displayStartTime, doNotDisturbStart));
                        arrayList.add(new OptionsPair(doNotDisturbEnd, displayEndTime));
                    }
                } else {
                    // Only the do-not-disturb start is in the window, so [window start,
                    // do-not-disturb start) is kept. Example: window 09:00–21:00 with
                    // do-not-disturb 20:00–09:00 gives [09:00,20:00).
                    arrayList.add(new OptionsPair(displayStartTime, doNotDisturbStart));
                }
            } else if (TimeUtils.isInRange(displayStartTime, displayEndTime, this.doNotDisturbEndHour, this.doNotDisturbEndMin) && (displayStartTime.hour * 60) + displayStartTime.minute != (this.doNotDisturbEndHour * 60) + this.doNotDisturbEndMin) {
                arrayList.add(new OptionsPair(doNotDisturbEnd, displayEndTime));
            } else {
                // Neither end is in the window. If the window start is inside do-not-disturb, the
                // period covers the whole window and nothing can be displayed.
                if (TimeUtils.isInRange(doNotDisturbStart, doNotDisturbEnd, displayStartTime.hour, displayStartTime.minute)) {
                    Logger2.error("e", "display not available after applying doNotDisturbTime");
                    throw new TimeoutException2();
                }
                // No overlap, so the window is kept whole.
                arrayList.add(new OptionsPair(displayStartTime, displayEndTime));
            }
            StringBuilder rangeBuilder = new StringBuilder("updated display range : ");
            rangeBuilder.append(((OptionsPair) arrayList.get(0)).toString());
            rangeBuilder.append(arrayList.size() == 2 ? ", " + ((OptionsPair) arrayList.get(1)).toString() : "");
            Logger2.infoWithId("e", messageId, rangeBuilder.toString());
        }
        // Same local conversion as randomizeDisplayTime uses; the calendar starts at now unless
        // startTime is still ahead.
        long startTime = this.startTime;
        if ("local".equals(this.timeType)) {
            startTime = TimeUtils.convertLocalMillis(startTime);
        }
        Calendar calendar = Calendar.getInstance();
        if (System.currentTimeMillis() < startTime) {
            calendar.setTimeInMillis(startTime);
        }
        // With one range, the random time is drawn directly over it.
        if (arrayList.size() == 1) {
            OptionsPair range = (OptionsPair) arrayList.get(0);
            expectedDisplayTime = randomizeDisplayTime(context, range.first, range.second, calendar);
        } else {
            OptionsPair firstRange = (OptionsPair) arrayList.get(0);
            OptionsPair secondRange = (OptionsPair) arrayList.get(1);
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE.
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            TimeOfDay firstEnd = firstRange.second;
            TimeOfDay firstStart = firstRange.first;
            TimeOfDay secondEnd = secondRange.second;
            TimeOfDay secondStart = secondRange.first;
            // The reference time lies between the first range's end and the second range's end.
            // The first range is therefore over for this pass, and only the second is used.
            if (TimeUtils.isInRange(firstEnd, secondEnd, hour, minute)) {
                Logger2.warn("e", "can ignore range " + firstRange.toString() + ". calculate display time with range " + secondRange.toString());
                expectedDisplayTime = randomizeDisplayTime(context, secondStart, secondEnd, calendar);
            } else {
                // Otherwise the two ranges are joined into one. The gap from the first end to the
                // second start (wrapped by 1440 minutes if negative) is added to the calendar and
                // to the first start, and one time is drawn over [shifted first start, second
                // end). Example: [09:00,12:00) and [13:00,21:00) give a 60-minute shift and a draw
                // over [10:00,21:00).
                int shiftMinutes = ((secondStart.hour * 60) + secondStart.minute) - ((firstEnd.hour * 60) + firstEnd.minute);
                if (shiftMinutes < 0) {
                    shiftMinutes += 1440;
                }
                long shiftMillis = shiftMinutes * TimeConstants.MINUTE_MILLIS;
                calendar.setTimeInMillis(calendar.getTimeInMillis() + shiftMillis);
                TimeOfDay shiftedStart = TimeUtils.shift(firstStart, shiftMillis);
                Logger2.warn("e", "shift " + firstStart.toString() + " to " + shiftedStart.toString() + ". shifted:" + shiftMinutes + "(m)");
                expectedDisplayTime = randomizeDisplayTime(context, shiftedStart, secondEnd, calendar);
                // A draw that lands in the gap is moved back by the shift into the first range.
                // Example: 12:30 with a 60-minute shift becomes 11:30.
                if (TimeUtils.isInTimeRange(firstEnd, secondStart, expectedDisplayTime)) {
                    Logger2.warn("e", "calculated display time is not in display time range. shift time back");
                    expectedDisplayTime -= shiftMillis;
                }
            }
        }
        // If this write fails, NetworkException propagates and the log below is skipped, though
        // the field may already hold the new time.
        updateExpectedDisplayTime(context, expectedDisplayTime);
        StringBuilder timeBuilder = new StringBuilder("update expected display time:");
        timeBuilder.append(expectedDisplayTime);
        timeBuilder.append("(");
        timeBuilder.append(TimeUtils.formatMillis(expectedDisplayTime));
        timeBuilder.append(")");
        Logger2.infoWithId("e", messageId, timeBuilder.toString());
    }

    /**
     * Returns the millis at which to display within [rangeStart, rangeEnd). It first moves the
     * calendar into the range, then adds a random delay unless the message is a test one or is in
     * the realtime set. The calendar passed in is modified, and its final time is returned.
     */
    public final long randomizeDisplayTime(Context context, TimeOfDay rangeStart, TimeOfDay rangeEnd, Calendar calendar) {
        long startTime = "local".equals(this.timeType) ? TimeUtils.convertLocalMillis(this.startTime) : this.startTime;
        long displayUntil = getDisplayUntil();
        int randomDelayMinutes = this.randomDelayMinutes;
        // Outside the range, the calendar jumps to the range start on its own day with seconds
        // zeroed; invalid start fields leave the time as it was. If that moment is before
        // startTime or already past, the next day is used.
        if (!TimeUtils.isInRange(rangeStart, rangeEnd, calendar.get(11), calendar.get(12))) {
            int startHour = rangeStart.hour;
            int startMinute = rangeStart.minute;
            if (startHour >= 0 && startHour < 24 && startMinute >= 0 && startMinute < 60) {
                calendar.set(11, startHour);
                calendar.set(12, startMinute);
                calendar.set(13, 0);
            }
            if (calendar.getTimeInMillis() < startTime || calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.setTimeInMillis(calendar.getTimeInMillis() + TimeConstants.DAY_MILLIS);
            }
        }
        boolean isTestType = "test".equals(this.messageType);
        String messageId = this.messageId;
        // A test message has type "test" or an id ending in "test" in any letter case; such
        // messages get no random delay.
        if (!isTestType && (messageId == null || !messageId.toLowerCase().endsWith("test"))) {
            if (PrefsStore.getInstance(context).isInRealtimeSet(messageId)) {
                Logger2.infoWithId("e", messageId, "skip random display : real time marketing");
            } else {
                int endHour = rangeEnd.hour;
                int endMinute = rangeEnd.minute;
                long timeLeft = displayUntil - calendar.getTimeInMillis();
                long minuteMillis = TimeConstants.MINUTE_MILLIS;
                long minTimeLeft = 30L * minuteMillis;
                // A random delay is added only when more than 30 minutes remain before
                // displayUntil, and it never eats into that 30-minute margin.
                if (timeLeft > minTimeLeft) {
                    // randomRange starts as the span from the calendar's time to rangeEnd, plus a
                    // day when rangeEnd falls earlier in the day. It is then capped by
                    // randomDelayMinutes and by timeLeft minus 30 minutes.
                    long hoursToEnd = (endHour - calendar.get(11)) * TimeConstants.HOUR_MILLIS;
                    long randomRange = (endMinute - calendar.get(12)) * minuteMillis + hoursToEnd - calendar.get(13);
                    long delay = 0L;
                    if (randomRange < 0L) {
                        randomRange += TimeConstants.DAY_MILLIS;
                    }
                    long maxDelay = randomDelayMinutes * minuteMillis;
                    if (maxDelay <= randomRange) {
                        randomRange = maxDelay;
                    }
                    long rangeLimit = timeLeft - minTimeLeft;
                    if (randomRange > rangeLimit) {
                        randomRange = rangeLimit;
                    }
                    long secondMillis = TimeConstants.SECOND_MILLIS;
                    // Example: calendar 10:00, rangeEnd 21:00, randomDelayMinutes 60, displayUntil
                    // days away. The 11 hours are capped to 60 minutes, or 3600 seconds, so the
                    // delay is a whole number of seconds in [0,3599]. A range under one second
                    // gives no delay.
                    int rangeSeconds = (int) (randomRange / secondMillis);
                    if (rangeSeconds > 0) {
                        delay = new Random().nextInt(rangeSeconds) * secondMillis;
                    }
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + delay);
                    Logger2.infoWithId("e", messageId,
                            StringUtil.appendToString(new StringBuilder("random display(s):").append(delay / secondMillis).append(", display(m):")
                            .append(delay / minuteMillis).append(", range(m) : [0,"), randomRange / minuteMillis, "]"));
                } else {
                    Logger2.infoWithId("e", messageId, "do not random display. less than 30 min left until ttlEnd");
                }
            }
        } else {
            Logger2.infoWithId("e", messageId, "skip random display : test message");
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Checks whether the message may show now (atCurrentTime) or at expectedDisplayTime. Expired
     * messages are failed. A time inside do-not-disturb or outside the display window triggers a
     * new expectedDisplayTime. The current-time check then reschedules display and returns false,
     * while the planned-time check returns true once the new time is stored and not expired.
     */
    public final boolean isDisplayable(Context context, boolean atCurrentTime) {
        if (isExpired(context)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        if (!atCurrentTime) {
            calendar.setTimeInMillis(this.expectedDisplayTime);
        }
        long timeInMillis = calendar.getTimeInMillis();
        TimeOfDay displayStartTime = getDisplayStartTime();
        TimeOfDay displayEndTime = getDisplayEndTime();
        TimeOfDay doNotDisturbStart = new TimeOfDay(this.doNotDisturbStartHour, this.doNotDisturbStartMin);
        TimeOfDay doNotDisturbEnd = new TimeOfDay(this.doNotDisturbEndHour, this.doNotDisturbEndMin);
        if (TimeUtils.isInTimeRange(doNotDisturbStart, doNotDisturbEnd, timeInMillis) || !TimeUtils.isInTimeRange(displayStartTime, displayEndTime, timeInMillis)) {
            String rangeLog = "not valid display time range. " + TimeUtils.formatHourMinute(calendar.get(11), calendar.get(12)) + " is not in " + getDisplayStartTime().toString() + "~" + getDisplayEndTime().toString();
            Logger2.warnWithId("e", this.messageId, rangeLog);
            try {
                updateDisplayTimeRange(context);
            } catch (NetworkException e) {
                // A database failure while storing the new time fails the message as an internal
                // error.
                markFailed(PushEventType.CLIENT_INTERNAL_ERROR, context, "dberror");
                return false;
            } catch (TimeoutException2 e) {
                // The window is wholly covered by do-not-disturb, so no time can ever qualify.
                markFailed(PushEventType.CONSUME_FAIL, context, "fail_due_to_do_not_disturb_time");
                return false;
            }
            // The recomputed time can lie past displayUntil, in which case isExpired marks the
            // message failed.
            if (isExpired(context)) {
                return false;
            }
            if (atCurrentTime) {
                requestDisplay(context);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true when the notification channel for channelType is not blocked. A blocked
     * channel, or a ServerException from the channel lookup, fails the message with the matching
     * event.
     */
    public final boolean canShowNotification(Context context, int channelType) {
        String messageId = this.messageId;
        try {
            String channel = SmpPreferences.getInstance(context).getChannel(channelType);
            if (!DeviceInfo.isChannelBlocked(context, channel)) {
                return true;
            }
            Logger2.errorWithId("e", messageId, "cannot show notification : disabled notification option");
            markFailed(PushEventType.DISABLE_NOTI_OPTION, context, null);
            return false;
        } catch (ServerException e) {
            Logger2.errorWithId("e", messageId, "cannot show notification : channel not created");
            markFailed(PushEventType.PUSH_CHANNEL_NOT_CREATED, context, null);
            return false;
        }
    }

    /**
     * Only "marketing" messages need opt-in. Under the integrated opt-in policy with a stored uid,
     * the check is skipped. Otherwise the stored "optin" flag decides, read under the preferences
     * object's lock, and a false flag fails the message as DISAGREE.
     */
    public final boolean checkOptIn(Context context) {
        String messageId = this.messageId;
        if (!"marketing".equals(this.messageType)) {
            return true;
        }
        SmpPreferences smpPreferences = SmpPreferences.getInstance(context);
        if (OptInPolicy.INTEGRATED_BASED.equals(smpPreferences.getOptInPolicy()) && !TextUtils.isEmpty(smpPreferences.getUid())) {
            Logger2.infoWithId("e", messageId, "account based opt-in. skip checking opt in");
            return true;
        }
        boolean optIn;
        synchronized (smpPreferences) {
            optIn = smpPreferences.getBoolean("optin");
        }
        if (!optIn) {
            Logger2.warnWithId("e", messageId, "fail to display. currently opt out.");
            markFailed(PushEventType.DISAGREE, context, null);
        }
        return optIn;
    }

    /**
     * Removes the shown notification and, if the card was DISPLAYED, moves it to GONE without
     * recording a clear time. If the database cannot be opened, the notification is not cleared
     * either.
     */
    public void clearDisplayData(Context context) {
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open == null) {
            Logger2.error("e", "fail to clear. db open fail");
            return;
        }
        Notifier displayManager = Notifier.of(this.displayKey);
        if (displayManager != null) {
            displayManager.clearNotification(context, this.displayId);
        }
        // changeToGone opens its own database connection; this one is closed afterwards.
        if (DisplayState.DISPLAYED.equals(open.getCardState(this.messageId))) {
            changeToGone(context, this.messageId, false);
        }
        open.close();
    }

    /**
     * Displays through the Notifier selected by displayKey. With checkConditions true,
     * checkDisplayConditions must pass first, and the flag also travels inside DisplayMessage.
     * Resources are parsed first unless skipResourceCheck is set; a parse failure has already
     * called markFailed.
     */
    public final void display2(Context context, boolean checkConditions) {
        if (!checkConditions || checkDisplayConditions(context)) {
            Notifier displayManager = Notifier.of(this.displayKey);
            String messageId = this.messageId;
            if (displayManager == null) {
                Logger2.errorWithId("e", messageId, "fail to display. displaymanager null");
                markFailed(PushEventType.CLIENT_INTERNAL_ERROR, context, null);
            } else if (this.skipResourceCheck || parseResource(context)) {
                displayManager.display(context, toBundle(), new DisplayMessage("local".equals(this.timeType) ? TimeUtils.convertLocalMillis(this.scheduledTime) : this.scheduledTime, messageId, checkConditions));
            }
        }
    }

    /**
     * Runs the display gates in order: opt-in, frequency caps, display time, install filter, then
     * not-install filter. The first gate that fails returns false. Each gate except
     * isDisplayable's rescheduling path calls markFailed first.
     */
    public boolean checkDisplayConditions(Context context) {
        if (!checkOptIn(context)) {
            return false;
        }
        String messageId = this.messageId;
        // Caps apply only to non-test messages with at least one cap field set. If the database
        // cannot be opened, the caps are skipped.
        if (!"test".equals(this.messageType) && (messageId == null || !messageId.toLowerCase().endsWith("test"))
                && (this.freqCapDays != -1 || this.freqCapDayLimit != -1 || this.freqCapHours != -1 || this.freqCapHourLimit != -1)) {
            MarketingDatabase open = MarketingDatabase.open(context);
            if (open != null) {
                try {
                    // The count for a span of freqCapDays days must stay below freqCapDayLimit;
                    // with a limit of 2 and a count of 2 the message fails. The hourly pair is
                    // then checked the same way.
                    int displayedCount = open.countDisplayedSince(this.freqCapDays * TimeConstants.DAY_MILLIS);
                    int dayLimit = this.freqCapDayLimit;
                    PushEventType pushEventType = PushEventType.FC_LIMIT_OVER;
                    if (dayLimit != -1 && displayedCount >= dayLimit) {
                        Logger2.warnWithId("e", messageId, "over frequency capping rule(day)");
                        markFailed(pushEventType, context, null);
                        return false;
                    }
                    if (this.freqCapHourLimit != -1 && open.countDisplayedSince(this.freqCapHours * TimeConstants.HOUR_MILLIS) >= this.freqCapHourLimit) {
                        Logger2.warnWithId("e", messageId, "over frequency capping rule(hour)");
                        markFailed(pushEventType, context, null);
                        return false;
                    }
                } finally {
                    open.close();
                }
            }
        }
        if (!isDisplayable(context, true)) {
            return false;
        }
        MarketingFilter filter = this.filter;
        if (filter == null) {
            Logger2.debug("e", "mFilter is null");
            return true;
        }
        // At least installCount packages from installPackages must be installed. Each installed
        // one decrements the counter, and reaching zero passes. Example: installCount 2 with [a,
        // b, c], where a and c are installed, passes at c. An empty list, too few matches, or an
        // exception while reading the list all fail with INSTALL_CHECK_FAIL.
        JSONArray installArray = (JSONArray) filter.installPackages;
        int installRequired = filter.installCount;
        if (installArray != null) {
            boolean installMatched = false;
            try {
                for (int index = 0; index < installArray.length(); index++) {
                    if (DeviceInfo.isPackageInstalled(context, installArray.getString(index)) && --installRequired <= 0) {
                        installMatched = true;
                        break;
                    }
                }
            } catch (Exception e) {
                ErrorCodeHelpers.logError(e, new StringBuilder("checkFilterInstall exception: "), "e");
            }
            if (!installMatched) {
                markFailed(PushEventType.INSTALL_CHECK_FAIL, context, null);
                return false;
            }
        } else {
            Logger2.debug("e", "installArray is null");
        }
        MarketingFilter notInstallFilter = this.filter;
        // Mirror check: at least notInstallCount listed packages must be absent. A null list
        // passes. An empty list, too few absent packages, or an exception all fall through to
        // NOT_INSTALL_CHECK_FAIL.
        JSONArray notInstallArray = (JSONArray) notInstallFilter.notInstallPackages;
        int notInstallRequired = notInstallFilter.notInstallCount;
        if (notInstallArray == null) {
            Logger2.debug("e", "notInstallArray is null");
            return true;
        }
        try {
            for (int index = 0; index < notInstallArray.length(); index++) {
                if (!DeviceInfo.isPackageInstalled(context, notInstallArray.getString(index)) && --notInstallRequired <= 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            ErrorCodeHelpers.logError(e, new StringBuilder("checkFilterNotInstall exception: "), "e");
        }
        markFailed(PushEventType.NOT_INSTALL_CHECK_FAIL, context, null);
        return false;
    }

    /**
     * Subclass gate checked before any resource download; false makes downloadResource return
     * without changing anything.
     */
    public abstract boolean isAvailable(Context context);

    /**
     * Extras handed to the Notifier alongside DisplayMessage; subclasses can override this to
     * supply more keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("mid", this.messageId);
        bundle.putInt("displayid", this.displayId);
        bundle.putInt("channel_type", this.channelType);
        bundle.putBoolean("p_link", this.isPushLink);
        bundle.putBoolean("undeletable", this.undeletable);
        return bundle;
    }

    /**
     * Display window end in device-local time; non-local values are converted with
     * TimeUtils.toLocalTimeOfDay.
     */
    public final TimeOfDay getDisplayEndTime() {
        if ("local".equals(this.timeType)) {
            return new TimeOfDay(this.displayEndHour, this.displayEndMin);
        }
        return TimeUtils.toLocalTimeOfDay(new TimeOfDay(this.displayEndHour, this.displayEndMin));
    }

    /**
     * Same conversion, applied to the window start.
     */
    public final TimeOfDay getDisplayStartTime() {
        if ("local".equals(this.timeType)) {
            return new TimeOfDay(this.displayStartHour, this.displayStartMin);
        }
        return TimeUtils.toLocalTimeOfDay(new TimeOfDay(this.displayStartHour, this.displayStartMin));
    }

    /**
     * endTime as absolute millis, converted from local time when timeType is "local"; it serves as
     * the display deadline.
     */
    public final long getDisplayUntil() {
        long endTime = this.endTime;
        return "local".equals(this.timeType) ? TimeUtils.convertLocalMillis(endTime) : endTime;
    }

    /**
     * A message is expired when displayUntil is before now or before expectedDisplayTime. An
     * expired message is failed with power saving or data saver as the reason when either is on,
     * and CONSUME_FAIL otherwise. On an already failed message a second call only logs, because
     * changeToFail ignores FAILED.
     */
    public final boolean isExpired(Context context) {
        long displayUntil = getDisplayUntil();
        if (displayUntil >= System.currentTimeMillis() && displayUntil >= this.expectedDisplayTime) {
            return false;
        }
        String timeLog = "current:" + TimeUtils.formatMillis(System.currentTimeMillis()) + ", until:" + TimeUtils.formatMillis(displayUntil);
        String messageId = this.messageId;
        Logger2.infoWithId("e", messageId, timeLog);
        Logger2.errorWithId("e", messageId, "over display time");
        if (DeviceInfo.isPowerSaveOn(context)) {
            markFailed(PushEventType.POWER_SAVING_MODE, context, null);
        } else if (DeviceInfo.isDataSaverOn(context)) {
            markFailed(PushEventType.DATA_SAVER_MODE, context, null);
        } else {
            markFailed(PushEventType.CONSUME_FAIL, context, null);
        }
        return true;
    }

    /**
     * Types "passive", "test" and "marketing" count as silent; any other type, null included, does
     * not.
     */
    public boolean isSilentType() {
        String type = this.messageType;
        return "passive".equals(type) || "test".equals(type) || "marketing".equals(type);
    }

    /**
     * Handles a failed status request that returned the given code. Power saver or data saver fail
     * the message at once. A 4xx code, or more than three counted failures, abandons the status
     * check: feedback is sent, and the card moves straight to INCOMP_DISPLAY with a display
     * request. Any other case sets a retry "get_marketing_status" alarm.
     */
    public final void scheduleStatusCheck(Context context, int code) {
        boolean powerSaving = DeviceInfo.isPowerSaveOn(context);
        String messageId = this.messageId;
        if (powerSaving) {
            changeToFail(context, messageId, PushEventType.POWER_SAVING_MODE, null);
            return;
        }
        if (DeviceInfo.isDataSaverOn(context)) {
            changeToFail(context, messageId, PushEventType.DATA_SAVER_MODE, null);
            return;
        }
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open == null) {
            Logger2.errorWithId("e", messageId, "db open fail");
            return;
        }
        try {
            int failCount = open.getFailCount(messageId);
            // Code 1002 is not counted as a failure.
            if (code != 1002) {
                failCount++;
                open.setFail(failCount, messageId);
            }
            PushEventType pushEventType = PushEventType.GET_MARKETING_STATUS_FAIL;
            DisplayState displayState = DisplayState.INCOMP_DISPLAY;
            // Client errors (400–499) are never retried.
            if (400 <= code && code < 500) {
                open.setState(messageId, displayState);
                open.setFail(0, messageId);
                FeedbackSender.addFeedback(context, messageId, pushEventType, "" + code);
                requestDisplay(context);
            } else if (failCount > 3) {
                open.setState(messageId, displayState);
                open.setFail(0, messageId);
                FeedbackSender.addFeedback(context, messageId, pushEventType, "C1009_" + code);
                requestDisplay(context);
            } else {
                // The retry delay is a share of the status check offset that grows with each failure
                long currentTimeMillis = System.currentTimeMillis();
                long[] minDelays = MIN_RETRY_DELAYS;
                int[] divisors = RETRY_DIVISORS;
                long offset = this.statusCheckOffsetMin * TimeConstants.MINUTE_MILLIS;
                // Example: statusCheckOffsetMin 120 gives 20, 40 and 60 minutes for fail counts 1,
                // 2 and 3. With offset 30, the first delay of 5 minutes already equals its
                // minimum. A count of 0, which occurs only after code 1002 with no earlier
                // failures, uses the first divisor.
                long delay = failCount != 0 ? (failCount == 1 ? offset / divisors[0] : failCount != 2 ? offset / divisors[2] : offset / divisors[1]) : offset / divisors[0];
                long minDelay = failCount != 0 ? (failCount == 1 ? minDelays[0] : failCount != 2 ? minDelays[2] : minDelays[1]) : minDelays[0];
                if (delay < minDelay) {
                    delay = minDelay;
                }
                long maxDelay = MAX_RETRY_DELAY;
                // Capped at one hour: offset 600 minutes with fail count 3 gives 60 minutes, not
                // 300.
                long triggerTime = currentTimeMillis + (delay > maxDelay ? maxDelay : delay);
                Bundle bundle = new Bundle();
                bundle.putString("marketing_sub_action", "get_marketing_status");
                TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, messageId), triggerTime, 0);
            }
        } finally {
            open.close();
        }
    }

    /**
     * Handles a failed resource download. A 4xx code, or code 1004, 1008 or 1011, fails the
     * message immediately, as do power saver and data saver. Other codes retry half an hour later,
     * at most five times. Stored fail counts 0 to 4 are incremented and rescheduled, and a count
     * of 5 fails with "C1009_" plus the code.
     */
    public final void handleDownloadFailure(Context context, int code) {
        PushEventType pushEventType = PushEventType.DOWNLOAD_FAIL;
        String messageId = this.messageId;
        if (400 <= code && code < 500) {
            changeToFail(context, messageId, pushEventType, "" + code);
            return;
        }
        if (DeviceInfo.isPowerSaveOn(context)) {
            changeToFail(context, messageId, PushEventType.POWER_SAVING_MODE, null);
            return;
        }
        if (DeviceInfo.isDataSaverOn(context)) {
            changeToFail(context, messageId, PushEventType.DATA_SAVER_MODE, null);
            return;
        }
        if (code == 1004 || code == 1008 || code == 1011) {
            changeToFail(context, messageId, pushEventType, "C" + code);
            return;
        }
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open == null) {
            Logger2.errorWithId("e", messageId, "db open fail");
            return;
        }
        try {
            int failCount = open.getFailCount(messageId);
            if (failCount >= 5) {
                changeToFail(context, messageId, pushEventType, "C1009_" + code);
                return;
            }
            // The counter is written before the database closes, and the retry alarm is scheduled
            // afterwards.
            open.setFail(failCount + 1, messageId);
        } finally {
            open.close();
        }
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "download_res");
        TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, messageId), System.currentTimeMillis() + DefaultSettings.HALF_HOUR_MILLIS, 0);
    }

    /**
     * Loads the unzipped resources into this message through SdkUtils.loadResource and returns
     * true on success. Each exception type maps to its own failure event and detail.
     * FileNotFoundException is separated from other IOExceptions, and the final catch turns any
     * other error into an internal error. Every false return has already called markFailed.
     */
    public final boolean parseResource(Context context) {
        PushEventType pushEventType;
        String detail;
        String messageId = this.messageId;
        try {
            SdkUtils.loadResource(context, this);
            return true;
        } catch (StorageException ignored) {
            Logger2.errorWithId("e", messageId, "fail to parse resource. no matched locale");
            pushEventType = PushEventType.LOCALE_NOT_MATCHED;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        } catch (PermissionException ignored) {
            Logger2.errorWithId("e", messageId, "fail to parse resource. not supported type");
            pushEventType = PushEventType.UNSUPPORTED_TYPE;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        } catch (StateException ignored) {
            Logger2.errorWithId("e", messageId, "fail to parse resource. invalid data");
            pushEventType = PushEventType.CONTENTS_FILE_ERROR;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        } catch (ConfigException ignored) {
            Logger2.errorWithId("e", messageId, "fail to parse resource");
            pushEventType = PushEventType.CLIENT_INTERNAL_ERROR;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                Logger2.errorWithId("e", messageId, "fail to parse resource. file not found" + e.toString());
                pushEventType = PushEventType.CONTENTS_FILE_ERROR;
                detail = "txt_file_not_found";
            } else {
                Logger2.errorWithId("e", messageId, "fail to parse resource. IOException");
                pushEventType = PushEventType.CLIENT_INTERNAL_ERROR;
                detail = "file_io_error";
            }
            markFailed(pushEventType, context, detail);
            return false;
        } catch (IoException ignored) {
            Logger2.errorWithId("e", messageId, "fail to parse resource. invalid referrer");
            pushEventType = PushEventType.REFERRER_VALIDATION_FAIL;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        } catch (Exception e) {
            Logger2.errorWithId("e", messageId, "fail to parse resource." + e.toString());
            pushEventType = PushEventType.CLIENT_INTERNAL_ERROR;
            detail = null;
            markFailed(pushEventType, context, detail);
            return false;
        }
    }

    /**
     * Downloads the contents archive, unzips it into the message's resource directory, and on
     * success advances the message toward the status check. It blocks the calling thread for up to
     * 60 seconds while the request runs.
     */
    public final void downloadResource(Context context) {
        if (!isAvailable(context)) {
            return;
        }
        String contentsUrl;
        String downloadInfo;
        String fileName;
        String resourceDir;
        try {
            Pair pair = SdkUtils.getContentsUrl(context, this.contentsInfo);
            contentsUrl = (String) pair.first;
            downloadInfo = (String) pair.second;
            if (TextUtils.isEmpty(contentsUrl)) {
                Logger2.errorWithId("e", this.messageId, "fail to request resource. contents url not found");
                markFailed(PushEventType.WRONG_META_DATA, context, "contents_url_not_found");
                return;
            }
            // The file name is the URL text after the last slash; a URL without a slash is used
            // whole.
            fileName = contentsUrl.substring(contentsUrl.lastIndexOf("/") + 1);
            resourceDir = ResourceUtils.resourceDir(context, this.messageId);
        } catch (JSONException | IndexOutOfBoundsException e) {
            Logger2.errorWithId("e", this.messageId, "fail to request resource. invalid contents url. " + e.toString());
            markFailed(PushEventType.WRONG_META_DATA, context, "contents_url_not_found");
            return;
        }
        StatusInfo result;
        if (context != null && !TextUtils.isEmpty(contentsUrl) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(resourceDir)) {
            Logger2.info("g", "resource download starts. ".concat(contentsUrl));
            RequestFuture future = RequestFuture.newFuture();
            Request request = new CachedPayloadRequest(contentsUrl, fileName, resourceDir, future, future);
            request.setShouldCache(false);
            long timeoutSeconds = 60;
            // One attempt with a 60-second timeout; Volley retries are off (zero retries, backoff
            // multiplier 1).
            request.setRetryPolicy(new DefaultRetryPolicy((int) (TimeConstants.SECOND_MILLIS * timeoutSeconds), 0, 1f));
            // The shared request queue is created lazily from the application context, under the
            // ServerHelper.Companion lock so that only one queue is built.
            synchronized (ServerHelper.Companion) {
                if (ServerHelper.requestQueue == null) {
                    ServerHelper.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
            ServerHelper.requestQueue.add(request);
            try {
                // Waits for the response. A timeout or request error becomes a StatusInfo through
                // ServerHelper.toErrorResult and is handled as a download failure.
                future.get(timeoutSeconds, TimeUnit.SECONDS);
                Logger2.info("g", "resource download success");
                result = new StatusInfo(true, 200);
            } catch (Exception e) {
                result = ServerHelper.toErrorResult(e);
            }
        } else {
            Logger2.error("g", "download resource fail. invalid params");
            // Code 1008 is on handleDownloadFailure's immediate-fail list, so missing parameters
            // fail without a retry.
            result = new StatusInfo(false, 1008);
        }
        if (!result.success) {
            handleDownloadFailure(context, result.code);
            return;
        }
        boolean unzipped = false;
        // Extraction is serialized on ResourceUtils.class, so two messages can't unzip at once.
        // If any entry fails, the loop stops and the archive counts as not unzipped.
        synchronized (ResourceUtils.class) {
            if (!TextUtils.isEmpty(resourceDir) && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(resourceDir)) {
                ZipFile zipFile = null;
                try {
                    // The archive path joins resourceDir and fileName, the same two values given
                    // to CachedPayloadRequest.
                    zipFile = new ZipFile(new File(resourceDir + "/" + fileName));
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    while (true) {
                        if (!entries.hasMoreElements()) {
                            Logger2.info("b", "unzip success (" + resourceDir + "/" + fileName + ")");
                            unzipped = true;
                            break;
                        }
                        if (!ResourceUtils.extractEntry(zipFile, entries.nextElement().getName(), resourceDir)) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("b", "unzip fail. " + e.toString());
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } else {
                Logger2.error("b", "unzip fail. invalid params");
            }
        }
        if (unzipped) {
            String messageId = this.messageId;
            MarketingDatabase open = MarketingDatabase.open(context);
            if (open == null) {
                Logger2.errorWithId("e", messageId, "db open fail");
                return;
            }
            // The state is set before parsing, so a parse failure reported through changeToFail
            // can still move it to FAILED.
            open.setState(messageId, DisplayState.INCOMP_GET_STATUS_API);
            open.setFail(0, messageId);
            FeedbackSender.addFeedback(context, messageId, PushEventType.DOWNLOADED, downloadInfo);
            // Only a successful parse goes on to screen-on listening and the status-check
            // schedule.
            if (parseResource(context)) {
                startScreenOnListening(context);
                scheduleStatusUpdate(context);
            }
            open.close();
            return;
        }
        // A failed unzip of a file not named as a zip is treated as bad metadata. A zip that won't
        // extract counts as download failure 1007 and is retried.
        if (!fileName.toLowerCase().endsWith("zip")) {
            markFailed(PushEventType.WRONG_META_DATA, context, null);
        } else {
            handleDownloadFailure(context, 1007);
        }
    }

    /**
     * Asks the server whether the message is still valid before display. Statuses 200 and 300 go
     * on to the clock check, 400 cancels the message and deletes its resources, and 301 fails it
     * as DISAGREE. Any other status, or a missing or malformed body, retries with code 1015. A
     * failed request goes to scheduleStatusCheck with the server's code.
     */
    public final void fetchMarketingStatus(Context context) {
        if (!checkOptIn(context)) {
            return;
        }
        // Checked at the planned time. If that time lies outside the allowed hours, a new time is
        // stored and this call continues.
        if (!isDisplayable(context, false)) {
            return;
        }
        String appId = AppConfig.getInstance().getAppId(context);
        String messageId = this.messageId;
        if (TextUtils.isEmpty(appId)) {
            Logger2.errorWithId("e", messageId, "fail to get marketing status. appid null");
            markFailed(PushEventType.CLIENT_INTERNAL_ERROR, context, "appid_error");
            return;
        }
        StatusInfo result = ServerHelper.fetchBaseUrlAndSend(context, new MarketingUrl(messageId, appId), 60);
        if (!result.success) {
            scheduleStatusCheck(context, result.code);
            return;
        }
        String body = result.body;
        if (body == null) {
            scheduleStatusCheck(context, 1015);
            return;
        }
        int status;
        long serverTime;
        int tolerance;
        try {
            JSONObject jSONObject = new JSONObject(body);
            status = jSONObject.getInt("status");
            serverTime = jSONObject.getLong("sts");
            // sts is the server time in millis and tip is the allowed clock skew in seconds, as
            // the check below uses them.
            tolerance = jSONObject.getInt("tip");
        } catch (JSONException e) {
            Logger2.errorWithId("e", messageId, "fail to get marketing status. " + e.toString());
            scheduleStatusCheck(context, 1015);
            return;
        }
        if (status != 200) {
            if (status == 400) {
                if (context == null) {
                    return;
                }
                MarketingDatabase open = MarketingDatabase.open(context);
                if (open == null) {
                    Logger2.errorWithId("e", messageId, "db open fail");
                    return;
                }
                // Cancelling does not go through changeToFail, so it applies from any state.
                open.setState(messageId, DisplayState.CANCELED);
                FeedbackSender.addFeedback(context, messageId, PushEventType.MARKETING_CANCELED, null);
                ResourceUtils.deleteFile(ResourceUtils.resourceDir(context, messageId));
                open.close();
                return;
            }
            if (status != 300) {
                if (status != 301) {
                    scheduleStatusCheck(context, 1015);
                    return;
                }
                changeToFail(context, messageId, PushEventType.DISAGREE, null);
                return;
            }
        }
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open != null) {
            // The server time must be recent and inside the display period, otherwise the device clock was changed
            if (System.currentTimeMillis() - serverTime <= tolerance * TimeConstants.SECOND_MILLIS && serverTime < getDisplayUntil()) {
                open.setState(messageId, DisplayState.INCOMP_DISPLAY);
                open.setFail(0, messageId);
                open.close();
                requestDisplay(context);
                return;
            }
            markFailed(PushEventType.USER_CHANGE_DATE_AND_TIME_ERROR, context, null);
            open.close();
        }
    }

    /**
     * Queues the "display" sub-action, flagged as the first display, at expectedDisplayTime.
     */
    public final void requestDisplay(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "display");
        bundle.putBoolean("is_first_display", true);
        TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, this.messageId), this.expectedDisplayTime, 0);
    }

    /**
     * For non-test messages with a status offset, queues the status check statusCheckOffsetMin
     * minutes before the planned display, e.g. 14:00 for a 15:00 display with offset 60. Otherwise
     * the status step is skipped: the card goes straight to INCOMP_DISPLAY and display is
     * requested.
     */
    public final void scheduleStatusUpdate(Context context) {
        boolean isTestType = "test".equals(this.messageType);
        String messageId = this.messageId;
        if (!isTestType && (messageId == null || !messageId.toLowerCase().endsWith("test")) && this.statusCheckOffsetMin != -1) {
            Bundle bundle = new Bundle();
            bundle.putString("marketing_sub_action", "get_marketing_status");
            TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, messageId), this.expectedDisplayTime - (this.statusCheckOffsetMin * TimeConstants.MINUTE_MILLIS), 0);
            return;
        }
        Logger2.debug("e", "skip get status");
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open == null) {
            Logger2.errorWithId("e", messageId, "db open fail");
        } else {
            open.setState(messageId, DisplayState.INCOMP_DISPLAY);
            open.close();
            requestDisplay(context);
        }
    }

    /**
     * Queues a SCREEN_ON alarm screenOnDuration minutes before the planned display, e.g. 14:50 for
     * 15:00 with a duration of 10. The alarm carries the display window, the do-not-disturb
     * bounds, and the planned time as the listening end. Nothing is queued when the duration is
     * zero or less or the planned time has passed.
     */
    public final void startScreenOnListening(Context context) {
        if (this.screenOnDuration <= 0) {
            return;
        }
        if (this.expectedDisplayTime < System.currentTimeMillis()) {
            Logger2.info("e", "already display time. skip screen on listening");
            return;
        }
        TimeOfDay displayStartTime = getDisplayStartTime();
        TimeOfDay displayEndTime = getDisplayEndTime();
        int doNotDisturbStartHour = this.doNotDisturbStartHour;
        int doNotDisturbStartMin = this.doNotDisturbStartMin;
        int doNotDisturbEndHour = this.doNotDisturbEndHour;
        int doNotDisturbEndMin = this.doNotDisturbEndMin;
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "listening_start");
        bundle.putInt("display_start_hour", displayStartTime.hour);
        bundle.putInt("display_start_min", displayStartTime.minute);
        bundle.putInt("display_end_hour", displayEndTime.hour);
        bundle.putInt("display_end_min", displayEndTime.minute);
        // The do-not-disturb values are sent as stored, while the display window has already been
        // through local conversion.
        bundle.putInt("do_not_disturb_start_hour", doNotDisturbStartHour);
        bundle.putInt("do_not_disturb_start_min", doNotDisturbStartMin);
        bundle.putInt("do_not_disturb_end_hour", doNotDisturbEndHour);
        bundle.putInt("do_not_disturb_end_min", doNotDisturbEndMin);
        bundle.putLong("screen_on_end_time", this.expectedDisplayTime);
        TaskScheduler.schedule(context, new AlarmTask(TaskType.SCREEN_ON, bundle, this.messageId), this.expectedDisplayTime - (this.screenOnDuration * TimeConstants.MINUTE_MILLIS), 0);
    }

    /**
     * Stores displayTime in the field and in the card's "expdt" column, holding the database
     * object's lock for the write. Throws NetworkException if the database can't be opened, with
     * the field unchanged, or if the update reports failure, with the field already changed.
     */
    public final void updateExpectedDisplayTime(Context context, long displayTime) throws NetworkException {
        MarketingDatabase open = MarketingDatabase.open(context);
        if (open == null) {
            Logger2.errorWithId("e", this.messageId, "updateExpectedDisplayTime. db open fail");
            throw new NetworkException();
        }
        try {
            this.expectedDisplayTime = displayTime;
            String messageId = this.messageId;
            boolean updated;
            synchronized (open) {
                updated = open.updateCard(displayTime, "expdt", messageId);
            }
            if (!updated) {
                Logger2.errorWithId("e", this.messageId, "updateExpectedDisplayTime. update fail");
                throw new NetworkException();
            }
        } finally {
            open.close();
        }
    }

    /**
     * Instance shortcut for changeToFail on this message's id.
     */
    public final void markFailed(PushEventType pushEventType, Context context, String detail) {
        changeToFail(context, this.messageId, pushEventType, detail);
    }
}
