/*
 * Provides the marketing-message statics and the parser base used by ResourceParser. parseAppData
 * creates a MarketingMessage from app data, picks ResourceParser(0) or ResourceParser(1) by
 * subtype, and runs parseUserData. parseUserData gathers the time settings with parseUserTimeData,
 * checks them with validateUserData, and writes them onto the message. loadResource later reads
 * the message's text resource, selects a locale with selectLocaleObject, and calls the parser's
 * applyUserData and then onPrepare. getContentsUrl and resolveResourceUrl choose a content URL by
 * policy, device type and locale, and getBaseUrl reads the server address from preferences after a
 * cached staging check.
 */
package app.attrs;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Pair;

import app.device2.DeviceInfo;
import app.device2.ResourceUtils;
import app.device2.TextReader;
import app.device2.TimeOfDay;
import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.ParseException2;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.StorageException;
import app.holders.UserTimeData;
import app.log.Logger2;
import app.notification.DefaultSettings;
import app.notification2.MarketingFilter;
import app.notification2.MarketingMessage;
import app.notification2.MarketingNotification;
import app.notification2.PopupResource;
import app.notification2.ResourceParser;
import app.pairs.TypedPair;
import app.preferences.SmpPreferences;

import keyvalue.ConcurrentMapWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * The push SDK's cases of the R8 merge host SdkUtils: the base of its server requests (PushUrl, MarketingUrl,
 * SessionRequest) and of its marketing resource parser (ResourceParser), with the statics they and MarketingMessage
 * call. The host's whole first-commit text stays out in SdkUtils.host.java (kotlin-reflect, protobuf, Room, Glide and
 * maps statics merged in); these lines are its own, with these mends: the two roles' methods, abstract in the host,
 * have bodies that throw AbstractMethodError (what the runtime throws when a role's subclass lacks one), so that each
 * subclass implements only its own role; the parser and popup are called by their names in the tree (ResourceParser,
 * PopupResource for MarketingParser, MarketingCard); getContentsUrl and wrapWithDirectionMark carry the names
 * their callers call (resolveContentsByPolicy, addLeftToRightMarks in the host); parseUserData writes the message's
 * fields under MarketingMessage's names (st = payload, timeBase = timeType, ttlStart/ttlEnd = startTime/endTime,
 * clearTime = scheduledTime, random = randomDelayMinutes, ccTime = statusCheckOffsetMin, pLink = isPushLink,
 * screenOnTime = screenOnDuration, contents = contentsInfo, channel = channelType, freq0..3 = the frequency caps,
 * dnd = doNotDisturb, Minute = Min), and its package filter is MarketingFilter (the host's l_2 and its a..d); the
 * feedback dispersion is checked but not kept (MarketingMessage has no field for it), and the screen-on time is taken
 * on every device (the host asks DeviceInfo.supportsScreenOnTime, whose body is in no file); the text resource path
 * is ResourceUtils.textResource (the host's A1_2.l); the logger is Logger2.
 */
public abstract class SdkUtils {
	/**
	 * Null until isServerStaging first runs; after that it holds its answer for the rest of the
	 * process.
	 */
	public static Boolean serverStagingCache;

	public JSONObject buildPayload() throws ParseException2 {
		throw new AbstractMethodError();
	}

	public int getPriority() {
		throw new AbstractMethodError();
	}

	public String getTitle(Context context) {
		throw new AbstractMethodError();
	}

	/**
	 * loadResource calls this with the locale-selected object, then calls onPrepare on the same
	 * parser.
	 */
	public void applyUserData(Context context, MarketingMessage marketingMessage, JSONObject jSONObject) throws ConfigException, IoException, StateException {
		throw new AbstractMethodError();
	}

	public void onPrepare(Context context, MarketingMessage marketingMessage) throws ConfigException, StateException {
		throw new AbstractMethodError();
	}

	public boolean requiresUpdate() {
		throw new AbstractMethodError();
	}

    /**
     * Maps type1, type2 and type3 to lang1, lang2 and lang3. Without that list, the URL under the
     * type key is returned. With it, the exact device tag, or else the first entry starting with
     * the device language, turns the URL into bURL/type/locale/fname; no match keeps the plain
     * URL. A missing type key throws before any of this.
     */
    public static Pair<String, String> resolveResourceUrl(String contentsType, JSONObject contentsInfo) throws JSONException {
        String localeKey;
        String subLocale = null;
        String uri = contentsInfo.getString(contentsType);
        switch (contentsType) {
            case "type1":
                localeKey = "lang1";
                break;
            case "type2":
                localeKey = "lang2";
                break;
            case "type3":
                localeKey = "lang3";
                break;
            default:
                localeKey = null;
                break;
        }
        JSONArray locales = contentsInfo.optJSONArray(localeKey);
        if (locales == null) {
            return new Pair<String, String>(uri, contentsType);
        }
        String baseUrl = contentsInfo.getString("bURL");
        String path = contentsInfo.getString("fname");
        if (baseUrl == null || path == null || uri == null) {
            Logger2.error("b", "fail to get res url by locale. invalid params");
            return new Pair<String, String>(null, contentsType);
        }
        String locale = DeviceInfo.getLocaleTag();
        try {
            for (int i = 0; i < locales.length(); i++) {
                if (locale.equals(locales.getString(i))) {
                    subLocale = locale;
                    break;
                }
            }
            if (subLocale == null) {
                String temp1 = Locale.getDefault().getLanguage().trim();
                if (!TextUtils.isEmpty(temp1)) {
                    for (int i = 0; i < locales.length(); i++) {
                        String candidate = locales.getString(i);
                        if (candidate.startsWith(temp1)) {
                            subLocale = candidate;
                            break;
                        }
                    }
                }
                Logger2.info("b", "use sub locale : " + subLocale);
            }
            if (subLocale == null) {
                Logger2.info("b", "cannot get resource locale:" + locale + ". use default url");
            } else {
                uri = baseUrl + "/" + contentsType + "/" + subLocale + "/" + path;
            }
        } catch (JSONException e) {
            // A JSONException while reading the list yields a null URL rather than the plain one.
            Logger2.error("b", "fail to get res url by locale." + e.toString());
            uri = null;
        }
        return new Pair<String, String>(uri, contentsType);
    }

    /**
     * Null arguments or a negative type give StateException. Notifications get ResourceParser(0),
     * PopupResource messages get ResourceParser(1), and anything else gets PermissionException.
     * Parsed messages are returned only when silent; otherwise the result is PermissionException.
     */
    public static MarketingMessage parseAppData(int messageType, Context context, String messageId, String msgTitle, String appData) throws PermissionException, StateException {
        if (messageId == null || msgTitle == null || appData == null || messageType < 0) {
            Logger2.errorFor("b", messageId, "invalid appdata");
            throw new StateException();
        }
        try {
            JSONObject appObj = new JSONObject(appData);
            MarketingMessage message = MarketingMessage.create(messageId, msgTitle, appObj.getString("marketingType"), messageType);
            SdkUtils delegate;
            if (message instanceof MarketingNotification) {
                delegate = new ResourceParser(0);
            } else if (message instanceof PopupResource) {
                delegate = new ResourceParser(1);
            } else {
                throw new PermissionException();
            }
            delegate.parseUserData(context, message, appObj);
            if (message.isSilentType()) {
                return message;
            }
            throw new PermissionException();
        } catch (JSONException e) {
            Logger2.errorFor("b", messageId, "invalid appdata. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * Tries the exact device tag first, then the first key starting with the device language, then
     * en_US; with none present it throws StorageException. Keys {ko_KR} with device fr_FR end in
     * StorageException, while adding en_US returns that object.
     */
    public static JSONObject selectLocaleObject(JSONObject contentsData) throws StorageException, StateException {
        try {
            String locale = DeviceInfo.getLocaleTag();
            if (!contentsData.has(locale)) {
                Iterator<String> i = contentsData.keys();
                String temp1 = Locale.getDefault().getLanguage().trim();
                if (TextUtils.isEmpty(temp1)) {
                    locale = null;
                } else {
                    boolean found = false;
                    while (i.hasNext()) {
                        locale = i.next();
                        if (locale.startsWith(temp1)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        locale = null;
                    }
                }
                if (TextUtils.isEmpty(locale)) {
                    Locale defLocale = Locale.US;
                    locale = defLocale.getLanguage() + "_" + defLocale.getCountry();
                    if (contentsData.has(locale)) {
                        Logger2.info("b", "use default locale");
                    } else {
                        throw new StorageException();
                    }
                } else {
                    Logger2.info("b", "use sub locale : " + locale);
                }
            }
            return contentsData.getJSONObject(locale);
        } catch (JSONException e) {
            Logger2.error("b", "invalid text resource. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * Keeps the text from the first '{' to the last '}' before JSON parsing. Text without braces
     * throws out of substring and becomes StateException. skipResourceCheck is set only after
     * applyUserData and onPrepare succeed.
     */
    public static void loadResource(Context context, MarketingMessage data) throws ConfigException, IoException, StorageException, PermissionException, StateException, IOException {
        String messageId = data.messageId;
        try {
            String resourceXmlData = TextReader.readString(ResourceUtils.textResource(context, messageId));
            String jsonStr = resourceXmlData.substring(resourceXmlData.indexOf(123), resourceXmlData.lastIndexOf(125) + 1);
            JSONObject selectObj = selectLocaleObject(new JSONObject(jsonStr));
            SdkUtils delegate;
            if (data instanceof MarketingNotification) {
                delegate = new ResourceParser(0);
            } else if (data instanceof PopupResource) {
                delegate = new ResourceParser(1);
            } else {
                throw new PermissionException();
            }
            delegate.applyUserData(context, data, selectObj);
            delegate.onPrepare(context, data);
            data.skipResourceCheck = true;
        } catch (IndexOutOfBoundsException | JSONException e) {
            Logger2.errorFor("b", messageId, "invalid resource. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * A non-empty contentsType preference overrides the device: type1 or type2 are used directly,
     * resolution picks by screen width, and anything else gives (null, null). Without the
     * preference, device type1 needs a type1 URL and type3 is used as is. Other devices prefer
     * type2 and fall back to the raw type1 URL without locale rewriting.
     */
    public static Pair<String, String> getContentsUrl(Context context, JSONObject contentsInfo) throws JSONException {
        String contentsType;
        if (contentsInfo == null) {
            return new Pair<String, String>(null, null);
        }
        ConcurrentMapWrapper pref = SmpPreferences.getInstance(context);
        synchronized (pref) {
            contentsType = pref.getString("contentsType", null);
        }
        if (!TextUtils.isEmpty(contentsType)) {
            Logger2.debug("b", "contents type policy: " + contentsType);
            String resolution = "type1";
            if ("type1".equals(contentsType) || "type2".equals(contentsType)) {
                return resolveResourceUrl(contentsType, contentsInfo);
            } else if ("resolution".equals(contentsType)) {
                int swDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                // A smallest width of 600dp or more selects type2, so 800 gives type2 and 411
                // gives type1.
                resolution = swDp >= 600 ? "type2" : resolution;
                return resolveResourceUrl(resolution, contentsInfo);
            } else {
                Logger2.debug("b", "invalid contents type policy: " + contentsType);
                return new Pair<String, String>(null, null);
            }
        }
        String deviceContentsType = DeviceInfo.getContentsType(context);
        String resourceSS = contentsInfo.optString("type1");
        String resourceSM = contentsInfo.optString("type2");
        if ("type1".equals(deviceContentsType)) {
            if (TextUtils.isEmpty(resourceSS)) {
                return new Pair<String, String>(null, null);
            }
            return resolveResourceUrl("type1", contentsInfo);
        } else if ("type3".equals(deviceContentsType)) {
            return resolveResourceUrl("type3", contentsInfo);
        } else {
            if (TextUtils.isEmpty(resourceSM)) {
                if (TextUtils.isEmpty(resourceSS)) {
                    return new Pair<String, String>(null, null);
                }
                return new Pair<String, String>(resourceSS, "type1");
            }
            return resolveResourceUrl("type2", contentsInfo);
        }
    }

    public static ArrayList parseTimePair(String messageId, JSONObject payload, String key, Class<?> clazz) throws StateException, JSONException {
        // Whitespace is removed before splitting, so " 8 , 20 " gives two tokens. split drops
        // trailing empty tokens, so "8," fails the count of two.
        String[] timeTokens = payload.getString(key).replaceAll("\\p{Space}", "").split(",");
        if (timeTokens.length != 2) {
            Logger2.errorFor("b", messageId, "invalid " + key);
            throw new StateException();
        }
        ArrayList<Object> timeList = new ArrayList<>();
        for (String tempStr : timeTokens) {
            if (Integer.class.equals(clazz)) {
                timeList.add(clazz.cast(Integer.valueOf(Integer.parseInt(tempStr))));
            } else if (Long.class.equals(clazz)) {
                timeList.add(clazz.cast(Long.valueOf(Long.parseLong(tempStr))));
            } else {
                timeList.add(clazz.cast(tempStr));
            }
        }
        return timeList;
    }

    /**
     * The default list is returned only for an absent key; a present value must still parse.
     */
    public static List<Integer> parseOptionalIntList(String messageId, JSONObject payload, String key, List<Integer> defaultList) throws StateException, JSONException {
        if (payload.has(key)) {
            return parseTimePair(messageId, payload, key, Integer.class);
        }
        Logger2.debug("b", key + " not found. set to default");
        return defaultList;
    }

    /**
     * Display hours are required and minutes default to ZERO_PAIR, so hours 8,20 with minutes
     * 15,45 give 8:15 to 20:45.
     */
    public static TypedPair parseCardDisplayTime(String messageId, JSONObject payload) throws StateException, JSONException {
        List validHours = parseTimePair(messageId, payload, "cardDisplayTime", Integer.class);
        List validMins = parseOptionalIntList(messageId, payload, "cardDisplayTimeMin", DefaultSettings.ZERO_PAIR);
        TimeOfDay displayTime = new TimeOfDay(((Integer) validHours.get(0)).intValue(), ((Integer) validMins.get(0)).intValue());
        return new TypedPair(16, displayTime, new TimeOfDay(((Integer) validHours.get(1)).intValue(), ((Integer) validMins.get(1)).intValue()), false);
    }

    public static UserTimeData parseUserTimeData(String messageId, JSONObject payload) throws StateException, JSONException {
        List doNotDisturbTime;
        List doNotDisturbMin;
        String timeBase = payload.optString("timeBase", "local");
        TypedPair displayTime = parseCardDisplayTime(messageId, payload);
        List ttlPair = parseTimePair(messageId, payload, "ttl", Long.class);
        TypedPair mTTL = new TypedPair(16, (Long) ttlPair.get(0), (Long) ttlPair.get(1), false);
        // A local timeBase forces the do-not-disturb hours to -1, which validation accepts as no
        // window, and ignores any payload values.
        if ("local".equals(timeBase)) {
            doNotDisturbTime = Arrays.asList(new Integer[]{Integer.valueOf(-1), Integer.valueOf(-1)});
            doNotDisturbMin = DefaultSettings.ZERO_PAIR;
        } else {
            doNotDisturbTime = parseOptionalIntList(messageId, payload, "doNotDisturbTime", DefaultSettings.CODE_PAIR);
            doNotDisturbMin = parseOptionalIntList(messageId, payload, "doNotDisturbTimeMin", DefaultSettings.ZERO_PAIR);
        }
        TypedPair dndTime = new TypedPair(16, new TimeOfDay(((Integer) doNotDisturbTime.get(0)).intValue(), ((Integer) doNotDisturbMin.get(0)).intValue()), new TimeOfDay(((Integer) doNotDisturbTime.get(1)).intValue(), ((Integer) doNotDisturbMin.get(1)).intValue()), false);
        UserTimeData result = new UserTimeData();
        result.timeBase = timeBase;
        result.ttl = mTTL;
        result.displayTime = displayTime;
        result.doNotDisturbTime = dndTime;
        return result;
    }

    /**
     * Hours may be 0 to 24 and minutes 0 to 59. Only identical start and end times are rejected,
     * so an overnight 23:00 to 07:00 is valid.
     */
    public static boolean validateTimeRange(String messageId, TimeOfDay startTime, TimeOfDay endTime, boolean isDndMode) {
        if (isDndMode && startTime.hour == -1 && endTime.hour == -1) {
            return true;
        }
        int startHour = startTime.hour;
        int startMin = startTime.minute;
        int endHour = endTime.hour;
        int endMin = endTime.minute;
        if (startHour < 0 || startHour > 24 || endHour < 0 || endHour > 24) {
            Logger2.errorFor("b", messageId, "invalid time range : hour");
            return false;
        } else if (startMin < 0 || startMin > 59 || endMin < 0 || endMin > 59) {
            Logger2.errorFor("b", messageId, "invalid time range : min");
            return false;
        } else if (startHour == endHour && startMin == endMin) {
            Logger2.errorFor("b", messageId, "invalid time range : start and end time are same");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The first failing check logs and returns false. For example, random 1500 exceeds 1440 and
     * fails, and clearTime must not pass the ttl end.
     */
    public static boolean validateUserData(String messageId, UserTimeData timeData, int randomDelay, int checkDelay, long scheduleTime, int screenOnDuration, int[] feedbackDispersion) {
        String timeType = (String) timeData.timeBase;
        TypedPair displayTime = (TypedPair) timeData.displayTime;
        TypedPair doNotDisturbTime = (TypedPair) timeData.doNotDisturbTime;
        TypedPair mTTL = (TypedPair) timeData.ttl;
        if (!"utc0".equals(timeType) && !"local".equals(timeType)) {
            Logger2.error("b", "invalid timeBase");
            return false;
        } else if (!validateTimeRange(messageId, (TimeOfDay) displayTime.first, (TimeOfDay) displayTime.second, false)) {
            Logger2.errorFor("b", messageId, "invalid displayTime");
            return false;
        } else if (validateTimeRange(messageId, (TimeOfDay) doNotDisturbTime.first, (TimeOfDay) doNotDisturbTime.second, true)) {
            long ttlStart = ((Long) mTTL.first).longValue();
            long ttlEnd = ((Long) mTTL.second).longValue();
            if (ttlStart < 0 || ttlEnd < 0 || ttlStart >= ttlEnd) {
                Logger2.errorFor("b", messageId, "invalid ttl");
                return false;
            }
            if (randomDelay >= 0) {
                if (randomDelay <= 1440) {
                    if (checkDelay < -1) {
                        Logger2.errorFor("b", messageId, "invalid cctime");
                        return false;
                    } else if (scheduleTime < 0 || scheduleTime > ttlEnd) {
                        Logger2.errorFor("b", messageId, "invalid clearTime");
                        return false;
                    } else if (screenOnDuration < 0) {
                        Logger2.errorFor("b", messageId, "invalid screenOnTime");
                        return false;
                    } else if (feedbackDispersion[0] > feedbackDispersion[1]) {
                        Logger2.error("b", "invalid feedbackDispersion");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            Logger2.errorFor("b", messageId, "invalid random");
            return false;
        } else {
            Logger2.errorFor("b", messageId, "invalid doNotDisturbTime");
            return false;
        }
    }

    /**
     * Missing meta-data counts as false and is cached like a real answer, so the warning is logged
     * once.
     */
    public static boolean isServerStaging(Context context) {
        if (serverStagingCache != null) {
            return serverStagingCache.booleanValue();
        }
        boolean result;
        BaseBundle bundle = DeviceInfo.getPackageMetaData(context, context.getPackageName());
        if (bundle == null) {
            Logger2.warn("a", "fail to get sdk server stg(boolean)");
            result = false;
        } else {
            result = bundle.getBoolean("com.samsung.android.sdk.smp.sdkserverstg", false);
        }
        serverStagingCache = Boolean.valueOf(result);
        return result;
    }

    /**
     * The first letter of allArea is neither c nor g, so both branches read baseUrl under the
     * preference lock; staging adds only a log line.
     */
    public static String getBaseUrl(Context context) {
        String result = null;
        if (isServerStaging(context)) {
            Logger2.info("b", "request to stg server");
            char c = "allArea".charAt(0);
            if (c != 'c' && c != 'g') {
                ConcurrentMapWrapper pref = SmpPreferences.getInstance(context);
                synchronized (pref) {
                    result = pref.getString("baseUrl", null);
                }
            }
        } else {
            char originalChar = "allArea".charAt(0);
            if (originalChar != 'c' && originalChar != 'g') {
                ConcurrentMapWrapper preference = SmpPreferences.getInstance(context);
                synchronized (preference) {
                    result = preference.getString("baseUrl", null);
                }
            }
        }
        return result;
    }

    /**
     * Appends /v3/applications to a non-empty base URL and returns null otherwise.
     */
    public static Uri buildApplicationsUri(Context context) {
        String baseUrl = getBaseUrl(context);
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        return Uri.parse(baseUrl + "/v3/applications");
    }

    // Inserts a left-to-right mark at the start and after every line break
    public static String wrapWithDirectionMark(String text, boolean html) {
        if (!TextUtils.isEmpty(text)) {
            String lineBreak;
            if (html) {
                lineBreak = "<br>";
            } else {
                lineBreak = "\n";
            }
            // (?i) makes <BR> match too. Text a, break, b becomes mark, a, break, mark, b.
            text = "\u200e" + text.replaceAll("(?i)".concat(lineBreak), lineBreak.concat("\u200e"));
        }
        return text;
    }

    /**
     * Reads st first, then the time data. A clearTime of 0 or absent becomes the ttl end, and
     * random, cctime and screenOnTime default to 60, 0 and 0. Message fields other than payload
     * are written only after validateUserData passes. Any exception inside, including a thrown
     * StateException, is logged and replaced by a new StateException.
     */
    public void parseUserData(Context context, MarketingMessage message, JSONObject object) throws StateException {
        String messageId = message.messageId;
        try {
            message.payload = object.getJSONObject("st");
            UserTimeData timeData = parseUserTimeData(messageId, object);
            TypedPair ttl = (TypedPair) timeData.ttl;
            long clearTime = object.optLong("clearTime", 0L);
            if (clearTime == 0L) {
                Logger2.infoFor("b", messageId, "replace clearTime to ttl end");
                clearTime = (Long) ttl.second;
            }
            int random = object.optInt("random", 60);
            int ccTime = object.optInt("cctime", 0);
            int screenOnTime = object.optInt("screenOnTime", 0);
            JSONArray dispersionArray = object.optJSONArray("feedbackDispersion");
            int[] dispersion = new int[2];
            if (dispersionArray == null) {
                dispersion[0] = 1;
                dispersion[1] = 10;
            } else {
                // A present feedbackDispersion must hold exactly two values; when absent, the
                // range is 1 to 10.
                if (dispersionArray.length() != 2) {
                    throw new StateException();
                }
                dispersion[0] = dispersionArray.getInt(0);
                dispersion[1] = dispersionArray.getInt(1);
            }
            if (!validateUserData(message.messageId, timeData, random, ccTime, clearTime, screenOnTime, dispersion)) {
                throw new StateException();
            }
            message.timeType = (String) timeData.timeBase;
            TypedPair displayTime = (TypedPair) timeData.displayTime;
            TimeOfDay displayStart = (TimeOfDay) displayTime.first;
            message.displayStartHour = displayStart.hour;
            message.displayStartMin = displayStart.minute;
            TimeOfDay displayEnd = (TimeOfDay) displayTime.second;
            message.displayEndHour = displayEnd.hour;
            message.displayEndMin = displayEnd.minute;
            TypedPair dndTime = (TypedPair) timeData.doNotDisturbTime;
            TimeOfDay dndStart = (TimeOfDay) dndTime.first;
            message.doNotDisturbStartHour = dndStart.hour;
            message.doNotDisturbStartMin = dndStart.minute;
            TimeOfDay dndEnd = (TimeOfDay) dndTime.second;
            message.doNotDisturbEndHour = dndEnd.hour;
            message.doNotDisturbEndMin = dndEnd.minute;
            message.startTime = (Long) ttl.first;
            message.endTime = (Long) ttl.second;
            message.scheduledTime = clearTime;
            message.randomDelayMinutes = random;
            message.statusCheckOffsetMin = ccTime;
            message.isPushLink = object.optBoolean("pLink", false);
            message.screenOnDuration = screenOnTime;
            message.contentsInfo = object.getJSONObject("contents");
            int channel = object.optInt("chan", 2);
            // chan values 1 and 2 stay, other values become 1, and an absent chan gives 2.
            message.channelType = channel != 1 && channel != 2 ? 1 : channel;
            filterCheck: {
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
                    int installCount = filter.installCount;
                    // A present package list needs a count above 0 and no larger than its length,
                    // so [p, q] with a count of 3 or 0 is rejected.
                    if (installPackages == null || installPackages.length() >= installCount && installCount > 0) {
                        JSONArray notInstallPackages = (JSONArray) filter.notInstallPackages;
                        int notInstallCount = filter.notInstallCount;
                        if (notInstallPackages == null || notInstallPackages.length() >= notInstallCount && notInstallCount > 0) {
                            message.filter = filter;
                            break filterCheck;
                        }
                    }
                    throw new StateException();
                }
            }
            JSONArray freqArray = object.optJSONArray("freq");
            // No freq array means -1 for all four caps; a present one needs at least four ints.
            if (freqArray == null) {
                message.freqCapDays = -1;
                message.freqCapDayLimit = -1;
                message.freqCapHours = -1;
                message.freqCapHourLimit = -1;
            } else {
                int freq0 = freqArray.getInt(0);
                int freq1 = freqArray.getInt(1);
                int freq2 = freqArray.getInt(2);
                int freq3 = freqArray.getInt(3);
                message.freqCapDays = freq0;
                message.freqCapDayLimit = freq1;
                message.freqCapHours = freq2;
                message.freqCapHourLimit = freq3;
            }
            message.undeletable = object.optBoolean("undeletable", false);
        } catch (Exception e) {
            Logger2.errorFor("b", messageId, "invalid userdata. " + e.toString());
            throw new StateException();
        }
    }
}
