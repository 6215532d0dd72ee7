/*
 * Turns a marketing push payload held in a Bundle into either a status-bar notification or a popup
 * handed to PopupService, chosen by the type given at construction. For the bar, display checks
 * the bundle and buildNotification assembles a Notification from its folded and expanded template
 * types, click links, buttons and images. applyNotificationSettings then adds flags, color and
 * legacy sound and vibration, and the result is posted under the bundle's display id. A click
 * either opens an activity PendingIntent resolved through getClickPendingIntent, on API 31 targets
 * and devices, or sends a broadcast to SmpReceiver that carries the raw links. The static
 * landingPageLaunchable flag is written while click intents are built and read right after
 * building, so every build in the process writes the same field.
 */
package push.notification;

import android.view.View;
import app.log.Logger2;

import keyvalue.ConcurrentMapWrapper;

import intents.LandingIntentFactory;

import app.error2.AuthException;
import app.error2.ConfigException;
import app.error2.PermissionException;
import app.error2.ServerException;
import app.error2.StateException;
import app.error2.ValidationException;

import app.format.StringFormatter;

import app.preferences.SmpPreferences;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.samsung.android.sdk.smp.SmpReceiver;

import ui.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

import app.notification.PushEventType;
import app.notification2.ActionInfo;
import app.find.prefs.PrefsStore;
import app.store.MarketingDatabase;
import app.device2.DeviceInfo;
import display.Notifier;
import popup.CountryNotSupportedException;
import popup.PopupService;
import com.samsung.android.app.find.R;

/**
 * Notifier subclass whose two modes share the static builders below; only display and
 * clearNotification depend on the instance's type.
 */
public final class PushNotifier extends Notifier
{
    /**
     * Set true when a click link passes the launchable check or the broadcast path is used, and
     * false when only the fallback link resolves. display reads it right after buildNotification;
     * the content intent is built after the button intents, so its outcome is the one reported.
     */
    public static boolean landingPageLaunchable;
    /**
     * 0 selects the notification-bar path in display and clearNotification; every other value
     * selects the PopupService path.
     */
    public final int type;
    
    public PushNotifier(final int type) {
        this.type = type;
    }
    
    /**
     * Picks the banner layout from DeviceInfo's contents type: "type2" gives the large banner,
     * "type3" is refused with PermissionException, and any other value, null included, gives the
     * regular banner. Both buildNotification and buildFlipperViews use it for collapsed images, so
     * the refusal also blocks folded types 2 and 3, which display reports as UNSUPPORTED_TYPE.
     */
    public static int getBannerLayoutId(final Context context) throws PermissionException {
        final String contentsType = DeviceInfo.getContentsType(context);
        if ("type3".equals(contentsType)) {
            Logger2.error("b", "fail to get banner or viewflipper layout id. invalid contents type : " + contentsType);
            throw new PermissionException();
        }
        if ("type2".equals(contentsType)) {
            return R.layout.push_marketing_banner_large;
        }
        return R.layout.push_marketing_banner;
    }
    
    /**
     * Builds the activity intent for the first click link that LandingIntentFactory can resolve as
     * launchable, tried in list order. A link of type "ignore" turns the click into the clear
     * broadcast. If no link resolves, the first link is tried again with the launchable check off,
     * and landingPageLaunchable is set to false. The list must not be empty: with no entries
     * actionInfo stays null when the fallback is tried.
     */
    public static PendingIntent getClickPendingIntent(final Context context, final String mid, final int clickType, final int displayId, final ArrayList<Bundle> list, final boolean isButton, final boolean isPLink) throws ConfigException, StateException {
        Logger2.infoForMessage("b", mid, "get click pending intent. isButton:" + isButton + ", isPLink:" + isPLink);
        final LandingIntentFactory intentFactory = new LandingIntentFactory(1);
        ActionInfo actionInfo = null;
        final Iterator<Bundle> iterator = list.iterator();
        do {
            if (iterator.hasNext()) {
                final Bundle bundle = iterator.next();
                // An "ignore" link ends the search at once, even after earlier links failed: with
                // link 0 unresolved and link 1 of type "ignore", the clear broadcast is returned.
                final ActionInfo fromBundle = ActionInfo.fromBundle(bundle);
                if ("ignore".equals(fromBundle.actionType)) {
                    Logger2.infoForMessage("b", mid, "click intent : switch to delete intent. link type:" + fromBundle.actionType);
                    return getClearPendingIntent(context, mid, displayId);
                }
                // The true argument is the launchable check; a null result moves the loop on to
                // the next link.
                final Intent intent = intentFactory.resolveIntent(context, mid, clickType, fromBundle, true, isButton, isPLink);
                if (intent != null) {
                    PushNotifier.landingPageLaunchable = true;
                    // The immutable flag is required when targeting API 31 and above. displayId is
                    // the request code, so every PendingIntent for one notification shares it.
                    return PendingIntent.getActivity(context, displayId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                // Only the first failed link is kept, so with links A and B both unresolved, the
                // fallback retries A, not B.
                if (actionInfo == null) {
                    actionInfo = fromBundle;
                }
                continue;
            }
            else {
                // no link could be launched directly; fall back to the first one without the launchable check
                final Intent fallbackIntent = intentFactory.resolveIntent(context, mid, clickType, actionInfo, false, isButton, isPLink);
                if (fallbackIntent == null) {
                    Logger2.errorWithId("b", mid, "fail to get click intent. nothing supported");
                    // This message reaches the callback as the status detail, because display
                    // reports a StateException's message with CONTENTS_FILE_ERROR.
                    throw new StateException("landing_page_error");
                }
                Logger2.warnWithId("b", mid, "landing page may not be launchable");
                PushNotifier.landingPageLaunchable = false;
                return PendingIntent.getActivity(context, displayId, fallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } while (true);
    }
    
    /**
     * Builds the broadcast that tells SmpReceiver the message was removed, tagged with the mid,
     * the display id and marketing type "1". buildNotification uses it as the delete intent, and
     * getClickPendingIntent returns it for an "ignore" link so that such a click acts like a
     * dismissal. Its action differs from every click broadcast, so sharing displayId as request
     * code does not make it replace them.
     */
    public static PendingIntent getClearPendingIntent(final Context context, final String mid, final int displayId) {
        final Intent intent = new Intent(context, SmpReceiver.class);
        intent.setAction("com.samsung.android.sdk.smp.MARKETING_CLEAR");
        intent.putExtra("mid", mid);
        intent.putExtra("display_id", displayId);
        intent.putExtra("marketingType", "1");
        return PendingIntent.getBroadcast(context, displayId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
    
    /**
     * Builds the bar notification in a fixed order: check types and ids, gather click links, set
     * collapsed and expanded styles, the group, the buttons and the custom views, then attach
     * content and delete intents to the built object. Nothing is posted here; the checked
     * exceptions are mapped to statuses by display.
     */
    public static Notification buildNotification(final Context context, final Bundle bundle, final int displayId) throws AuthException, ValidationException, ConfigException, PermissionException, StateException, ServerException {
        final int foldedType = bundle.getInt("f_type", -1);
        final int expandedType = bundle.getInt("e_type", -1);
        // The folded type must be 1 to 3 and the expanded type one of 1, 2, 4 or 5, and a missing
        // key reads as -1 and fails. For example, f_type 2 with e_type 3 throws ConfigException.
        if (foldedType < 1 || foldedType > 3 || (expandedType != 1 && expandedType != 2 && expandedType != 4 && expandedType != 5)) {
            Logger2.error("b", "fail to get notification. not supported type");
            throw new ConfigException();
        }
        final String mid = bundle.getString("mid");
        final String tickerText = bundle.getString("ticker");
        // Any CountryNotSupportedException, whether thrown here or by the region check itself, is
        // caught just below and becomes ConfigException.
        try {
            if (!DeviceInfo.isRegionAllowed()) {
                final CountryNotSupportedException countryException = new CountryNotSupportedException("The current country code is not supported on this sdk. should check the sdk that you are importing.");
                Logger2.warn("a", "IllegalStateException. The current country code is not supported on this sdk. should check the sdk that you are importing.");
                throw countryException;
            }
        }
        catch (CountryNotSupportedException countryException) {
            Logger2.error("b", "fail to get notification. IllegalStateException. " + countryException.toString());
            throw new ConfigException();
        }
        int icon;
        try {
            // The app's icon resource is read even when a small_icon path is supplied. Any
            // failure, or a negative id, becomes AuthException, which display reports as
            // app_icon_not_found.
            icon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
            if (icon < 0) {
                throw new AuthException();
            }
        }
        catch (Exception ex) {
            Logger2.error("b", ex.toString());
            throw new AuthException();
        }
        final String smallIcon = bundle.getString("small_icon");
        final ArrayList<Bundle> list = new ArrayList<Bundle>();
        // Collects click_link0 to click_link4 and stops at the first gap: with click_link0 and
        // click_link2 present but no click_link1, only one link is kept.
        for (int i = 0; i < 5; ++i) {
            final Bundle clickLink = bundle.getBundle("click_link" + i);
            if (clickLink == null) {
                break;
            }
            list.add(clickLink);
        }
        // Rejecting an empty link list here keeps the later content-click call to
        // getClickPendingIntent from running with no links.
        if (TextUtils.isEmpty(mid) || TextUtils.isEmpty(tickerText) || list.size() == 0) {
            Logger2.error("b", "fail to get notification. invalid data");
            throw new ConfigException();
        }
        final boolean pLink = bundle.getBoolean("p_link", false);
        // getChannelId is the call behind the ServerException that display reports as
        // PUSH_CHANNEL_NOT_CREATED.
        final String channelId = Notifier.getChannelId(context, bundle.getInt("channel_type", -1));
        final Notification.Builder builder = new Notification.Builder(context, channelId).setOngoing(false).setTicker(tickerText);
        // A small_icon path is loaded as a bitmap icon; otherwise the app icon resource read above
        // is used.
        if (!TextUtils.isEmpty(smallIcon)) {
            builder.setSmallIcon(Icon.createWithBitmap(Notifier.loadBitmap(smallIcon)));
        }
        else {
            builder.setSmallIcon(icon);
        }
        // Folded type 1 is the plain title-and-text layout; types 2 and 3 get custom views further
        // down.
        if (foldedType == 1) {
            setBasicContent(context, builder, bundle);
        }
        // Expanded types 2 and 4 set the basic content themselves, so their title and text are
        // present whatever the folded type is.
        if (expandedType == 2) {
            setBasicContent(context, builder, bundle);
            final String contentText = bundle.getString("content_text");
            final String bigPicture = bundle.getString("big_picture");
            // content_text may be empty but not null, while big_picture must be non-empty.
            if (contentText == null || TextUtils.isEmpty(bigPicture)) {
                Logger2.error("b", "fail to build bigpicture notification. invalid map");
                throw new ConfigException();
            }
            final Bitmap bitmap = Notifier.loadBitmap(bigPicture);
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(bitmap).setSummaryText(contentText));
            // sub_content_text is applied after setBasicContent so it replaces content_text in the
            // collapsed line, while content_text stays as the picture summary.
            final String subContentText = bundle.getString("sub_content_text");
            if (subContentText != null) {
                builder.setContentText(subContentText);
            }
        }
        else if (expandedType == 4) {
            setBasicContent(context, builder, bundle);
            final String contentText = bundle.getString("content_text");
            if (contentText == null) {
                Logger2.error("b", "fail to build bigtext notification. invalid map");
                throw new ConfigException();
            }
            builder.setStyle(new Notification.BigTextStyle().bigText(contentText));
            final String subContentText = bundle.getString("sub_content_text");
            if (subContentText != null) {
                builder.setContentText(subContentText);
            }
        }
        // Each read of a shared preferences object in this class holds that object's lock for the
        // read.
        final ConcurrentMapWrapper preferences = SmpPreferences.getInstance(context);
        final String notiGroup;
        synchronized (preferences) {
            notiGroup = preferences.getString("noti_group", null);
        }
        if (!TextUtils.isEmpty(notiGroup)) {
            builder.setGroup(notiGroup);
        }
        final String buttonMid = bundle.getString("mid");
        final ArrayList<Bundle> buttons = new ArrayList<Bundle>();
        // Gathers up to three buttons, noti_button0 to noti_button2, stopping at the first gap.
        for (int j = 0; j < 3; ++j) {
            final Bundle button = bundle.getBundle("noti_button" + j);
            if (button == null) {
                break;
            }
            buttons.add(button);
        }
        final boolean buttonPLink = bundle.getBoolean("p_link", false);
        for (int k = 0; k < buttons.size(); ++k) {
            final String title = buttons.get(k).getString("title");
            final ArrayList<Bundle> buttonLinks = new ArrayList<Bundle>();
            // The button bundle is read again by index, and its click_link0 to click_link4 are
            // gathered with the same stop-at-gap rule as the content links.
            final Bundle button = bundle.getBundle("noti_button" + k);
            if (button != null) {
                for (int l = 0; l < 5; ++l) {
                    final Bundle clickLink = button.getBundle("click_link" + l);
                    if (clickLink == null) {
                        break;
                    }
                    buttonLinks.add(clickLink);
                }
            }
            PendingIntent pendingIntent;
            // Both the app's target SDK and the running device must be at API 31 (S) or above for
            // the button to open an activity directly. If either is lower, the click goes to
            // SmpReceiver as a broadcast carrying the raw links.
            if (DeviceInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int clickType;
                // Click types by button index: 0 gives 2, 1 gives 3 and 2 gives 4, while the
                // content click uses 1.
                if (k != 0) {
                    if (k != 1) {
                        if (k != 2) {
                            clickType = 1;
                        }
                        else {
                            clickType = 4;
                        }
                    }
                    else {
                        clickType = 3;
                    }
                }
                else {
                    clickType = 2;
                }
                // This call also rewrites landingPageLaunchable, but the content intent built
                // later overwrites it.
                pendingIntent = getClickPendingIntent(context, buttonMid, clickType, displayId, buttonLinks, true, buttonPLink);
            }
            else {
                final Intent intent = new Intent(context, SmpReceiver.class);
                PushEventType feedbackEvent = PushEventType.CLICKED;
                String action;
                // The button index picks both the broadcast action and the feedback event; index
                // 1, for example, gives MARKETING_BUTTON_2_CLICK with CLICKED_BUTTON_2. Because
                // the actions differ, the three broadcasts stay separate PendingIntents although
                // all use displayId as request code; FLAG_UPDATE_CURRENT only refreshes the extras
                // of an intent that matches.
                if (k != 0) {
                    if (k != 1) {
                        if (k != 2) {
                            action = null;
                        }
                        else {
                            action = "com.samsung.android.sdk.smp.MARKETING_BUTTON_3_CLICK";
                            feedbackEvent = PushEventType.CLICKED_BUTTON_3;
                        }
                    }
                    else {
                        action = "com.samsung.android.sdk.smp.MARKETING_BUTTON_2_CLICK";
                        feedbackEvent = PushEventType.CLICKED_BUTTON_2;
                    }
                }
                else {
                    action = "com.samsung.android.sdk.smp.MARKETING_BUTTON_1_CLICK";
                    feedbackEvent = PushEventType.CLICKED_BUTTON_1;
                }
                intent.setAction(action);
                intent.putExtra("mid", buttonMid);
                intent.putExtra("p_link", buttonPLink);
                intent.putExtra("feedback_event", feedbackEvent.code);
                // This broadcast names the key "displayid", whereas the clear broadcast uses
                // "display_id".
                intent.putExtra("displayid", displayId);
                for (int index = 0; index < buttonLinks.size(); ++index) {
                    intent.putExtra("click_link" + index, buttonLinks.get(index));
                }
                pendingIntent = PendingIntent.getBroadcast(context, displayId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            // Actions are added in button-index order, each with no icon.
            builder.addAction(new Notification.Action.Builder((Icon)null, title, pendingIntent).build());
        }
        RemoteViews expandedViews = null;
        RemoteViews contentViews;
        // Folded type 2 shows one banner image and type 3 a collapsed flipper; type 1 keeps the
        // standard layout, so contentViews stays null.
        if (foldedType != 2) {
            if (foldedType != 3) {
                contentViews = null;
            }
            else {
                contentViews = buildFlipperViews(context, bundle, false);
            }
        }
        else {
            final String bannerPath = bundle.getString("banner");
            // A missing banner path is a ConfigException, while an empty path is still passed on
            // to loadBitmap.
            if (bannerPath == null) {
                Logger2.error("b", "fail to make notification. banner path null");
                throw new ConfigException();
            }
            final Bitmap bannerBitmap = Notifier.loadBitmap(bannerPath);
            contentViews = new RemoteViews(context.getPackageName(), getBannerLayoutId(context));
            contentViews.setImageViewBitmap(R.id.banner_img, bannerBitmap);
        }
        // Only expanded type 5 gets a custom big view; types 2 and 4 rely on the styles set
        // earlier.
        if (expandedType == 5) {
            expandedViews = buildFlipperViews(context, bundle, true);
        }
        if (contentViews != null) {
            builder.setCustomContentView(contentViews);
        }
        if (expandedViews != null) {
            builder.setCustomBigContentView(expandedViews);
        }
        // The content and delete intents are set on the built Notification rather than on the
        // builder. They are computed after the buttons, so this content resolution decides
        // landingPageLaunchable.
        final Notification notification = builder.build();
        PendingIntent contentIntent;
        if (DeviceInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = getClickPendingIntent(context, mid, 1, displayId, list, false, pLink);
        }
        else {
            final Intent clickIntent = new Intent(context, SmpReceiver.class);
            clickIntent.setAction("com.samsung.android.sdk.smp.MARKETING_CLICK");
            clickIntent.putExtra("mid", mid);
            clickIntent.putExtra("p_link", pLink);
            for (int index = 0; index < list.size(); ++index) {
                clickIntent.putExtra("click_link" + index, list.get(index));
            }
            // The broadcast path runs no launchable check and marks the landing page launchable.
            PushNotifier.landingPageLaunchable = true;
            contentIntent = PendingIntent.getBroadcast(context, displayId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        notification.contentIntent = contentIntent;
        // Dismissing the notification sends the clear broadcast for this mid and display id.
        notification.deleteIntent = getClearPendingIntent(context, mid, displayId);
        return notification;
    }
    
    /**
     * Builds a ViewFlipper RemoteViews from image paths, using the e_ keys when expanded and the
     * f_ keys otherwise. All images load before the period is checked. A missing period reads as 0
     * and, like an empty path list, fails with ValidationException, while a missing list fails
     * with ConfigException.
     */
    public static RemoteViews buildFlipperViews(final Context context, final Bundle bundle, final boolean expanded) throws ValidationException, ConfigException, PermissionException {
        ArrayList<String> stringArrayList;
        if (expanded) {
            stringArrayList = bundle.getStringArrayList("e_flip_path");
        }
        else {
            stringArrayList = bundle.getStringArrayList("f_flip_path");
        }
        if (stringArrayList == null) {
            Logger2.error("b", "fail to make notification. flipper paths null");
            throw new ConfigException();
        }
        final ArrayList<Bitmap> list = new ArrayList<Bitmap>();
        final Iterator<String> iterator = stringArrayList.iterator();
        while (iterator.hasNext()) {
            list.add(Notifier.loadBitmap(iterator.next()));
        }
        int period;
        if (expanded) {
            period = bundle.getInt("e_flip_period");
        }
        else {
            period = bundle.getInt("f_flip_period");
        }
        if (period <= 0 || list.size() <= 0) {
            Logger2.error("b", "fail to make notification. invalid flipper period, images");
            throw new ValidationException();
        }
        int animation;
        if (expanded) {
            animation = bundle.getInt("e_flip_anim", 0);
        }
        else {
            animation = bundle.getInt("f_flip_anim", 0);
        }
        // Animation 1, 2 or 3 picks the matching flipper in the push_marketing_flipper layout, and
        // any other value, the default 0 included, picks the default one. Only the chosen flipper
        // is made visible and filled.
        int flipperId;
        if (animation != 1) {
            if (animation != 2) {
                if (animation != 3) {
                    flipperId = R.id.push_marketing_flipper_default;
                }
                else {
                    flipperId = R.id.push_marketing_flipper_anim3;
                }
            }
            else {
                flipperId = R.id.push_marketing_flipper_anim2;
            }
        }
        else {
            flipperId = R.id.push_marketing_flipper_anim1;
        }
        final String packageName = context.getPackageName();
        final RemoteViews remoteViews = new RemoteViews(packageName, R.layout.push_marketing_flipper);
        remoteViews.setViewVisibility(flipperId, View.VISIBLE);
        // setFlipInterval takes milliseconds, so a period of 3000 flips every three seconds.
        remoteViews.setInt(flipperId, "setFlipInterval", period);
        for (final Bitmap bitmap : list) {
            final String itemPackageName = context.getPackageName();
            int layoutId;
            // For expanded items the contents type is checked on every image, so "type3" throws
            // PermissionException on the first item. Collapsed items take their layout from
            // getBannerLayoutId, which applies the same refusal.
            if (expanded) {
                final String contentsType = DeviceInfo.getContentsType(context);
                if ("type3".equals(contentsType)) {
                    Logger2.error("b", "fail to get expanded viewflipper layout id. invalid contents type : " + contentsType);
                    throw new PermissionException();
                }
                layoutId = R.layout.push_marketing_expanded_item;
            }
            else {
                layoutId = getBannerLayoutId(context);
            }
            final RemoteViews itemViews = new RemoteViews(itemPackageName, layoutId);
            if (expanded) {
                itemViews.setImageViewBitmap(R.id.push_marketing_expanded_img, bitmap);
            }
            else {
                itemViews.setImageViewBitmap(com.samsung.android.app.find.R.id.banner_img, bitmap);
            }
            // Items are appended in path order, which is the order the flipper shows them.
            remoteViews.addView(flipperId, itemViews);
        }
        return remoteViews;
    }
    
    /**
     * Sets title and text from content_title and content_text, which must be present but may be
     * empty. The large icon comes from large_icon when that is set and from the app icon
     * otherwise, and it is placed on the builder only when noti_big_icon is true.
     */
    public static void setBasicContent(final Context context, final Notification.Builder builder, final Bundle bundle) throws AuthException, ValidationException, ConfigException {
        final String contentTitle = bundle.getString("content_title");
        final String contentText = bundle.getString("content_text");
        if (contentTitle == null || contentText == null) {
            Logger2.error("b", "fail to build basic notification. invalid params");
            throw new ConfigException();
        }
        final String largeIcon = bundle.getString("large_icon");
        Bitmap bitmap;
        if (!TextUtils.isEmpty(largeIcon)) {
            bitmap = Notifier.loadBitmap(largeIcon);
        }
        else {
            try {
                final Drawable loadIcon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadIcon(context.getPackageManager());
                // A BitmapDrawable is used as it is; any other drawable, such as an adaptive icon,
                // is drawn onto a new ARGB_8888 bitmap of its intrinsic size.
                if (loadIcon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable)loadIcon).getBitmap();
                }
                else {
                    bitmap = Bitmap.createBitmap(loadIcon.getIntrinsicWidth(), loadIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    loadIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    loadIcon.draw(canvas);
                }
            }
            catch (Exception ex) {
                Logger2.error("b", ex.toString());
                throw new AuthException();
            }
        }
        if (bundle.getBoolean("noti_big_icon")) {
            builder.setContentTitle(contentTitle).setContentText(contentText).setLargeIcon(bitmap);
            return;
        }
        builder.setContentTitle(contentTitle).setContentText(contentText);
    }
    
    /**
     * Applies settings that live on the Notification object after build: when, flags, an accent
     * color from preferences and, only for a notification without a channel id, maximum priority
     * plus vibration and sound from preferences.
     */
    public static void applyNotificationSettings(final Context context, final Bundle bundle, final Notification notification) {
        // Assigning the flags replaces every other flag. Undeletable requires the bundle flag, device support and channel_type 1
        // together.
        notification.when = 0L;
        if (bundle.getBoolean("undeletable", false) && DeviceInfo.isSppPushApp(context) && bundle.getInt("channel_type") == 1) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        final ConcurrentMapWrapper colorPreferences = SmpPreferences.getInstance(context);
        final int notiColor;
        synchronized (colorPreferences) {
            notiColor = colorPreferences.getInt(0, "noti_color");
        }
        // A stored color of 0 leaves the notification's color unchanged.
        if (notiColor != 0) {
            notification.color = notiColor;
        }
        // Priority, vibration and sound are set only when the notification has no channel id,
        // since with a channel those come from the channel.
        if (notification.getChannelId() == null) {
            notification.priority = 2;
            if (context != null) {
                final ConcurrentMapWrapper instance = SmpPreferences.getInstance(context);
                final boolean vibrateEnabled;
                synchronized (instance) {
                    vibrateEnabled = instance.getBoolean("noti_vibrate_enabled");
                }
                if (vibrateEnabled) {
                    long[] notiVibratePattern;
                    synchronized (instance) {
                        // The pattern is stored as a JSON array of milliseconds, so
                        // "[0,200,100,200]" becomes {0, 200, 100, 200}. A value that fails to
                        // parse leaves the pattern null, and DEFAULT_VIBRATE is added to defaults
                        // instead.
                        final String pattern = instance.getString("noti_vibrate_pattern", "");
                        notiVibratePattern = null;
                        try {
                            final JSONArray array = new JSONArray(pattern);
                            notiVibratePattern = new long[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                notiVibratePattern[i] = array.getLong(i);
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (notiVibratePattern == null) {
                        notification.defaults |= 0x2;
                    }
                    else {
                        notification.vibrate = notiVibratePattern;
                    }
                }
                final boolean soundEnabled;
                synchronized (instance) {
                    soundEnabled = instance.getBoolean("noti_sound_enabled");
                }
                if (soundEnabled) {
                    final String notiSoundUri;
                    synchronized (instance) {
                        notiSoundUri = instance.getString("noti_sound_uri", "");
                    }
                    // With sound on, an empty URI falls back to DEFAULT_SOUND; otherwise the
                    // stored URI is parsed and used.
                    if (TextUtils.isEmpty(notiSoundUri)) {
                        notification.defaults |= 0x1;
                    }
                    else {
                        notification.sound = Uri.parse(notiSoundUri);
                    }
                }
            }
        }
    }
    
    /**
     * Type 0 cancels the bar notification by id and returns false when the context is null, the id
     * is not positive or no NotificationManager is available. Other types ask PopupService to
     * clear only when the id matches the stored popup_current_display_id. A mismatch returns true
     * with nothing done, and a failure to start the service returns false.
     */
    @Override
    public final boolean clearNotification(final Context context, final int displayId) {
        switch (this.type) {
            default: {
                final ConcurrentMapWrapper prefsStore = PrefsStore.getInstance(context);
                final int currentDisplayId;
                synchronized (prefsStore) {
                    currentDisplayId = prefsStore.getInt(-1, "popup_current_display_id");
                }
                if (currentDisplayId == displayId) {
                    try {
                        final Intent intent = new Intent();
                        intent.putExtra("extra_clear", true);
                        intent.setClass(context.getApplicationContext(), PopupService.class);
                        context.startForegroundService(intent);
                    }
                    catch (Exception ex) {
                        Logger2.error("b", StringFormatter.format(displayId, "fail to clear:", ". ") + ex);
                        return false;
                    }
                }
                return true;
            }
            case 0: {
                Logger2.info("b", "clear notification in the noti bar. displayId : " + displayId);
                if (context != null && displayId > 0) {
                    final NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancel(displayId);
                        return true;
                    }
                }
                return false;
            }
        }
    }
    
    /**
     * Type 0 builds and posts a bar notification; other types hand the bundle to PopupService. On
     * both paths a failure is reported to the callback as a PushEventType rather than thrown.
     */
    @Override
    public final void display(final Context context, final Bundle bundle, final DisplayMessage callback) {
        switch (this.type) {
            default: {
                final PushEventType internalError = PushEventType.CLIENT_INTERNAL_ERROR;
                if (bundle == null) {
                    Logger2.error("b", "fail to display. data null");
                    callback.reportStatus(internalError, context, null);
                    return;
                }
                // prepareBundle runs before any key is read, on both paths.
                Notifier.prepareBundle(bundle);
                final String mid = bundle.getString("mid");
                final int templateType = bundle.getInt("template_type", -1);
                // Popup templates 1 to 4 are accepted; a missing template_type reads as -1 and
                // gets UNSUPPORTED_TYPE.
                if (templateType < 1 || templateType > 4) {
                    Logger2.errorWithId("b", mid, "not supported type. type:" + templateType);
                    callback.reportStatus(PushEventType.UNSUPPORTED_TYPE, context, null);
                    return;
                }
                // Without the disturb flag, the popup is shown only while the screen is not
                // interactive. If the power service is missing, the device counts as interactive
                // and the display is delayed.
                if (!bundle.getBoolean("disturb")) {
                    boolean interactive = true;
                    if (context != null) {
                        final PowerManager powerManager = (PowerManager)context.getSystemService("power");
                        if (powerManager != null) {
                            interactive = powerManager.isInteractive();
                        }
                    }
                    if (interactive) {
                        Logger2.infoForMessage("b", mid, "delay display not to disturb");
                        // Each delay increments the message's stored fail count. The check uses
                        // the count read before the increment, so the first five delays reschedule
                        // and the sixth, which reads 5, reports BUSY instead.
                        final MarketingDatabase open = MarketingDatabase.open(context);
                        if (open != null) {
                            final String callbackMid = callback.messageId;
                            final int failCount = open.getFailCount(callbackMid);
                            open.setFail(failCount + 1, callbackMid);
                            open.close();
                            if (failCount >= 5) {
                                Logger2.errorWithId("b", callbackMid, "fail to display. currently busy");
                                callback.reportStatus(PushEventType.BUSY, context, null);
                                return;
                            }
                            callback.scheduleDisplay(context);
                        }
                        return;
                    }
                }
                final ConcurrentMapWrapper prefsStore = PrefsStore.getInstance(context);
                final int currentDisplayId;
                synchronized (prefsStore) {
                    currentDisplayId = prefsStore.getInt(-1, "popup_current_display_id");
                }
                // A popup already on screen, recorded in popup_current_display_id, is cleared
                // before the new one starts.
                if (currentDisplayId != -1) {
                    this.clearNotification(context, currentDisplayId);
                }
                try {
                    final Intent intent = new Intent();
                    intent.putExtra("extra_popup", bundle);
                    intent.putExtra("extra_is_first_display", callback.postOnLogged);
                    intent.putExtra("extra_clear_time", callback.clearTime);
                    // getChannelId is evaluated before the service starts, so a missing channel
                    // leaves the service unstarted and reports PUSH_CHANNEL_NOT_CREATED.
                    intent.putExtra("extra_channel_id", Notifier.getChannelId(context, bundle.getInt("channel_type", -1)));
                    intent.setClass(context.getApplicationContext(), PopupService.class);
                    context.startForegroundService(intent);
                }
                catch (ServerException ex) {
                    Logger2.errorWithId("b", mid, "fail to display. channel not created");
                    callback.reportStatus(PushEventType.PUSH_CHANNEL_NOT_CREATED, context, null);
                }
                catch (Exception ex) {
                    Logger2.errorWithId("b", mid, "fail to display. " + ex.toString());
                    callback.reportStatus(internalError, context, null);
                }
                return;
            }
            case 0: {
                final PushEventType internalError = PushEventType.CLIENT_INTERNAL_ERROR;
                if (bundle == null) {
                    Logger2.error("b", "fail to display. data null");
                    callback.reportStatus(internalError, context, null);
                    return;
                }
                Notifier.prepareBundle(bundle);
                // Only a missing or negative display id is rejected here, so 0 passes this check.
                final int displayId = bundle.getInt("displayid", -1);
                if (displayId < 0) {
                    Logger2.error("b", "fail to display. invalid displayid");
                    callback.reportStatus(internalError, context, null);
                    return;
                }
                try {
                    final Notification notification = buildNotification(context, bundle, displayId);
                    // The settings are applied after build because they overwrite fields on the
                    // finished object, flags among them.
                    applyNotificationSettings(context, bundle, notification);
                    ((NotificationManager)context.getSystemService("notification")).notify(displayId, notification);
                    // The detail is null when the last resolved click link passed the launchable
                    // check, and "landing_page_may_not_launchable" otherwise.
                    callback.handleDisplayed(context, landingPageLaunchable ? null : "landing_page_may_not_launchable", true);
                    // The recorded title falls back to the ticker, which buildNotification
                    // requires to be non-empty.
                    String title = bundle.getString("content_title");
                    if (TextUtils.isEmpty(title)) {
                        title = bundle.getString("ticker");
                    }
                    final String contentText = bundle.getString("content_text", null);
                    final String[] stringArray = bundle.getStringArray("link_uris");
                    ViewUtils.recordDisplay(context, callback.messageId, callback.postOnLogged, title, contentText, stringArray);
                }
                catch (ServerException ex) {
                    callback.reportStatus(PushEventType.PUSH_CHANNEL_NOT_CREATED, context, null);
                }
                catch (ValidationException | OutOfMemoryError ex) {
                    Logger2.error("b", ex.toString());
                    callback.reportStatus(internalError, context, "img_decode_fail");
                }
                catch (AuthException ex) {
                    callback.reportStatus(internalError, context, "app_icon_not_found");
                }
                catch (PermissionException ex) {
                    callback.reportStatus(PushEventType.UNSUPPORTED_TYPE, context, null);
                }
                catch (StateException ex) {
                    callback.reportStatus(PushEventType.CONTENTS_FILE_ERROR, context, ex.getMessage());
                }
                catch (Exception ex) {
                    callback.reportStatus(internalError, context, null);
                }
                return;
            }
        }
    }
}
