// Stand-in for the maker's push SDK (SMP, not served): its marketing resource layer, which the first commit merged into
// the R8 host app/attrs/SdkUtils (stays out: a host of kotlin-reflect, Glide and Room statics). Written from that host's
// own methods (loadResource, selectLocaleObject, resolveContentsByPolicy/resolveResourceUrl, parseUserData and the
// abstract applyUserData/onPrepare of the parser, which the first-commit ResourceParser implements; SdkUtils calls that
// parser MarketingParser and the popup MarketingCard = PopupResource; parseAppData is its parseAppData). parseUserData writes the server's card fields to
// MarketingMessage's own field names (SdkUtils writes them under other names: st = payload, ttl = startTime/endTime,
// clearTime = scheduledTime, random = randomDelayMinutes, cctime = statusCheckOffsetMin, freq = the four frequency caps,
// chan = channelType, pLink = isPushLink, contents = contentsInfo, screenOnTime = screenOnDuration). Not kept: the
// feedback dispersion (MarketingMessage has no field for it) and the device check DeviceInfo.supportsScreenOnTime
// (absent: the screen-on time is always taken). The text direction mark of wrapWithDirectionMark (absent) is an RTL
// mark around the text when the device locale is right-to-left.
package app.notification2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.text.TextUtilsCompat;

import app.device2.DeviceInfo;
import app.device2.ResourceUtils;
import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.StorageException;
import app.log.Logger2;
import app.preferences.SmpPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MarketingResources {

    public abstract void applyUserData(Context context, MarketingMessage message, JSONObject userData) throws ConfigException, IoException, StateException;

    public abstract void onPrepare(Context context, MarketingMessage message) throws ConfigException, StateException;

    /**
     * A marketing message from the card's app data (its "marketingType" picks notification "1" or popup "2"), filled in
     * by the parser of its kind; only the silent types (passive, test, marketing) are accepted, else PermissionException.
     */
    public static MarketingMessage parseAppData(int displayId, Context context, String messageId, String messageType, String appData) throws PermissionException, StateException {
        if (messageId == null || messageType == null || appData == null || displayId < 0) {
            Logger2.errorWithId("b", messageId, "invalid appdata");
            throw new StateException();
        }
        try {
            JSONObject appObj = new JSONObject(appData);
            MarketingMessage message = MarketingMessage.create(messageId, messageType, appObj.getString("marketingType"), displayId);
            MarketingResources delegate = parserFor(message);
            delegate.parseUserData(context, message, appObj);
            if (message.isSilentType()) {
                return message;
            }
            throw new PermissionException();
        } catch (JSONException e) {
            Logger2.errorWithId("b", messageId, "invalid appdata. " + e);
            throw new StateException();
        }
    }

    /** The resource parser of the message's kind: 0 for a notification, 1 for a popup; any other kind is refused. */
    private static MarketingResources parserFor(MarketingMessage message) throws PermissionException {
        if (message instanceof MarketingNotification) {
            return new ResourceParser(0);
        } else if (message instanceof PopupResource) {
            return new ResourceParser(1);
        }
        throw new PermissionException();
    }

    /** Reads the unzipped text resource of the message, picks the device locale's part and lets the parser of its kind fill it in. */
    public static void loadResource(Context context, MarketingMessage data) throws ConfigException, IoException, StorageException, PermissionException, StateException, IOException {
        String messageId = data.messageId;
        try {
            String resourceData = new String(Files.readAllBytes(new File(ResourceUtils.textResource(context, messageId)).toPath()), StandardCharsets.UTF_8);
            String jsonStr = resourceData.substring(resourceData.indexOf('{'), resourceData.lastIndexOf('}') + 1);
            JSONObject selectObj = selectLocaleObject(new JSONObject(jsonStr));
            MarketingResources delegate = parserFor(data);
            delegate.applyUserData(context, data, selectObj);
            delegate.onPrepare(context, data);
            data.skipResourceCheck = true;
        } catch (java.nio.file.NoSuchFileException e) {
            throw new java.io.FileNotFoundException(e.getMessage());
        } catch (IndexOutOfBoundsException | JSONException e) {
            Logger2.errorWithId("b", messageId, "invalid resource. " + e);
            throw new StateException();
        }
    }

    /** The device locale tag's entry, else the first key starting with the device language, else en_US; none: StorageException. */
    public static JSONObject selectLocaleObject(JSONObject contentsData) throws StorageException, StateException {
        try {
            String locale = DeviceInfo.getLocaleTag();
            if (!contentsData.has(locale)) {
                String language = Locale.getDefault().getLanguage().trim();
                locale = null;
                if (!TextUtils.isEmpty(language)) {
                    Iterator<String> keys = contentsData.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (key.startsWith(language)) {
                            locale = key;
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(locale)) {
                    locale = Locale.US.getLanguage() + "_" + Locale.US.getCountry();
                    if (!contentsData.has(locale)) {
                        throw new StorageException();
                    }
                    Logger2.info("b", "use default locale");
                } else {
                    Logger2.info("b", "use sub locale : " + locale);
                }
            }
            return contentsData.getJSONObject(locale);
        } catch (JSONException e) {
            Logger2.error("b", "invalid text resource. " + e);
            throw new StateException();
        }
    }

    /**
     * The contents url and its type: a stored "contentsType" policy (type1, type2, or "resolution": type2 from 600dp)
     * wins; else the device's contents type (DeviceInfo.getContentsType) picks type1, type3, or type2 falling back to type1.
     */
    public static Pair<String, String> getContentsUrl(Context context, JSONObject contentsInfo) throws JSONException {
        if (contentsInfo == null) {
            return new Pair<>(null, null);
        }
        SmpPreferences preferences = SmpPreferences.getInstance(context);
        String contentsType;
        synchronized (preferences) {
            contentsType = preferences.getString("contentsType", null);
        }
        if (!TextUtils.isEmpty(contentsType)) {
            if ("type1".equals(contentsType) || "type2".equals(contentsType)) {
                return resolveResourceUrl(contentsType, contentsInfo);
            }
            if ("resolution".equals(contentsType)) {
                int swDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                return resolveResourceUrl(swDp >= 600 ? "type2" : "type1", contentsInfo);
            }
            Logger2.debug("b", "invalid contents type policy: " + contentsType);
            return new Pair<>(null, null);
        }
        String deviceContentsType = DeviceInfo.getContentsType(context);
        String resourceSS = contentsInfo.optString("type1");
        String resourceSM = contentsInfo.optString("type2");
        if ("type1".equals(deviceContentsType)) {
            return TextUtils.isEmpty(resourceSS) ? new Pair<>(null, null) : resolveResourceUrl("type1", contentsInfo);
        }
        if ("type3".equals(deviceContentsType)) {
            return resolveResourceUrl("type3", contentsInfo);
        }
        if (TextUtils.isEmpty(resourceSM)) {
            return TextUtils.isEmpty(resourceSS) ? new Pair<>(null, null) : new Pair<>(resourceSS, "type1");
        }
        return resolveResourceUrl("type2", contentsInfo);
    }

    /** With a locale list (lang1..3), the url is bURL/type/locale/fname for the device locale or language; else the plain url. */
    static Pair<String, String> resolveResourceUrl(String contentsType, JSONObject contentsInfo) throws JSONException {
        String uri = contentsInfo.getString(contentsType);
        String localeKey = "type1".equals(contentsType) ? "lang1" : "type2".equals(contentsType) ? "lang2" : "type3".equals(contentsType) ? "lang3" : null;
        JSONArray locales = localeKey == null ? null : contentsInfo.optJSONArray(localeKey);
        if (locales == null) {
            return new Pair<>(uri, contentsType);
        }
        String baseUrl = contentsInfo.getString("bURL");
        String path = contentsInfo.getString("fname");
        String locale = DeviceInfo.getLocaleTag();
        String subLocale = null;
        try {
            for (int i = 0; i < locales.length(); i++) {
                if (locale.equals(locales.getString(i))) {
                    subLocale = locale;
                    break;
                }
            }
            if (subLocale == null) {
                String language = Locale.getDefault().getLanguage().trim();
                if (!TextUtils.isEmpty(language)) {
                    for (int i = 0; i < locales.length(); i++) {
                        if (locales.getString(i).startsWith(language)) {
                            subLocale = locales.getString(i);
                            break;
                        }
                    }
                }
            }
            if (subLocale == null) {
                Logger2.info("b", "cannot get resource locale:" + locale + ". use default url");
            } else {
                uri = baseUrl + "/" + contentsType + "/" + subLocale + "/" + path;
            }
        } catch (JSONException e) {
            Logger2.error("b", "fail to get res url by locale." + e);
            uri = null;
        }
        return new Pair<>(uri, contentsType);
    }

    /** Text wrapped in right-to-left marks when the device locale is right-to-left; null stays null. */
    public static String wrapWithDirectionMark(String text, boolean html) {
        if (text == null) {
            return null;
        }
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL) {
            return "\u200F" + text + "\u200F";
        }
        return text;
    }

    /** The server's card data (ppmt user data) into the message's fields; invalid data: StateException. */
    public void parseUserData(Context context, MarketingMessage message, JSONObject object) throws StateException {
        String messageId = message.messageId;
        try {
            message.payload = object.getJSONObject("st");
            String timeBase = object.optString("timeBase", "local");
            int[] display = timePair(object.getString("cardDisplayTime"));
            int[] displayMin = object.has("cardDisplayTimeMin") ? timePair(object.getString("cardDisplayTimeMin")) : new int[]{0, 0};
            String[] ttl = object.getString("ttl").replaceAll("\\p{Space}", "").split(",");
            if (ttl.length != 2) {
                throw new StateException();
            }
            long ttlStart = Long.parseLong(ttl[0]);
            long ttlEnd = Long.parseLong(ttl[1]);
            int[] dnd;
            int[] dndMin;
            if ("local".equals(timeBase)) {
                dnd = new int[]{-1, -1};
                dndMin = new int[]{0, 0};
            } else {
                dnd = object.has("doNotDisturbTime") ? timePair(object.getString("doNotDisturbTime")) : new int[]{21, 8};
                dndMin = object.has("doNotDisturbTimeMin") ? timePair(object.getString("doNotDisturbTimeMin")) : new int[]{0, 0};
            }
            long clearTime = object.optLong("clearTime", 0L);
            if (clearTime == 0L) {
                clearTime = ttlEnd;
            }
            int random = object.optInt("random", 60);
            int ccTime = object.optInt("cctime", 0);
            int screenOnTime = object.optInt("screenOnTime", 0);
            if (!"utc0".equals(timeBase) && !"local".equals(timeBase)
                    || !validTimeRange(display[0], displayMin[0], display[1], displayMin[1], false)
                    || !validTimeRange(dnd[0], dndMin[0], dnd[1], dndMin[1], true)
                    || ttlStart < 0 || ttlEnd < 0 || ttlStart >= ttlEnd || random < 0 || random > 1440 || ccTime < -1
                    || clearTime < 0 || clearTime > ttlEnd || screenOnTime < 0) {
                Logger2.errorWithId("b", messageId, "invalid userdata");
                throw new StateException();
            }
            message.timeType = timeBase;
            message.displayStartHour = display[0];
            message.displayStartMin = displayMin[0];
            message.displayEndHour = display[1];
            message.displayEndMin = displayMin[1];
            message.doNotDisturbStartHour = dnd[0];
            message.doNotDisturbStartMin = dndMin[0];
            message.doNotDisturbEndHour = dnd[1];
            message.doNotDisturbEndMin = dndMin[1];
            message.startTime = ttlStart;
            message.endTime = ttlEnd;
            message.scheduledTime = clearTime;
            message.randomDelayMinutes = random;
            message.statusCheckOffsetMin = ccTime;
            message.isPushLink = object.optBoolean("pLink", false);
            message.screenOnDuration = screenOnTime;
            message.contentsInfo = object.getJSONObject("contents");
            int channel = object.optInt("chan", 2);
            message.channelType = channel != 1 && channel != 2 ? 1 : channel;
            if (object.has("filter")) {
                MarketingFilter filter = new MarketingFilter();
                JSONObject filterObject = object.optJSONObject("filter");
                JSONObject install = filterObject.optJSONObject("install");
                if (install != null) {
                    filter.installPackages = install.getJSONArray("pkg");
                    filter.installCount = install.getInt("count");
                }
                JSONObject notInstall = filterObject.optJSONObject("notInstall");
                if (notInstall != null) {
                    filter.notInstallPackages = notInstall.getJSONArray("pkg");
                    filter.notInstallCount = notInstall.getInt("count");
                }
                JSONArray installPackages = (JSONArray) filter.installPackages;
                JSONArray notInstallPackages = (JSONArray) filter.notInstallPackages;
                if (installPackages != null && (installPackages.length() < filter.installCount || filter.installCount <= 0)
                        || notInstallPackages != null && (notInstallPackages.length() < filter.notInstallCount || filter.notInstallCount <= 0)) {
                    throw new StateException();
                }
                message.filter = filter;
            }
            JSONArray freqArray = object.optJSONArray("freq");
            if (freqArray == null) {
                message.freqCapDays = -1;
                message.freqCapDayLimit = -1;
                message.freqCapHours = -1;
                message.freqCapHourLimit = -1;
            } else {
                message.freqCapDays = freqArray.getInt(0);
                message.freqCapDayLimit = freqArray.getInt(1);
                message.freqCapHours = freqArray.getInt(2);
                message.freqCapHourLimit = freqArray.getInt(3);
            }
            message.undeletable = object.optBoolean("undeletable", false);
        } catch (Exception e) {
            Logger2.errorWithId("b", messageId, "invalid userdata. " + e);
            throw new StateException();
        }
    }

    private static int[] timePair(String value) throws StateException {
        String[] tokens = value.replaceAll("\\p{Space}", "").split(",");
        if (tokens.length != 2) {
            throw new StateException();
        }
        return new int[]{Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1])};
    }

    /** Hours 0..24, minutes 0..59, start != end; the do-not-disturb pair may be off (-1, -1). */
    private static boolean validTimeRange(int startHour, int startMin, int endHour, int endMin, boolean dnd) {
        if (dnd && startHour == -1 && endHour == -1) {
            return true;
        }
        return startHour >= 0 && startHour <= 24 && endHour >= 0 && endHour <= 24 && startMin >= 0 && startMin <= 59
                && endMin >= 0 && endMin <= 59 && !(startHour == endHour && startMin == endMin);
    }
}
