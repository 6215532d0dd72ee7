/*
 * Holds the shared logic of a marketing-message SDK base class together with several unrelated
 * static helpers. Incoming app data goes through parseAppData, which creates a MarketingMessage,
 * picks a MarketingParser and calls parseUserData. That method uses parseUserTimeData and
 * validateUserData to check the time windows, TTL and limits before copying them onto the message,
 * and loadResource later gives the locale-selected text resource to the same kind of parser.
 * Resource URLs come from resolveContentsByPolicy and resolveResourceUrl, and server addresses
 * come from getBaseUrl behind a cached staging flag. initRenderer fills the static factoryDelegate
 * that fromBitmap needs, so it must succeed first; the other statics cover reflection lookups that
 * log and return null, class-header reading, built-ins proto parsing, type capture and
 * migration-path search.
 */
package app.attrs;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.K0_2;
import androidx.datastore.preferences.protobuf.z_2;

import com.google.android.gms.internal.measurement.A1_2;

import app.annotations.AnnotationArgumentVisitor;
import app.base.Failure;
import app.base.LazyValue;
import app.base.Pair2;
import app.immutable.collect.ParcelHelper;
import app.immutable.collect.ServiceClient;
import app.immutable.collect.ServiceInterface;
import app.builtins.BuiltInsPackageFragment;
import app.cache.DeferredComputation;
import app.calls.Caller;
import app.captured.CapturedType;
import app.captured.CapturedTypeConstructor;
import app.checks.PreconditionChecks;
import app.collections.CollectionUtils2;
import app.collections.EmptyList;
import app.collections.IntIterator;
import app.dagger.check.CameraFactoryDelegate;
import app.dagger.check.CreatorDelegate;
import app.dagger.check.MarketingActionUtils;
import app.db.DatabaseConfig;
import app.db.MigrationContainer;
import app.descriptors.ModuleDescriptor;
import app.descriptors.TypeParameter;
import app.device2.DeviceInfo;
import app.device2.TextReader;
import app.device2.TimeOfDay;
import app.devicedetail.TaggedCallback;
import app.display.DisplayTarget;
import app.dynamic.BinderObject;
import app.dynamic.BinderWrapper2;
import app.enums.StateArrays;
import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.ParseException2;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.StorageException;
import app.functions.FunctionDescriptor;
import app.gms.ServicesUnavailableException;
import app.header.ClassHeader;
import app.headers.HeaderKind;
import app.headers.HeaderReader;
import app.holders.UserTimeData;
import app.indexed.IndexedVisitor;
import app.io.CloseUtils;
import app.jvm.JvmClassMapping;
import app.jvmnames.AnnotationNames;
import app.kproperty.KFunction;
import app.kproperty.KProperty;
import app.log.Log2;
import app.metadata.BuiltInsProtocol;
import app.metadata.BuiltInsVersion;
import app.modifiers.Check;
import app.names.ClassId;
import app.names.FqName;
import app.names.Name;
import app.notification.DefaultSettings;
import app.notification2.MarketingCard;
import app.notification2.MarketingMessage;
import app.notification2.MarketingNotification;
import app.notification2.MarketingParser;
import app.oldheader.LegacyHeaderVisitor;
import app.pairs.TypedPair;
import app.preferences.SmpPreferences;
import app.proto.PackageFragmentProto;
import app.protobuf.CodedInput;
import app.protobuf.ExtensionRegistry;
import app.protobuf.InvalidProtocolException;
import app.protobuf.MessageParser;
import app.protobuf.ProtoMessage;
import app.ranges.IntStepIterator;
import app.ranges.IntStepRange;
import app.reflect.KotlinClassBinding;
import app.reflection.CallableImpl;
import app.reflection.PropertyImpl;
import app.reflection.ReflectionUtils;
import app.reflectutil.ReflectClassUtil;
import app.registry.Registry;
import app.remote.IllegalEnumValue;
import app.renderer.RendererNames;
import app.res.ResourceCache;
import app.runtime.Intrinsics;
import app.storage.LockBasedStorageManager;
import app.storage.SimpleStorageManager;
import app.store.ConcurrentMapWrapper;
import app.text.CaseUtils;
import app.theme.ThemedContext;
import app.types.IndexedSubstitution;
import app.types.KotlinType;
import app.types.LazyWrappedType;
import app.types.TypeAttributes;
import app.types.TypeProjection;
import app.types.TypeProjectionImpl;
import app.types.TypeSubstitution;
import app.types.WrappedSubstitution;
import app.version.BinaryVersion;
import app.visitors.MetadataVisitor;

import id.BitEncoding;
import id.MetadataVersion;

import text.ranges.StringPrefixChecks;
import text.ranges.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkUtils {
	/**
	 * Set by initRenderer only while it is still null, so the first successful initialization
	 * wins. fromBitmap reads it and fails its null check when initRenderer has not reached that
	 * point.
	 */
	public static ServiceInterface factoryDelegate;
	public static final int FLAG_DEFAULT = 0;
	public static final int FLAG_NONE = 0;
	/**
	 * Volatile, so a failure seen on one thread stops the other threads as well. getDrawableCompat
	 * clears it on NoClassDefFoundError and never sets it back, so from then on drawables come
	 * from the plain Resources path.
	 */
	public static volatile boolean glideEnabled = true;
	/**
	 * Guards initRenderer: once true, later calls skip the setup and only report rendererType. It
	 * is set before the renderer-type exchange, so a failure in that exchange is never retried.
	 */
	public static boolean initialized;
	/**
	 * Starts at 1 and becomes 2 only when the renderer reports 2 during initRenderer; no shown
	 * code sets it back.
	 */
	public static int rendererType = 1;
	public static Registry registry;
	/**
	 * Null means the flag has not been read yet. isServerStaging fills it on the first call and
	 * returns the cached value afterwards for the rest of the process.
	 */
	public static Boolean serverStagingCache;
	public static final int STATUS_FAILED = 0;
	public static final int STATUS_OK = 0;
	public static final int STATUS_PENDING = 0;
	public static final int STATUS_UNAVAILABLE = 0;

	/**
	 * The default accepts every target; subclasses can override it to filter.
	 */
	public boolean canShow(DisplayTarget target) {
		return true;
	}

	public abstract JSONObject buildPayload() throws ParseException2;

	public abstract String decodeBytes(int offset, int length, byte[] data) throws z_2;

	public abstract int getPriority();

	public abstract String getTitle(Context context);

	/**
	 * loadResource calls this with the locale-selected resource object, always before onPrepare on
	 * the same parser instance.
	 */
	public abstract void applyUserData(Context context, MarketingMessage marketingMessage, JSONObject jSONObject) throws ConfigException, IoException, StateException;

	public abstract void onPrepare(Context context, MarketingMessage marketingMessage) throws ConfigException, StateException;

	public abstract boolean requiresUpdate();

	public abstract void setChannel(String str);

	public abstract int store(String key, int offset, int length, byte[] data);

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Application. Any context
     * on the way that is neither an Application nor a wrapper ends the walk with
     * IllegalStateException naming the starting context. A null base context also ends it this
     * way.
     */
    public static Application getApplication(Context context) {
        Context baseContext = context;
        while (!(baseContext instanceof Application)) {
            if (baseContext instanceof ContextWrapper) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
                if (baseContext instanceof Application) {
                    return (Application) baseContext;
                }
            } else {
                throw new IllegalStateException("Could not find an Application in the given context: " + context);
            }
        }
        return (Application) baseContext;
    }

    /**
     * Returns the chosen URL paired with the contents type. The type picks a locale list key:
     * type1 gives lang1, type2 gives lang2, type3 gives lang3. Without that list, the plain URL
     * stored under the type key is used. With a list, a match for the device locale tag, or else
     * for the device language prefix, rewrites the URL to bURL/type/locale/fname; with no match
     * the plain URL stays. Example: type2 with lang2 ["en_US","ko_KR"] and device tag ko_KR gives
     * bURL/type2/ko_KR/fname.
     */
    public static Pair<String, String> resolveResourceUrl(String contentsType, JSONObject contentsInfo) throws JSONException {
        String localeKey;
        String subLocale = null;
        // Read before the locale check, so a missing type key throws JSONException to the caller
        // even when no locale list exists.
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
            Log2.error("b", "fail to get res url by locale. invalid params");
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
                // Language fallback: a device tag en_GB with the list ["en_US"] and language en
                // picks en_US, the first entry that starts with the language code.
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
                Log2.info("b", "use sub locale : " + subLocale);
            }
            if (subLocale == null) {
                Log2.info("b", "cannot get resource locale:" + locale + ". use default url");
            } else {
                uri = baseUrl + "/" + contentsType + "/" + subLocale + "/" + path;
            }
        } catch (JSONException e) {
            Log2.error("b", "fail to get res url by locale." + e.toString());
            uri = null;
        }
        return new Pair<String, String>(uri, contentsType);
    }

    /**
     * Rejects null ids, titles or data and negative types with StateException before parsing. The
     * marketingType field decides the MarketingMessage subtype: notifications get
     * MarketingParser(0), cards get MarketingParser(1), and anything else gets
     * PermissionException. Only messages that report isSilentType are returned; all others end in
     * PermissionException after being parsed. Malformed JSON or a missing marketingType becomes
     * StateException.
     */
    public static MarketingMessage parseAppData(int messageType, Context context, String messageId, String msgTitle, String appData) throws PermissionException, StateException {
        if (messageId == null || msgTitle == null || appData == null || messageType < 0) {
            Log2.errorFor("b", messageId, "invalid appdata");
            throw new StateException();
        }
        try {
            JSONObject appObj = new JSONObject(appData);
            MarketingMessage message = MarketingMessage.create(messageId, msgTitle, appObj.getString("marketingType"), messageType);
            SdkUtils delegate;
            if (message instanceof MarketingNotification) {
                delegate = new MarketingParser(0);
            } else if (message instanceof MarketingCard) {
                delegate = new MarketingParser(1);
            } else {
                throw new PermissionException();
            }
            delegate.parseUserData(context, message, appObj);
            if (message.isSilentType()) {
                return message;
            }
            throw new PermissionException();
        } catch (JSONException e) {
            Log2.errorFor("b", messageId, "invalid appdata. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * Returns the sub-object for the best locale key. It tries the exact device tag first, then
     * the first key, in the object's key order, that starts with the device language, then en_US
     * built from Locale.US. Example: keys {en_US, ko_KR} with device fr_FR fall through to en_US,
     * while keys {ko_KR} alone raise StorageException. A key that exists but holds a non-object
     * becomes StateException.
     */
    public static JSONObject selectLocaleObject(JSONObject contentsData) throws StorageException, StateException {
        try {
            String locale = DeviceInfo.getLocaleTag();
            if (!contentsData.has(locale)) {
                Iterator<String> i = contentsData.keys();
                String temp1 = Locale.getDefault().getLanguage().trim();
                // An empty device language skips the prefix search and goes straight to the en_US
                // fallback.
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
                        Log2.info("b", "use default locale");
                    } else {
                        throw new StorageException();
                    }
                } else {
                    Log2.info("b", "use sub locale : " + locale);
                }
            }
            return contentsData.getJSONObject(locale);
        } catch (JSONException e) {
            Log2.error("b", "invalid text resource. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * Loads the message's stored text resource and keeps only the span from the first '{' (char
     * 123) to the last '}' (char 125). It then selects the locale object and lets the matching
     * parser apply it. skipResourceCheck is set only after applyUserData and onPrepare both
     * return, so a failure leaves the flag untouched.
     */
    public static void loadResource(Context context, MarketingMessage data) throws ConfigException, IoException, StorageException, PermissionException, StateException, IOException {
        String messageId = data.messageId;
        try {
            String resourceXmlData = TextReader.readString(A1_2.l(context, messageId));
            // Text with no '{' makes indexOf return -1, and text with '{' but no '}' gives an end
            // before the start. Either way substring throws StringIndexOutOfBoundsException, which
            // the catch below turns into StateException.
            String jsonStr = resourceXmlData.substring(resourceXmlData.indexOf(123), resourceXmlData.lastIndexOf(125) + 1);
            JSONObject jSObj = new JSONObject(jsonStr);
            JSONObject selectObj = selectLocaleObject(jSObj);
            SdkUtils delegate;
            if (data instanceof MarketingNotification) {
                delegate = new MarketingParser(0);
            } else if (data instanceof MarketingCard) {
                delegate = new MarketingParser(1);
            } else {
                throw new PermissionException();
            }
            delegate.applyUserData(context, data, selectObj);
            delegate.onPrepare(context, data);
            data.skipResourceCheck = true;
        } catch (IndexOutOfBoundsException | JSONException e) {
            Log2.errorFor("b", messageId, "invalid resource. " + e.toString());
            throw new StateException();
        }
    }

    /**
     * Returns (url, type), or (null, null) when nothing fits. A non-empty contentsType preference
     * overrides the device: type1 or type2 are used directly, resolution picks by screen size, and
     * any other value gives (null, null).
     */
    public static Pair<String, String> resolveContentsByPolicy(Context context, JSONObject contentsInfo) throws JSONException {
        String contentsType;
        if (contentsInfo == null) {
            return new Pair<String, String>(null, null);
        }
        ConcurrentMapWrapper pref = SmpPreferences.getInstance(context);
        // Read under the preference object's monitor, the same lock getBaseUrl takes.
        synchronized (pref) {
            contentsType = pref.getString("contentsType", null);
        }
        if (!TextUtils.isEmpty(contentsType)) {
            Log2.debug("b", "contents type policy: " + contentsType);
            String resolution = "type1";
            if ("type1".equals(contentsType) || "type2".equals(contentsType)) {
                return resolveResourceUrl(contentsType, contentsInfo);
            } else if ("resolution".equals(contentsType)) {
                int swDp = context.getResources().getConfiguration().smallestScreenWidthDp;
                // A smallest width of 600dp or more selects type2, so 720 gives type2 and 360
                // keeps type1.
                resolution = swDp >= 600 ? "type2" : resolution;
                return resolveResourceUrl(resolution, contentsInfo);
            } else {
                Log2.debug("b", "invalid contents type policy: " + contentsType);
                return new Pair<String, String>(null, null);
            }
        }
        // Without a policy, the device type decides. optString returns an empty string for a
        // missing key, and the emptiness checks below treat that as absent.
        String deviceContentsType = DeviceInfo.getContentsType(context);
        String resourceSS = contentsInfo.optString("type1");
        String resourceSM = contentsInfo.optString("type2");
        if ("type1".equals(deviceContentsType)) {
            if (TextUtils.isEmpty(resourceSS)) {
                return new Pair<String, String>(null, null);
            }
            return resolveResourceUrl("type1", contentsInfo);
        } else if ("type3".equals(deviceContentsType)) {
            // There is no presence check here, so a missing type3 key surfaces as JSONException
            // from resolveResourceUrl.
            return resolveResourceUrl("type3", contentsInfo);
        } else {
            if (TextUtils.isEmpty(resourceSM)) {
                if (TextUtils.isEmpty(resourceSS)) {
                    return new Pair<String, String>(null, null);
                }
                // This fallback returns the raw type1 URL without the locale rewrite that
                // resolveResourceUrl would apply.
                return new Pair<String, String>(resourceSS, "type1");
            }
            return resolveResourceUrl("type2", contentsInfo);
        }
    }

    /**
     * Parses a two-value comma list after removing all whitespace. Each part becomes an Integer or
     * a Long, or is cast as a raw String for any other class. Example: " 9, 18 " with Integer
     * gives [9, 18], while "9,18,20" and "9" fail the count check. A missing key throws
     * JSONException and a non-number throws NumberFormatException; both are left to the caller.
     */
    public static ArrayList parseTimePair(String messageId, JSONObject payload, String key, Class<?> clazz) throws StateException, JSONException {
        String time = payload.getString(key);
        // split drops trailing empty strings, so "9," yields one token and fails the check below.
        String[] timeTokens = time.replaceAll("\\p{Space}", "").split(",");
        if (timeTokens.length != 2) {
            Log2.errorFor("b", messageId, "invalid " + key);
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
     * An absent key returns the caller's default list object itself; a present but malformed value
     * still throws.
     */
    public static List<Integer> parseOptionalIntList(String messageId, JSONObject payload, String key, List<Integer> defaultList) throws StateException, JSONException {
        if (payload.has(key)) {
            return parseTimePair(messageId, payload, key, Integer.class);
        }
        Log2.debug("b", key + " not found. set to default");
        return defaultList;
    }

    /**
     * Hours are required and minutes default to ZERO_PAIR. Index 0 of each list forms the start
     * and index 1 the end, so hours 9,18 with minutes 30,0 give 9:30 to 18:00.
     */
    public static TypedPair parseCardDisplayTime(String messageId, JSONObject payload) throws StateException, JSONException {
        List validHours = parseTimePair(messageId, payload, "cardDisplayTime", Integer.class);
        List validMins = parseOptionalIntList(messageId, payload, "cardDisplayTimeMin", DefaultSettings.ZERO_PAIR);
        TimeOfDay displayTime = new TimeOfDay(((Integer) validHours.get(0)).intValue(), ((Integer) validMins.get(0)).intValue());
        TimeOfDay closingTime = new TimeOfDay(((Integer) validHours.get(1)).intValue(), ((Integer) validMins.get(1)).intValue());
        return new TypedPair(16, displayTime, closingTime, false);
    }

    /**
     * Builds the four time settings for parseUserData. timeBase defaults to local. For local, the
     * do-not-disturb hours are forced to -1,-1, which validateTimeRange accepts as no window, and
     * any payload values are ignored. Other bases read doNotDisturbTime and its minutes, with
     * CODE_PAIR and ZERO_PAIR as defaults. The ttl pair is parsed as Long.
     */
    public static UserTimeData parseUserTimeData(String messageId, JSONObject payload) throws StateException, JSONException {
        List doNotDisturbTime;
        List doNotDisturbMin;
        String timeBase = payload.optString("timeBase", "local");
        TypedPair displayTime = parseCardDisplayTime(messageId, payload);
        List ttlPair = parseTimePair(messageId, payload, "ttl", Long.class);
        TypedPair mTTL = new TypedPair(16, (Long) ttlPair.get(0), (Long) ttlPair.get(1), false);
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
     * Accepts hours 0 to 24 and minutes 0 to 59, and rejects a start equal to the end. A start
     * after the end is allowed, so 22:00 to 06:00 passes while 9:30 to 9:30 fails. In
     * do-not-disturb mode, -1 for both hours means no window and passes before any range check.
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
            Log2.errorFor("b", messageId, "invalid time range : hour");
            return false;
        } else if (startMin < 0 || startMin > 59 || endMin < 0 || endMin > 59) {
            Log2.errorFor("b", messageId, "invalid time range : min");
            return false;
        } else if (startHour == endHour && startMin == endMin) {
            Log2.errorFor("b", messageId, "invalid time range : start and end time are same");
            return false;
        } else {
            return true;
        }
    }

    /**
     * The checks run in a fixed order, and the first failure logs and returns false. In order:
     * timeBase must be utc0 or local; then the display window, the do-not-disturb window, a ttl
     * with 0 <= start < end, randomDelay from 0 to 1440, checkDelay of at least -1, scheduleTime
     * between 0 and the ttl end, a non-negative screenOnDuration, and a dispersion minimum not
     * above its maximum. Example: ttl 100,200 with scheduleTime 250 fails as invalid clearTime.
     * feedbackDispersion needs at least two elements.
     */
    public static boolean validateUserData(String messageId, UserTimeData timeData, int randomDelay, int checkDelay, long scheduleTime, int screenOnDuration, int[] feedbackDispersion) {
        String timeType = (String) timeData.timeBase;
        TypedPair displayTime = (TypedPair) timeData.displayTime;
        TypedPair doNotDisturbTime = (TypedPair) timeData.doNotDisturbTime;
        TypedPair mTTL = (TypedPair) timeData.ttl;
        if (!"utc0".equals(timeType) && !"local".equals(timeType)) {
            Log2.error("b", "invalid timeBase");
            return false;
        } else if (!validateTimeRange(messageId, (TimeOfDay) displayTime.first, (TimeOfDay) displayTime.second, false)) {
            Log2.errorFor("b", messageId, "invalid displayTime");
            return false;
        } else if (validateTimeRange(messageId, (TimeOfDay) doNotDisturbTime.first, (TimeOfDay) doNotDisturbTime.second, true)) {
            long ttlStart = ((Long) mTTL.first).longValue();
            long ttlEnd = ((Long) mTTL.second).longValue();
            if (ttlStart < 0 || ttlEnd < 0 || ttlStart >= ttlEnd) {
                Log2.errorFor("b", messageId, "invalid ttl");
                return false;
            }
            // A randomDelay outside 0 to 1440 skips both ifs and reaches the invalid random log
            // after them.
            if (randomDelay >= 0) {
                if (randomDelay <= 1440) {
                    if (checkDelay < -1) {
                        Log2.errorFor("b", messageId, "invalid cctime");
                        return false;
                    } else if (scheduleTime < 0 || scheduleTime > ttlEnd) {
                        Log2.errorFor("b", messageId, "invalid clearTime");
                        return false;
                    } else if (screenOnDuration < 0) {
                        Log2.errorFor("b", messageId, "invalid screenOnTime");
                        return false;
                    } else if (feedbackDispersion[0] > feedbackDispersion[1]) {
                        Log2.error("b", "invalid feedbackDispersion");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
            Log2.errorFor("b", messageId, "invalid random");
            return false;
        } else {
            Log2.errorFor("b", messageId, "invalid doNotDisturbTime");
            return false;
        }
    }

    /**
     * A reflection write whose access and argument failures are only logged, so the caller cannot
     * tell a failed write from a successful one.
     */
    public static void setIntField(K0_2 instance, Field field, Integer value) {
        try {
            field.set(instance, value);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalAccessException", e);
        } catch (IllegalArgumentException e2) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalArgumentException", e2);
        }
    }

    /**
     * Returns null both on failure and when the field really holds null.
     */
    public static Object getFieldValue(View instance, Field field) {
        try {
            return field.get(instance);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalAccessException", e);
        } catch (IllegalArgumentException e2) {
            Log.e("SeslBaseReflector", field.getName() + " IllegalArgumentException", e2);
        }
        return null;
    }

    /**
     * Null means the class could not be loaded; the warning names it.
     */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Log.w("SeslBaseReflector", "Fail to get class = " + name);
            return null;
        }
    }

    /**
     * getMethod finds public methods, inherited ones included. Returns null when the class or the
     * method is missing.
     */
    public static Method findPublicMethod(String className, String name, Class<?>... types) {
        Class<?> obj = findClass(className);
        if (obj != null) {
            try {
                return obj.getMethod(name, (Class[]) types);
            } catch (NoSuchMethodException e) {
                Log.w("SeslBaseReflector", "Reflector did not find method = " + name);
                return null;
            }
        }
        return null;
    }

    public static Method findPublicMethodOf(Class<?> obj, String name, Class<?>... types) {
        try {
            return obj.getMethod(name, (Class[]) types);
        } catch (NoSuchMethodException e) {
            Log.w("SeslBaseReflector", "Reflector did not find method = " + name);
            return null;
        }
    }

    /**
     * getDeclaredMethod sees any visibility but only this class's own methods, not inherited ones.
     * The result is made accessible so private methods can be invoked.
     */
    public static Method findDeclaredMethodByName(String className, String name, Class<?>... types) {
        Method method = null;
        Class<?> obj = findClass(className);
        if (obj != null) {
            try {
                method = obj.getDeclaredMethod(name, (Class[]) types);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (NoSuchMethodException e) {
                Log.w("SeslBaseReflector", "Reflector did not find method = " + name);
            }
        }
        return method;
    }

    public static Method findDeclaredMethod(Class<?> obj, String name, Class<?>... types) {
        Method method = null;
        try {
            method = obj.getDeclaredMethod(name, (Class[]) types);
            if (method != null) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            Log.w("SeslBaseReflector", "Reflector did not find method = " + name);
        }
        return method;
    }

    /**
     * Looks up declared fields only and makes the result accessible for setIntField and
     * getFieldValue; null when absent.
     */
    public static Field findField(Class<?> obj, String name) {
        Field field = null;
        try {
            field = obj.getDeclaredField(name);
            if (field != null) {
                field.setAccessible(true);
            }
        } catch (NoSuchFieldException e) {
            Log.w("SeslBaseReflector", "Reflector did not find field = " + name);
        }
        return field;
    }

    /**
     * Returns null on failure, which looks the same as a void method or a null result. An
     * exception thrown by the target arrives as InvocationTargetException and is logged, not
     * rethrown.
     */
    public static Object invokeMethod(Object instance, Method method, Object... args) {
        try {
            return method.invoke(instance, args);
        } catch (IllegalAccessException e) {
            Log.e("SeslBaseReflector", method.getName() + " IllegalAccessException", e);
            return null;
        } catch (IllegalArgumentException e2) {
            Log.e("SeslBaseReflector", method.getName() + " IllegalArgumentException", e2);
            return null;
        } catch (InvocationTargetException e3) {
            Log.e("SeslBaseReflector", method.getName() + " InvocationTargetException", e3);
            return null;
        }
    }

    /**
     * Synchronized so the one-time setup runs at most once. The first call stores the result of
     * c_2.Y as renderer. If that throws ServicesUnavailableException, its errorCode is returned
     * and initialized stays false, so a later call tries again. On success, the camera factory
     * delegate goes to MarketingActionUtils and the bitmap delegate to factoryDelegate, the
     * renderer-type exchanges run, and the handler learns rendererType. Later calls only notify
     * the handler. A return of 0 means success.
     */
    public static synchronized int initRenderer(Context context, int preferred, TaggedCallback handler) {
        PreconditionChecks.checkNotNull(context, "Context is null");
        Log.d("b", "preferredRenderer: " + RendererNames.nameOf(preferred));
        if (initialized) {
            if (handler != null) {
                handler.applyRendererMode(rendererType);
            }
        } else {
            CreatorDelegate renderer;
            try {
                renderer = com.bumptech.glide.c_2.Y(context, preferred);
            } catch (ServicesUnavailableException e3) {
                return e3.errorCode;
            }
            try {
                CameraFactoryDelegate cameraUpdateFactory = renderer.newCameraFactoryDelegate();
                PreconditionChecks.requireNonNull(cameraUpdateFactory);
                MarketingActionUtils.cameraUpdateFactory = cameraUpdateFactory;
                ServiceInterface delegate = renderer.newBitmapDescriptorFactoryDelegate();
                if (factoryDelegate == null) {
                    PreconditionChecks.checkNotNull(delegate, "delegate must not be null");
                    factoryDelegate = delegate;
                }
            } catch (RemoteException e2) {
                // A RemoteException while fetching the delegates becomes an unchecked
                // IllegalEnumValue, and initialized is still false at that point.
                throw new IllegalEnumValue(e2);
            }
            // Log type: a preferred value of 0 gives 0; otherwise a StateArrays ordinal of 0 keeps
            // 1, an ordinal of 1 gives 2, and anything else gives 0.
            int rendererLogType = 1;
            initialized = true;
            if (preferred != 0) {
                int ordinal = StateArrays.ordinal(preferred);
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        rendererLogType = 2;
                    } else {
                        rendererLogType = 0;
                    }
                }
            } else {
                rendererLogType = 0;
            }
            try {
                // Only a first int of 2 in this reply changes rendererType; any other value keeps
                // the default 1.
                Parcel parcel = renderer.d(9, renderer.K());
                int loadedType = parcel.readInt();
                parcel.recycle();
                if (loadedType == 2) {
                    rendererType = 2;
                }
                BinderWrapper2 wrappedContext = new BinderWrapper2(context);
                Parcel parcel2 = renderer.K();
                ParcelHelper.writeStrongInterface(parcel2, wrappedContext);
                parcel2.writeInt(rendererLogType);
                renderer.M(10, parcel2);
            } catch (RemoteException e) {
                // Failures in either exchange are only logged; the call still returns 0 with
                // initialized set.
                Log.e("b", "Failed to retrieve renderer type or log initialization.", e);
            }
            Log.d("b", "loadedRenderer: " + RendererNames.nameOf(rendererType));
            if (handler != null) {
                handler.applyRendererMode(rendererType);
            }
        }
        return 0;
    }

    /**
     * Uses getThemedDrawable while glideEnabled holds. NoClassDefFoundError turns that path off
     * for good. An IllegalStateException is rethrown when both contexts share a package and is
     * otherwise answered with the resource context's unthemed getDrawable. NotFoundException and
     * the disabled case fall through to Resources.getDrawable with the given theme or, when that
     * is null, the resource context's own theme.
     */
    public static Drawable getDrawableCompat(Context callerContext, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (glideEnabled) {
                return getThemedDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            glideEnabled = false;
        } catch (IllegalStateException e2) {
            if (callerContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e2;
            }
            return resourceContext.getDrawable(resId);
        } catch (Resources.NotFoundException e3) {
        }
        Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal typedValueCache = ResourceCache.typedValueCache;
        return resources.getDrawable(resId, resolvedTheme);
    }

    /**
     * With a theme, the context is wrapped in a ThemedContext that carries that theme and its
     * Resources configuration, so c_2.N receives a context matching them. Without a theme the
     * context passes unchanged.
     */
    public static Drawable getThemedDrawable(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            ThemedContext themedContext = new ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return com.bumptech.glide.c_2.N(context, resId);
    }

    /**
     * Returns the check's description only when the check fails, and null when it passes.
     */
    public static String describeIfVisible(Check status, FunctionDescriptor predicate) {
        if (!status.check(predicate)) {
            return status.getDescription();
        }
        return null;
    }

    /**
     * The manifest meta-data of the app's own package supplies the flag, defaulting to false. A
     * missing bundle also gives false and is cached, so the warning appears once.
     */
    public static boolean isServerStaging(Context context) {
        if (serverStagingCache != null) {
            return serverStagingCache.booleanValue();
        }
        boolean result;
        BaseBundle bundle = DeviceInfo.getPackageMetaData(context, context.getPackageName());
        if (bundle == null) {
            Log2.warn("a", "fail to get sdk server stg(boolean)");
            result = false;
        } else {
            result = bundle.getBoolean("com.samsung.android.sdk.smp.sdkserverstg", false);
        }
        serverStagingCache = Boolean.valueOf(result);
        return result;
    }

    /**
     * Both branches read the baseUrl preference under its lock; staging only adds a log line. The
     * guard compares a, the first letter of allArea, with c and g, so the preference is read
     * either way. Returns null when the preference is unset.
     */
    public static String getBaseUrl(Context context) {
        String result = null;
        if (isServerStaging(context)) {
            Log2.info("b", "request to stg server");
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
     * Returns null for a missing or empty base URL; otherwise it appends /v3/applications, so base
     * B gives B/v3/applications.
     */
    public static Uri buildApplicationsUri(Context context) {
        String baseUrl = getBaseUrl(context);
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        return Uri.parse(baseUrl + "/v3/applications");
    }

    /**
     * A downgrade with destructive downgrade migration allowed needs no migration. Otherwise
     * migration is required when requireMigration is set and fromVersion is not in
     * migrationNotRequiredFrom. Example: requireMigration true with the exempt set {1} gives false
     * from version 1 and true from version 2.
     */
    public static final boolean isMigrationRequired(DatabaseConfig config, int fromVersion, int toVersion) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        if (fromVersion > toVersion && config.allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        Set notRequiredFrom = config.migrationNotRequiredFrom;
        return config.requireMigration && (notRequiredFrom == null || !notRequiredFrom.contains(fromVersion));
    }

    /**
     * Derives a property name from an accessor name. Bit 4 of defaultsMask turns on prefix removal
     * and bit 8 drops addPrefix. The name must be ordinary, start with prefix, be longer than it,
     * and continue with a character that is not a lowercase ASCII letter; prefix get matches
     * getName but not getter, and failures return null. With addPrefix, the result is addPrefix
     * plus the rest, so isOpen with prefix is and addPrefix set gives setOpen. Without removal,
     * the method name comes back unchanged.
     */
    public static Name propertyNameFromAccessor(Name methodName, String prefix, String addPrefix, int defaultsMask) {
        int removePrefix = (defaultsMask & 4) != 0 ? 1 : 0;
        if ((defaultsMask & 8) != 0) {
            addPrefix = null;
        }
        if (!methodName.special) {
            String identifier = methodName.asString();
            if (StringPrefixChecks.startsWith(identifier, prefix, false) && identifier.length() != prefix.length()) {
                char charAt = identifier.charAt(prefix.length());
                // '{' follows 'z', so this tests for any character outside a to z.
                if ('a' > charAt || charAt >= '{') {
                    if (addPrefix != null) {
                        return Name.identifier(addPrefix.concat(StringUtils.removePrefix(identifier, prefix)));
                    }
                    if (removePrefix == 0) {
                        return methodName;
                    }
                    // Decapitalizes the rest. A single leading capital is lowered, so Name gives
                    // name. A leading run of capitals is lowered except for the last capital
                    // before a lowercase letter, so URLValue becomes urlValue. An all-capital URL
                    // becomes url.
                    String stripped = StringUtils.removePrefix(identifier, prefix);
                    if (stripped.length() != 0 && CaseUtils.isUpperCaseAt(0, stripped)) {
                        if (stripped.length() != 1 && CaseUtils.isUpperCaseAt(1, stripped)) {
                            // find the first index that is not upper case
                            Iterator iterator = new IntStepRange(0, stripped.length() - 1, 1).iterator();
                            Object index;
                            do {
                                if (!((IntStepIterator) iterator).hasMore) {
                                    index = null;
                                    break;
                                }
                                index = ((IntIterator) iterator).next();
                            } while (CaseUtils.isUpperCaseAt(((Number) index).intValue(), stripped));
                            Integer firstLower = (Integer) index;
                            if (firstLower != null) {
                                int end = firstLower.intValue() - 1;
                                String head = stripped.substring(0, end);
                                Intrinsics.checkNotNullExpressionValue(head, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                String lowerHead = CaseUtils.toLowerCaseAscii(head);
                                String tail = stripped.substring(end);
                                Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                                stripped = lowerHead.concat(tail);
                            } else {
                                stripped = CaseUtils.toLowerCaseAscii(stripped);
                            }
                        } else if (stripped.length() != 0) {
                            char first = stripped.charAt(0);
                            if ('A' <= first && first < '[') {
                                char toLowerCase = Character.toLowerCase(first);
                                String rest = stripped.substring(1);
                                Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
                                stripped = toLowerCase + rest;
                            }
                        }
                    }
                    // A result that is not a valid identifier gives null instead of a Name.
                    if (Name.isValidIdentifier(stripped)) {
                        return Name.identifier(stripped);
                    }
                }
            }
        }
        return null;
    }

    // Inserts a left-to-right mark at the start and after every line break
    public static String addLeftToRightMarks(String text, boolean html) {
        if (!TextUtils.isEmpty(text)) {
            String lineBreak;
            if (html) {
                lineBreak = "<br>";
            } else {
                lineBreak = "\n";
            }
            // (?i) lets <BR> match as well as <br>. Text a, newline, b becomes mark, a, newline,
            // mark, b. Null or empty text is returned as is.
            text = "\u200e" + text.replaceAll("(?i)".concat(lineBreak), lineBreak.concat("\u200e"));
        }
        return text;
    }

    /**
     * Returns normally for any value that is not a Failure. A Failure's stored exception is
     * rethrown as is, checked ones included, through sneakyThrow.
     */
    public static final void throwOnFailure(Object value) {
        try {
            if (value instanceof Failure) {
                throw ((Failure) value).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes two lowercase hex digits per byte. Formatter treats a negative Byte as unsigned, so
     * {10, -1} gives 0aff.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int index = 0; index < bytes.length; index++) {
            builder.append(String.format("%02x", Byte.valueOf(bytes[index])));
        }
        return builder.toString();
    }

    /**
     * Pairs each argument with its parameter up to the shorter array, so extra entries on either
     * side are dropped. Each pair then goes through captureIfNeeded. Any other substitution is
     * wrapped in WrappedSubstitution instead.
     */
    public static TypeSubstitution wrapWithCapturedTypes(TypeSubstitution substitution) {
        if (substitution instanceof IndexedSubstitution) {
            IndexedSubstitution indexed = (IndexedSubstitution) substitution;
            TypeParameter[] parameters = indexed.parameters;
            TypeProjection[] arguments = indexed.arguments;
            Intrinsics.checkNotNullParameter(arguments, "<this>");
            Intrinsics.checkNotNullParameter(parameters, "other");
            int min = Math.min(arguments.length, parameters.length);
            ArrayList list = new ArrayList<>(min);
            for (int index = 0; index < min; index++) {
                TypeProjection argument = arguments[index];
                TypeParameter parameter = parameters[index];
                list.add(new Pair2(argument, parameter));
            }
            ArrayList captured = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (Pair2 pair : (ArrayList<Pair2>) list) {
                captured.add(captureIfNeeded((TypeProjection) pair.first, (TypeParameter) pair.second));
            }
            TypeProjection[] projections = (TypeProjection[]) captured.toArray(new TypeProjection[0]);
            return new IndexedSubstitution(parameters, projections, true);
        }
        return new WrappedSubstitution(substitution, 1);
    }

    /**
     * An int[] is widened element by element into a new array. A long[] is returned itself, not
     * copied. Any other value, null included, gives null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int index = 0; index < ints.length; index++) {
                longs[index] = ints[index];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    // ZigZag decoding
    public static int decodeZigZag32(int value) {
        // Examples: 0 gives 0, 1 gives -1, 2 gives 1, and 3 gives -2. The unsigned shift stops the
        // top bit from spreading.
        return value >>> 1 ^ -(value & 1);
    }

    /**
     * Reads the class's declared annotations into a HeaderReader. The metadata annotation gets a
     * MetadataVisitor and the serialized IR annotation an IndexedVisitor. An old-style header
     * annotation listed in HEADER_KINDS gets a LegacyHeaderVisitor, but only while old metadata is
     * not ignored and no kind is known yet. A header is built only when both a kind and a metadata
     * version were read. Otherwise the result is null, and it is also null when a compatible
     * class, file facade or multifile part lacks data.
     */
    public static KotlinClassBinding createKotlinClass(Class klass) {
        Intrinsics.checkNotNullParameter(klass, "klass");
        HeaderReader reader = new HeaderReader();
        reader.metadataVersion = null;
        reader.extraString = null;
        boolean defaultStrict = false;
        reader.extraInt = 0;
        reader.data = null;
        reader.strings = null;
        reader.incompatibleData = null;
        reader.headerKind = null;
        reader.serializedIrFields = null;
        Annotation[] declaredAnnotations = klass.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "klass.declaredAnnotations");
        for (Annotation annotation : declaredAnnotations) {
            Intrinsics.checkNotNullExpressionValue(annotation, "annotation");
            Class annotationClass = JvmClassMapping.getJavaClass(JvmClassMapping.getAnnotationClass(annotation));
            ClassId classId = ReflectClassUtil.classIdOf(annotationClass);
            FqName fqName = classId.asSingleFqName();
            AnnotationArgumentVisitor visitor;
            if (fqName.equals(AnnotationNames.METADATA)) {
                visitor = new MetadataVisitor(reader);
            } else if (fqName.equals(AnnotationNames.SERIALIZED_IR)) {
                visitor = new IndexedVisitor(reader, 27);
            } else if (!HeaderReader.IGNORE_OLD_METADATA && reader.headerKind == null) {
                HeaderKind kind = (HeaderKind) HeaderReader.HEADER_KINDS.get(classId);
                if (kind != null) {
                    reader.headerKind = kind;
                    visitor = new LegacyHeaderVisitor(reader);
                } else {
                    visitor = null;
                }
            } else {
                visitor = null;
            }
            if (visitor != null) {
                Log2.processAnnotation(visitor, annotation, annotationClass);
            }
        }
        MetadataVersion current = MetadataVersion.INSTANCE;
        ClassHeader header;
        buildHeader: {
            if (reader.headerKind != null && reader.metadataVersion != null) {
                int[] versionNumbers = reader.metadataVersion;
                // Bit 8 of extraInt marks the version as strict for the compatibility check.
                boolean strict = (reader.extraInt & 8) != 0 ? true : defaultStrict;
                MetadataVersion version = new MetadataVersion(versionNumbers, strict);
                // An incompatible version moves the data aside as incompatibleData and clears
                // data. The header is still built, but it carries no regular data.
                if (!version.isCompatible(current)) {
                    reader.incompatibleData = reader.data;
                    reader.data = null;
                } else {
                    HeaderKind kind = reader.headerKind;
                    if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART) && reader.data == null) {
                        header = null;
                        break buildHeader;
                    }
                }
                String[] serializedIrFields = reader.serializedIrFields;
                if (serializedIrFields != null) {
                    BitEncoding.decodeBytes(serializedIrFields);
                }
                HeaderKind kind = reader.headerKind;
                String[] data = reader.data;
                String[] incompatibleData = reader.incompatibleData;
                String[] strings = reader.strings;
                String extraString = reader.extraString;
                int extraInt = reader.extraInt;
                header = new ClassHeader(kind, version, data, incompatibleData, strings, extraString, extraInt);
            } else {
                header = null;
            }
        }
        if (header == null) {
            return null;
        }
        return new KotlinClassBinding(klass, header);
    }

    // ZigZag decoding
    public static long decodeZigZag64(long value) {
        // Examples: 4 gives 2 and 5 gives -3.
        return value >>> 1 ^ -(1L & value);
    }

    /**
     * Reads the binary version at the head of the stream and parses the rest as a
     * PackageFragmentProto only when the version is compatible. For major 0, both major and minor
     * must equal ours; otherwise the majors must match and the minor must not exceed ours. With
     * ours at 1.5, version 1.3 passes, while 1.6 and 2.0 fail with UnsupportedOperationException
     * naming both versions. The stream is closed on every path, and any throwable leaves unchecked
     * through sneakyThrow.
     */
    public static BuiltInsPackageFragment createBuiltInsPackageFragment(FqName fqName, LockBasedStorageManager storageManager, ModuleDescriptor module, InputStream stream) {
        try {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Intrinsics.checkNotNullParameter(module, "module");
            BuiltInsVersion version;
            BinaryVersion ourVersion;
            PackageFragmentProto proto;
            try {
                BuiltInsVersion instance = BuiltInsVersion.INSTANCE;
                version = MarketingActionUtils.readBinaryVersion(stream);
                ourVersion = BuiltInsVersion.INSTANCE;
                int minor = version.minor;
                Intrinsics.checkNotNullParameter(ourVersion, "ourVersion");
                int ourMinor = ourVersion.minor;
                int ourMajor = ourVersion.major;
                int major = version.major;
                if (major == 0 ? ourMajor == 0 && minor == ourMinor : major == ourMajor && minor <= ourMinor) {
                    ExtensionRegistry registry = new ExtensionRegistry();
                    BuiltInsProtocol.registerAllExtensions(registry);
                    MessageParser parser = PackageFragmentProto.PARSER;
                    parser.getClass();
                    CodedInput input = new CodedInput(stream);
                    ProtoMessage message = (ProtoMessage) parser.parsePartialFrom(input, registry);
                    try {
                        if (false) {
                            throw (InvalidProtocolException) null;
                        }
                        // An InvalidProtocolException from the last-tag check gets the partly
                        // parsed message attached before it is rethrown.
                        input.checkLastTagWas(0);
                    } catch (InvalidProtocolException exception) {
                        exception.unfinishedMessage = message;
                        throw exception;
                    }
                    // A message missing required fields is rejected the same way, with the partial
                    // message attached.
                    if (!message.isInitialized()) {
                        Throwable e = new IllegalEnumValue();
                        InvalidProtocolException exception = new InvalidProtocolException(e.getMessage());
                        exception.unfinishedMessage = message;
                        throw exception;
                    }
                    proto = (PackageFragmentProto) message;
                } else {
                    proto = null;
                }
            } catch (Throwable e) {
                // The stream is closed with the pending throwable before that throwable
                // propagates.
                try {
                    throw e;
                } finally {
                    CloseUtils.closeFinally(stream, e);
                }
            }
            stream.close();
            if (proto == null) {
                throw new UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected "
                        + ourVersion + ", actual " + version + ". Please update Kotlin");
            }
            return new BuiltInsPackageFragment(fqName, storageManager, module, proto, version);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the projection untouched when parameter is null or the projection kind is 1. When
     * the kind equals the parameter's variance, a star projection becomes a kind-1 projection over
     * a lazily computed type on the lock-free storage manager, and any other projection becomes a
     * plain projection of its type. Otherwise the projection is wrapped in a CapturedType with
     * empty attributes and returned as kind 1.
     */
    public static final TypeProjection captureIfNeeded(TypeProjection projection, TypeParameter parameter) {
        if (parameter != null && projection.getProjectionKind() != 1) {
            if (parameter.getVariance() == projection.getProjectionKind()) {
                if (projection.isStarProjection()) {
                    SimpleStorageManager noLocks = LockBasedStorageManager.NO_LOCKS;
                    Intrinsics.checkNotNullExpressionValue(noLocks, "NO_LOCKS");
                    DeferredComputation computation = new DeferredComputation(projection, 5);
                    LazyWrappedType lazyType = new LazyWrappedType(noLocks, computation);
                    return new TypeProjectionImpl(1, lazyType);
                }
                KotlinType type = projection.getType();
                return new TypeProjectionImpl(type);
            }
            CapturedTypeConstructor constructor = new CapturedTypeConstructor(projection);
            TypeAttributes.Companion.getClass();
            TypeAttributes empty = TypeAttributes.EMPTY;
            CapturedType capturedType = new CapturedType(projection, constructor, false, empty);
            return new TypeProjectionImpl(1, capturedType);
        }
        return projection;
    }

    /**
     * Pairs with throwOnFailure, which rethrows the wrapped exception.
     */
    public static final Failure createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    /**
     * Finds a chain of migrations from start to end, greedily taking the longest jump at each
     * step. Upgrades scan the current version's targets in descending order for the largest one in
     * (start, end]. Downgrades scan in ascending order for the smallest one in [end, start). Equal
     * versions give an empty list, and a version with no migrations or no usable target gives
     * null. Example: with migrations 1 to 2, 1 to 3 and 3 to 4, upgrading 1 to 4 picks 1 to 3,
     * then 3 to 4.
     */
    public static final List findMigrationPath(MigrationContainer container, int start, int end) {
        Intrinsics.checkNotNullParameter(container, "<this>");
        LinkedHashMap migrations = container.migrations;
        if (start == end) {
            return EmptyList.INSTANCE;
        }
        int upgrade;
        if (end > start) {
            upgrade = 1;
        } else {
            upgrade = 0;
        }
        ArrayList list = new ArrayList<>();
        while (upgrade != 0 ? start < end : start > end) {
            Pair2 entry;
            if (upgrade != 0) {
                TreeMap map = (TreeMap) migrations.get(start);
                if (map != null) {
                    NavigableSet keys = map.descendingKeySet();
                    entry = new Pair2(map, keys);
                } else {
                    entry = null;
                }
            } else {
                TreeMap map = (TreeMap) migrations.get(start);
                if (map != null) {
                    Set keys = map.keySet();
                    entry = new Pair2(map, keys);
                } else {
                    entry = null;
                }
            }
            if (entry == null) {
                return null;
            }
            Map targets = (Map) entry.first;
            Iterator iterator = ((Iterable) entry.second).iterator();
            int found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = 0;
                    break;
                }
                int target = ((Number) iterator.next()).intValue();
                if (upgrade != 0 ? start + 1 > target || target > end : end > target || target >= start) {
                    continue;
                }
                Object migration = targets.get(target);
                Intrinsics.checkNotNull(migration);
                list.add(migration);
                found = 1;
                // Advancing start moves the search to the chosen target's own migrations.
                start = target;
                break;
            }
            if (found == 0) {
                return null;
            }
        }
        return list;
    }

    /**
     * Needs factoryDelegate from an earlier successful initRenderer; otherwise the null check
     * fails. The bitmap is written into a request Parcel. The strong binder read from the reply
     * for code 6 is wrapped into a DescriptorHandle after the reply is recycled. A RemoteException
     * surfaces as an unchecked IllegalEnumValue.
     */
    public static DescriptorHandle fromBitmap(Bitmap bitmap) {
        PreconditionChecks.checkNotNull(bitmap, "image must not be null");
        try {
            ServiceInterface factory = factoryDelegate;
            PreconditionChecks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            com.google.android.gms.internal.measurement.x_2 client = (ServiceClient) factory;
            Parcel parcel = client.K();
            ParcelHelper.writeParcelable(parcel, bitmap);
            Parcel reply = client.d(6, parcel);
            BinderObject wrapper = BinderWrapper2.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new DescriptorHandle(wrapper, 1);
        } catch (RemoteException e) {
            throw new IllegalEnumValue(e);
        }
    }

    /**
     * Returns null when the property is not a PropertyImpl; otherwise it returns the lazily
     * resolved javaField, which may itself be null.
     */
    public static final Field getJavaField(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "<this>");
        PropertyImpl impl = ReflectionUtils.asPropertyImpl(property);
        if (impl != null) {
            return (Field) ((LazyValue) impl.javaField).getValue();
        }
        return null;
    }

    /**
     * Returns the caller's member only when it is a Method. Constructors, fields, or a missing
     * callable or caller give null.
     */
    public static final Method getJavaMethod(KFunction function) {
        Intrinsics.checkNotNullParameter(function, "<this>");
        CallableImpl callable = ReflectionUtils.asCallableImpl(function);
        Caller caller;
        Member member;
        if (callable != null && (caller = callable.getCaller()) != null) {
            member = caller.getMember();
        } else {
            member = null;
        }
        if (member instanceof Method) {
            return (Method) member;
        }
        return null;
    }

    /**
     * Fills the message from the user-data JSON. The required parts are st, the time data and
     * contents. A clearTime of 0 or absent becomes the ttl end; random defaults to 60; cctime and
     * screenOnTime default to 0; feedbackDispersion defaults to 1 and 10 or must hold exactly two
     * ints. Fields are copied only after validateUserData passes, except st, which is set first.
     * Any exception, including a StateException thrown inside, is logged and replaced by a new
     * StateException.
     */
    public void parseUserData(Context context, MarketingMessage message, JSONObject object) throws StateException {
        String messageId = message.messageId;
        try {
            message.st = object.getJSONObject("st");
            UserTimeData timeData = parseUserTimeData(messageId, object);
            TypedPair ttl = (TypedPair) timeData.ttl;
            long clearTime = object.optLong("clearTime", 0L);
            if (clearTime == 0L) {
                Log2.infoFor("b", messageId, "replace clearTime to ttl end");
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
                if (dispersionArray.length() != 2) {
                    throw new StateException();
                }
                dispersion[0] = dispersionArray.getInt(0);
                dispersion[1] = dispersionArray.getInt(1);
            }
            if (!validateUserData(message.messageId, timeData, random, ccTime, clearTime, screenOnTime, dispersion)) {
                throw new StateException();
            }
            message.feedbackDispersionMin = dispersion[0];
            message.feedbackDispersionMax = dispersion[1];
            message.timeBase = (String) timeData.timeBase;
            TypedPair displayTime = (TypedPair) timeData.displayTime;
            TimeOfDay displayStart = (TimeOfDay) displayTime.first;
            message.displayStartHour = displayStart.hour;
            message.displayStartMinute = displayStart.minute;
            TimeOfDay displayEnd = (TimeOfDay) displayTime.second;
            message.displayEndHour = displayEnd.hour;
            message.displayEndMinute = displayEnd.minute;
            TypedPair dndTime = (TypedPair) timeData.doNotDisturbTime;
            TimeOfDay dndStart = (TimeOfDay) dndTime.first;
            message.dndStartHour = dndStart.hour;
            message.dndStartMinute = dndStart.minute;
            TimeOfDay dndEnd = (TimeOfDay) dndTime.second;
            message.dndEndHour = dndEnd.hour;
            message.dndEndMinute = dndEnd.minute;
            message.ttlStart = (Long) ttl.first;
            message.ttlEnd = (Long) ttl.second;
            message.clearTime = clearTime;
            message.random = random;
            message.ccTime = ccTime;
            message.pLink = object.optBoolean("pLink", false);
            // screenOnTime is stored only on devices that DeviceInfo reports as supporting it; on
            // others the field keeps its earlier value.
            if (DeviceInfo.supportsScreenOnTime(context)) {
                message.screenOnTime = screenOnTime;
            }
            message.contents = object.getJSONObject("contents");
            int channel = object.optInt("chan", 2);
            // Only 1 and 2 are kept and any other value becomes 1, while a missing chan gives 2.
            message.channel = channel != 1 && channel != 2 ? 1 : channel;
            filterCheck: {
                // install and notInstall are each optional, but a present package list needs a
                // positive count no larger than its length. pkg [a, b] accepts a count of 1 or 2
                // and rejects 0 or 3. A filter value that is not an object makes filterObject
                // null, and the resulting NullPointerException ends as StateException.
                if (object.has("filter")) {
                    com.google.android.material.textfield.l_2 filter = new com.google.android.material.textfield.l_2();
                    JSONObject filterObject = object.optJSONObject("filter");
                    JSONObject install = filterObject.optJSONObject("install");
                    if (install != null) {
                        filter.c = install.getJSONArray("pkg");
                        filter.a = install.getInt("count");
                    }
                    JSONObject notInstall = filterObject.optJSONObject("notInstall");
                    if (notInstall != null) {
                        filter.d = notInstall.getJSONArray("pkg");
                        filter.b = notInstall.getInt("count");
                    }
                    JSONArray installPackages = (JSONArray) filter.c;
                    int installCount = filter.a;
                    if (installPackages == null || installPackages.length() >= installCount && installCount > 0) {
                        JSONArray notInstallPackages = (JSONArray) filter.d;
                        int notInstallCount = filter.b;
                        if (notInstallPackages == null || notInstallPackages.length() >= notInstallCount && notInstallCount > 0) {
                            message.filter = filter;
                            break filterCheck;
                        }
                    }
                    throw new StateException();
                }
            }
            // freq must either be absent, which gives -1 for all four values, or hold at least
            // four ints; a shorter array throws and ends as StateException.
            JSONArray freqArray = object.optJSONArray("freq");
            if (freqArray == null) {
                message.freq0 = -1;
                message.freq1 = -1;
                message.freq2 = -1;
                message.freq3 = -1;
            } else {
                int freq0 = freqArray.getInt(0);
                int freq1 = freqArray.getInt(1);
                int freq2 = freqArray.getInt(2);
                int freq3 = freqArray.getInt(3);
                message.freq0 = freq0;
                message.freq1 = freq1;
                message.freq2 = freq2;
                message.freq3 = freq3;
            }
            message.undeletable = object.optBoolean("undeletable", false);
        } catch (Exception e) {
            Log2.errorFor("b", messageId, "invalid userdata. " + e.toString());
            throw new StateException();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
