package app.analytics2;

import assertion.IllegalEnumValue;

import reflection.KClassRef;

import sender.ParcelReader;

import failure.DecryptFailure;

import httperror.ErrorResponse2;

import exceptions.LeftBehindException;
import exceptions.NearbyException;
import exceptions.StAppException;

import builtins.ListOwnerTypeMapping;

import dimension.StringFormatter;

import maps.CloseUtils;

import descriptor.GattCallbackStub;

import special.SpecialNames;

import descriptorutil.DescriptorNames;

import account.ContextBroadcastReceiver;

import app.adapter.DelegatingAdapter;

import app.error.HttpError;
import app.error.LeftBehindAlertError;
import app.error.NearbyError;
import app.error.OtherError;
import app.error.StAppError;

import app.find.dispatch.BleScanListener;
import app.find.dispatch.DelayedRequest;

import app.location.MultiTypeHandler;

import app.preferences.PolicyRequestTask;

import app.push2.PushHelper;

import app.sync2.TextBindingAdapter;

import app.util2.HelperUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;

import androidx.recyclerview.widget.y_2;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.w1_2;

import closing.Resource;

import config.PolicyKeys;

import device.DeviceInfo;

import wrapper.ConsentStatus;

import lists.ListUtils;

import metadata.NameTable;

import names.ClassIdentifier;
import names.SimpleName;

import http.ComponentEntry;
import http.ConstraintsFactory;
import http.NetworkResponse;

import httpbody.DetachedBody;

import errors.Log2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import scope.DeviceRequest;
import scope.KindFilter;
import scope.NameFilters;

public abstract class AnalyticsUtils {
    public abstract void writeBlock(int position, int bytes, byte[] buffer) throws IOException;

    public static int mode = -1;
    public static Context appContext;
    public static boolean initialized;
    public static ContextBroadcastReceiver logSender;
    public static Boolean cachedInstantApp;
    public static final int FLAG_PRIMARY = 0x0;
    public static final int FLAG_SECONDARY = 0x0;
    public static final int FLAG_TERTIARY = 0x0;
    public static final int FLAG_DEFAULT = 0x0;
    public static final int FLAG_QUATERNARY = 0x0;
    public static final int FLAG_QUINARY = 0x0;
    public static final int FLAG_SENARY = 0x0;
    public static final int FLAG_SEPTENARY = 0x0;
    public static final int FLAG_OCTONARY = 0x0;
    public static final int FLAG_NONARY = 0x0;

    public static void recordUsage(int wifiOrData, int bytes, Context context) {
        int count;
        SharedPreferences preferences = c2_2.p(context);
        if (wifiOrData == 1) {
            count = preferences.getInt("wifi_used", 0);
            preferences.edit().putInt("wifi_used", count + bytes).apply();
        } else if (wifiOrData == 0) {
            count = c2_2.p(context).getInt("data_used", 0);
            preferences.edit().putInt("data_used", count + bytes).apply();
        }
    }

    public static n_2 toJsonValue(Object data) {
        if (data == null) {
            return n_2.G;
        }
        if (data instanceof String) {
            return new q_2((String) data);
        }
        if (data instanceof Double) {
            return new g_2((Double) data);
        }
        if (data instanceof Long) {
            return new g_2(((Long) data).doubleValue());
        }
        if (data instanceof Integer) {
            return new g_2(((Integer) data).doubleValue());
        }
        if (data instanceof Boolean) {
            return new e_2((Boolean) data);
        }
        if (data instanceof Map) {
            k_2 mapValue = new k_2();
            for (Object obj2 : ((Map) data).keySet()) {
                n_2 entityToJsonValue = toJsonValue(((Map) data).get(obj2));
                if (obj2 != null) {
                    if (!(obj2 instanceof String)) {
                        obj2 = obj2.toString();
                    }
                    mapValue.h((String) obj2, entityToJsonValue);
                }
            }
            return mapValue;
        }
        if (data instanceof List) {
            d_2 listValue = new d_2();
            for (Iterator it = ((List) data).iterator(); it.hasNext();) {
                n_2 entityToJsonValue2 = toJsonValue(it.next());
                listValue.r(listValue.o(), entityToJsonValue2);
            }
            return listValue;
        }
        throw new IllegalArgumentException("Invalid value type");
    }

    public static n_2 entityToJsonValue(w1_2 entity) {
        if (entity == null) {
            return n_2.F;
        }
        int i = entity.x() -  1;
        if (i == 1) {
            return entity.r() ? new q_2(entity.s()) : n_2.a0;
        }
        if (i == 2) {
            return entity.v() ? new g_2(entity.w()) : new g_2(null);
        }
        if (i == 3) {
            return entity.t() ? new e_2(entity.u()) : new e_2(null);
        }
        if (i == 4) {
            List<w1_2> children = entity.p();
            ArrayList arrayList = new ArrayList();
            for (w1_2 child : children) {
                arrayList.add(entityToJsonValue(child));
            }
            String name = entity.q();
            o_2 result = new o_2(name, arrayList);
            return result;
        }
        throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
    }

    public static void putCommonData(Context context, ContentValues contentValues, androidx.appcompat.widget.a dataInfo) {
        Map hashMap = new HashMap();
        hashMap.put("av", TextBindingAdapter.getVersionName(context));
        hashMap.put("uv", "1.9.01.11");
        hashMap.put("v", "6.05.080");
        contentValues.put("appCommon_data", buildQueryString(1, hashMap));
        if (TextUtils.isEmpty(null)) {
            return;
        }
        Map hashMap2 = new HashMap();
        hashMap2.put("auid", null);
        hashMap2.put("at", String.valueOf(dataInfo.a));
        contentValues.put("appCommon_did", buildQueryString(1, hashMap2));
    }

    public static final File getDataStoreFile(Context context, String str) {
        uc.k_2.f(context, "<this>");
        uc.k_2.f(str, "fileName");
        File filesDir = new File(context.getApplicationContext().getFilesDir(), "datastore/"+str);
        return filesDir;
    }

    public static final ComponentEntry withDefaultSerializer(ComponentEntry entry) {
        uc.k_2.f(entry, "<this>");
        ConstraintsFactory builder = entry.newBuilder();
        NetworkResponse response = entry.body;
        builder.body = new DetachedBody(response.contentType(), response.contentLength());
        ComponentEntry build = builder.build();
        return build;
    }

    public static final KClassRef unwrapNode(DelayedRequest request) {
        uc.k_2.f(request, "<this>");
        if (request instanceof BleScanListener) {
            KClassRef value = ((BleScanListener)request).classRef;
            return value;
        }
        if (request instanceof ConsentStatus) {
            DelayedRequest value2 = ((ConsentStatus)request).original;
            KClassRef root = unwrapNode(value2);
            return root;
        }
        return null;
    }

    public static final ClassIdentifier getSpanAt(NameTable nameTable, int n) {
        uc.k_2.f(nameTable, "<this>");
        ClassIdentifier classIdentifier = ClassIdentifier.of(nameTable.getQualifiedName(n), nameTable.isLocal(n));
        return classIdentifier;
    }

    public static final SimpleName getNameAt(NameTable nameTable, int n) {
        uc.k_2.f(nameTable, "<this>");
        String charSequence = nameTable.getString(n);
        SimpleName name = SimpleName.of(charSequence);
        return name;
    }

    public static final DecryptFailure toErrorModel(Throwable thrown) {
        return new DecryptFailure(thrown instanceof ErrorResponse2 ? new HttpError((ErrorResponse2) thrown)
                : thrown instanceof NearbyException ? new NearbyError((NearbyException) thrown)
                : thrown instanceof StAppException ? new StAppError((StAppException) thrown)
                : thrown instanceof LeftBehindException ? new LeftBehindAlertError((LeftBehindException) thrown)
                : new OtherError(thrown));
    }

    public static boolean isExpired(int n, Long n2) {
        return System.currentTimeMillis() > (n * 86400000L) + n2.longValue();
    }

    public static long getTimeZoneOffsetMinutes() {
        TimeZone javaTimeZone = TimeZone.getDefault();
        long offsetMillis = (long) javaTimeZone.getRawOffset();
        android.icu.util.TimeZone icuTimeZone = android.icu.util.TimeZone.getDefault();
        long dstSavingsMillis = javaTimeZone.inDaylightTime(new java.util.Date()) ? icuTimeZone.getDSTSavings() : 0;
        return TimeUnit.MILLISECONDS.toMinutes(offsetMillis + dstSavingsMillis);
    }

    public static boolean isOlderThanVersion(Context context) {
        int n = TextBindingAdapter.getVersionCode(context);
        boolean bl = 712601000 > n;
        return bl;
    }

    public static boolean isPolicyExpired(Context context) {
        long defaultValue = 0;
        SharedPreferences preferences = c2_2.p(context);
        if (isExpired(1, preferences.getLong("quota_reset_date", defaultValue))) {
            long currentTime = System.currentTimeMillis();
            preferences.edit().putLong("quota_reset_date", currentTime).putInt("data_used", 0).putInt("wifi_used", 0).apply();
        }
        int duration = preferences.getInt("rint", 1);
        long received = preferences.getLong("policy_received_date", 0);
        boolean expired = isExpired(duration, received);
        return expired;
    }

    public static boolean isSmallScreen(Context context) {
        int width = context.getResources().getConfiguration().screenWidthDp;
        boolean small = width <= 480;
        return small;
    }

    public static float getRelativeHeight(Context context, float dimension) {
        if (isSmallScreen(context)
                || context.getResources().getConfiguration().screenHeightDp > 480) {
            return context.getResources().getFloat(2131101692);
        }
        float screenHeightDp = (float) context.getResources().getConfiguration().screenHeightDp;
        float densityDpi = dimension / context.getResources().getDisplayMetrics().density;
        float screenHeight2 = (screenHeightDp - densityDpi) / screenHeightDp;
        return screenHeight2;
    }

    public static int getPaddingWithOffset(Context context, int n) {
        int paddingDefault = context.getResources().getDimensionPixelSize(2131101690);
        int paddingBottom = context.getResources().getDimensionPixelSize(2131101691);
        int minPadding = n + paddingDefault;
        if (paddingBottom < minPadding) {
            return minPadding;
        }
        int paddingUnknown = paddingBottom;
        return paddingUnknown;
    }

    public static int getClampedDimension(Context context, int n) {
        int v1 = context.getResources().getDimensionPixelSize(2131101693);
        int v2 = context.getResources().getDimensionPixelSize(2131099706);
        int v3 = context.getResources().getDimensionPixelSize(2131101697);
        int result = StringFormatter.resolve(v1, v2, v3, n);
        return result;
    }

    public static int getRemainingHeight(Context context, int height, int padding, int padding2) {
        int extra = context.getResources().getDimensionPixelSize(2131101697);
        return height - padding - (extra + padding2);
    }

    public static String buildQueryString(int flag, Map map) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            // each format uses its own pair of control characters as separators
            if (builder.length() > 0) {
                String entrySeparator;
                if (flag == 1) {
                    entrySeparator = "\u0002";
                } else if (flag == 2) {
                    entrySeparator = "\u0004";
                } else if (flag == 3) {
                    entrySeparator = "\u0006";
                } else {
                    throw null;
                }
                builder.append(entrySeparator);
            }
            String key = (String) next.getKey();
            builder.append(key);
            String valueSeparator;
            if (flag == 1) {
                valueSeparator = "\u0003";
            } else if (flag == 2) {
                valueSeparator = "\u0005";
            } else if (flag == 3) {
                valueSeparator = "\u0007";
            } else {
                throw null;
            }
            builder.append(valueSeparator);
            String value = (String) next.getValue();
            builder.append(value);
        }
        return builder.toString();
    }

    public static Collection fetchCollection(DeviceRequest deviceRequest, KindFilter request, int n) {
        boolean useDefault = (n & 1) != 0;
        if (useDefault) {
            request = KindFilter.DEFAULT;
        }
        Collection objects = deviceRequest.getContents(request, NameFilters.ACCEPT_ALL);
        return objects;
    }

    public static boolean isSpecialBuiltinMember(GattCallbackStub descriptor) {
        uc.k_2.f(descriptor, "callableMemberDescriptor");
        if (!SpecialNames.SHORT_NAMES.contains(descriptor.getName())) return false;

        if (!ListUtils.contains(SpecialNames.QUALIFIED_NAMES, DescriptorNames.qualifiedName(descriptor))
                || !descriptor.getParameters().isEmpty()) {
            if (!ListOwnerTypeMapping.isBuiltIn(descriptor)) return false;

            Collection collect = descriptor.getOverriddenDescriptors();
            uc.k_2.e(collect, "overriddenDescriptors");
            if (collect.isEmpty()) return false;

            // a member counts when any member it overrides counts
            Iterator it = collect.iterator();
            while (it.hasNext()) {
                GattCallbackStub next = (GattCallbackStub) it.next();
                uc.k_2.e(next, "it");
                if (isSpecialBuiltinMember(next)) return true;
            }
            return false;
        }
        return true;
    }

    public static void assertDebugOnly(String tag) {
        String type = Build.TYPE;
        boolean matches = type.equals("user");
        if (!matches) {
            throw new IllegalEnumValue(tag);
        }
        H1_2.c(tag);
    }

    public static String getSystemProperty(String str) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            Object sproperties = method.invoke(null, str);
            return (String) sproperties;
        } catch (Exception e) {
            String errorMsg = e.getMessage();
            String value = y_2.u("failed to get system properties : ", str, ", error : ").append(errorMsg).toString();
            H1_2.v(value);
            return "";
        }
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cachedValue = cachedInstantApp;
            if (cachedValue != null && cachedContext == applicationContext) {
                return cachedValue.booleanValue();
            }
        }
        cachedInstantApp = null;
        Boolean cachedVal = applicationContext.getPackageManager().isInstantApp();
        cachedInstantApp = cachedVal;
        appContext = applicationContext;

        return cachedVal.booleanValue();
    }

    public static void sendPropertyLog(Context context, androidx.appcompat.widget.a dataInfo) {
        Trace.beginSection("PropertyLogSender sendLog");
        int logLevel = ((DelegatingAdapter)dataInfo.c).isErrorLogAgreed() ? 1 : 0;
        if (710000000 <= TextBindingAdapter.getVersionCode(context) || logLevel != 0) {
            SharedPreferences prefs = context.getSharedPreferences(c2_2.o("SAProperties"), 0);
            Map items = prefs.getAll();
            if (items != null) {
                items.remove("guid");
            }
            if (items == null || items.isEmpty()) {
                H1_2.b("PropertyLogBuildClient", "No Property log");
            } else {
                String serializedMap = buildQueryString(2, CloseUtils.toStringMap(items));
                String fingerPrint = A1_2.D(serializedMap);
                String previousHash = c2_2.p(context).getString("property_data", "");
                Long lastSent = Long.valueOf(c2_2.p(context).getLong("property_sent_date", 0));
                if (!previousHash.equals(fingerPrint) || isExpired(1, lastSent)) {
                    c2_2.p(context).edit().putString("property_data", fingerPrint).apply();
                    c2_2.p(context).edit().putLong("property_sent_date", System.currentTimeMillis()).apply();
                    H1_2.e("update property, send it");
                    H1_2.e("Send Property Log");
                    Map queryElements = new HashMap();
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    queryElements.put("ts", timeStamp);
                    queryElements.put("t", "pp");
                    queryElements.put("cp", serializedMap);
                    int clientMode = AnalyticsUtils.mode;
                    int hashCode = 0;
                    if (clientMode >= 3) {
                        queryElements.put("v", "6.05.080");
                        queryElements.put("tz", String.valueOf(getTimeZoneOffsetMinutes()));
                        ContentValues cValues = new ContentValues();
                        cValues.put("tcType", Integer.valueOf(0));
                        cValues.put("tid", "XXX-XXX-XXXXXXX");
                        cValues.put("logType", "uix");
                        cValues.put("timeStamp", timeStamp);
                        cValues.put("agree", Integer.valueOf(logLevel));
                        cValues.put("body", buildQueryString(1, queryElements));
                        if (!isOlderThanVersion(context)) {
                            putCommonData(context, cValues, dataInfo);
                        }
                        if (!isOlderThanVersion(context)) {
                            cValues.put("networkType", Integer.valueOf(-1));
                        }
                        Uri value = null;
                        try {
                            Uri contentUri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/log");
                            ContentResolver resolver = context.getContentResolver();
                            value = resolver.insert(contentUri, cValues);
                        } catch (IllegalArgumentException e) {
                            H1_2.u(new StringBuilder().append("failed to send properties").append(e.getMessage()).toString());
                        }
                        if (value == null) {
                            H1_2.a("Property send fail");
                            Trace.endSection();
                            return;
                        }
                        hashCode = Integer.parseInt(value.getLastPathSegment());
                    } else {
                        hashCode = ParcelReader.create(context, clientMode, dataInfo).send(queryElements);
                    }
                    H1_2.e("Send Property Log Result = " + hashCode);
                } else {
                    H1_2.a("do not send property < 1day");
                }
            }
        } else {
            H1_2.a("user do not agree Property");
        }
        Trace.endSection();
    }

    public static void sendPolicyRequest(Context context, androidx.appcompat.widget.a dataInfo, PushHelper mInAfsClient_build, DeviceInfo planetInfo, MultiTypeHandler dataHandler) {
        H1_2.d("Build policy client, trid: XXX-XXX, uv: 1.9.01.11");
        SharedPreferences prefs = c2_2.p(context);
        Map queryElements = new HashMap();
        queryElements.put("pkn", context.getPackageName());
        queryElements.put("dm", (String)planetInfo.model);
        if (!TextUtils.isEmpty((String)planetInfo.mcc)) {
            queryElements.put("mcc", (String)planetInfo.mcc);
        }

        if (!TextUtils.isEmpty((String)planetInfo.mnc)) {
            queryElements.put("mnc", (String)planetInfo.mnc);
        }

        queryElements.put("uv", "1.9.01.11");
        queryElements.put("sv", "6.05.080");
        queryElements.put("tid", "XXX-XXX-XXXXXXX");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        queryElements.put("ts", timeStamp);
        queryElements.put("hc", A1_2.D(new StringBuilder("XXX-XXX-XXXXXXX").append(timeStamp).append(PolicyKeys.HASH_KEY).toString()));
        String csc = getSystemProperty("ro.csc.sales_code");
        if (!TextUtils.isEmpty(csc)) {
            queryElements.put("csc", csc);
        }
        String cc = getSystemProperty("ro.csc.countryiso_code");
        if (!TextUtils.isEmpty(cc)) {
            queryElements.put("cc", cc);
        }
        PushHelper.executeTask(new PolicyRequestTask(queryElements, prefs, dataHandler));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
        throw (T) thrown;
    }

    public static void requireNonNull(Object t, String message) {
        if (t == null) {
                throw new NullPointerException(message);
            }
    }

    public static final void closeResource(Resource autoCloseable, Throwable thrown) {
        try {
            if (autoCloseable != null) {
                if (thrown != null) {
                    try {
                        HelperUtils.closeResource(autoCloseable);
                    } catch (Throwable suppressed) {
                        Log2.addSuppressed(thrown, suppressed);
                    }
                } else if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService)autoCloseable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            int interrupted = 0;
                            // keep waiting; on the first interrupt cancel the running tasks
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (interrupted == 0) {
                                        executorService.shutdownNow();
                                        interrupted = 1;
                                    }
                                }
                            }
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else {
                    throw new IllegalArgumentException();
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
}
