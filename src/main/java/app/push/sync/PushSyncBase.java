/*
 * Collects device, configuration and feedback data for upload to a push server, and applies what
 * the server sends back. buildBasicData, buildAppFilter, buildDeviceName and feedbackToJson each
 * build one JSON section. After a successful upload, onUploadComplete deletes the sent feedback,
 * clears session and tracking history and saves the sent sections under prev_ keys. onError and
 * applyConfig rewrite stored settings. The prefs object is cast to SmpPreferences everywhere, and
 * many writes lock on it. Subclasses supply buildPayload, getKind, retry, onReceive and isEnabled,
 * and addEvent uses buildPayload to queue a PushEvent in the event store.
 */
package app.push.sync;

import app.analytics.SessionRequest;

import app.analytics.SessionTracker;

import app.device2.DeviceInfo;

import app.devicename.DeviceName;

import app.error2.ApiException;

import app.error2.ServerException;

import app.events.EventStore;

import app.preferences.PagerHolder;

import app.preferences.SmpPreferences;

import app.push2.PushHelper;

import app.store.MarketingDatabase;

import app.analytics2.AnalyticsUtils;

import app.util.LogHelper;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.c2_2;

import app.logging.Log2;

import app.policy.OptInPolicy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared upload and config logic for push sync. Subclasses decide how incoming data becomes a
 * payload and how failed requests are retried.
 */
public abstract class PushSyncBase {
	/**
	 * Every database open, system service lookup and broadcast goes through this context.
	 */
	public final Context appContext;
	public Object deviceInfo;
	/**
	 * Held as Object and cast to EventStore in addEvent, the only place it is used here.
	 */
	public final Object eventStore;
	/**
	 * Held as Object and cast to SmpPreferences at each use. Many writes synchronize on this same
	 * instance, so those read-modify-write steps do not interleave.
	 */
	public final Object prefs;

	/**
	 * Stores the application context instead of the caller's context, so this object does not keep
	 * a short-lived component alive.
	 */
	public PushSyncBase(Context context, androidx.appcompat.widget.a store) {
		appContext = context.getApplicationContext();
		prefs = store;
		deviceInfo = PushHelper.getCachedInstance();
		eventStore = EventStore.getInstance(context, store);
	}

	/**
	 * Keeps the given context as is and gets prefs and the event store from their shared
	 * singletons.
	 */
	public PushSyncBase(Context context) {
		appContext = context;
		prefs = SmpPreferences.getInstance(context);
		eventStore = PagerHolder.getInstance().getEventStore(context);
		deviceInfo = ((SmpPreferences) prefs).getSmpid();
	}

	/**
	 * Turns every waiting feedback entry into {"mid": key, "feedback": value}. With no waiting
	 * entries the result is an empty array, never null.
	 */
	public static JSONArray feedbackToJson(MarketingDatabase db) throws JSONException {
		final JSONArray feedback = new JSONArray();
		// Load waiting feedbacks
		final HashMap waitingFeedbacks = db.getWaitingFeedbacks();

		if (0 < waitingFeedbacks.size()) {
			Set<Map.Entry<String, String>> entrySetsets = waitingFeedbacks.entrySet();
			for (Map.Entry<String, String> pairs : entrySetsets) {
				JSONObject feedback_item = new JSONObject();
				feedback_item.put("mid", pairs.getKey());
				feedback_item.put("feedback", pairs.getValue());
				feedback.put(feedback_item);
			}
		}
		return feedback;
	}

	/**
	 * A null or missing "t" value also counts as a notification. For example, "dl" gives 1, while
	 * "noti" or null gives 2.
	 */
	public static int getMessageType(Map data) {
		String type = (String) data.get("t");
		// 1: data message ("dl"), 2: notification
		int messageType = 2;
		if ("dl".equals(type)) {
			messageType = 1;
		}
		return messageType;
	}

	/**
	 * Called with the push service type and token; what it does is up to the subclass.
	 */
	public abstract void onReceive(String pushType, String pushToken);

	/**
	 * Builds the key/value map that addEvent turns into a query string for the event payload.
	 */
	public abstract Map buildPayload(Map data);

	/**
	 * Runs after an upload succeeds: it resets the failure counter, records the completion time,
	 * and then clears the local data the request carried.
	 */
	public void onUploadComplete(SessionRequest request) {
		((SmpPreferences) prefs).setUploadFailCount(0);
		long currentTimeMillis = System.currentTimeMillis();
		synchronized (prefs) {
			((SmpPreferences) prefs).putLong("last_upload_complete_time", currentTimeMillis);
		}
		Context context = appContext;
		// Each entry should have the shape feedbackToJson produces, with "feedback" holding a JSON
		// array as text, because it is parsed back with new JSONArray.
		JSONArray feedbacks = request.marketing;
		MarketingDatabase feedbackDb = MarketingDatabase.open(context);
		if (feedbackDb == null) {
			Log2.error("b", "deleteFeedbacks. error : dbhandler null");
		} else {
			// A bad entry is logged and skipped, so one broken item does not stop the rest from
			// being deleted.
			for (int i = 0; i < feedbacks.length(); i++) {
				try {
					JSONObject item = feedbacks.getJSONObject(i);
					String mid = item.getString("mid");
					String feedback = item.getString("feedback");
					feedbackDb.deleteFeedback(mid, new JSONArray(feedback));
				} catch (Exception e) {
					LogHelper.logException(e, new StringBuilder("deleteFeedbacks. error : "), "b");
				}
			}
			feedbackDb.close();
		}
		// Opened separately from the feedback handle, so history is still cleared even when the
		// feedback database could not be opened.
		MarketingDatabase trackingDb = MarketingDatabase.open(context);
		if (trackingDb != null) {
			trackingDb.clearSessionHistory();
			trackingDb.clearTrackingHistory();
			trackingDb.close();
		}
		// The sections just sent are saved as strings under prev_ keys, replacing whatever the
		// last upload saved.
		String basic = request.basic.toString();
		synchronized (prefs) {
			((SmpPreferences) prefs).putString("prev_basic", basic);
		}
		String appFilter = request.appFilter.toString();
		synchronized (prefs) {
			((SmpPreferences) prefs).putString("prev_appfilters", appFilter);
		}
		String appReferrers = request.appReferrers.toString();
		synchronized (prefs) {
			((SmpPreferences) prefs).putString("prev_app_referrer_keys", appReferrers);
		}
	}

	/**
	 * Code 1002 is the only code that does not record a failed ack. A 4xx code also clears the
	 * stored base URL. For example, 404 does both, 503 only records the failed ack, and 1002 does
	 * neither.
	 */
	public void onError(int code, String message) {
		if (1002 != code) {
			SessionTracker.recordFailedAcks(appContext);
		}

		// 4xx: server client error
		if (400 <= code && 500 > code) {
			Log2.warning("a", "invalid base url - server client error");
			synchronized (prefs) {
				((SmpPreferences) prefs).putString("baseUrl", null);
			}
		}
	}

	/**
	 * Lets the subclass reschedule a request that failed, given the error message.
	 */
	public abstract void retry(SessionRequest request, String message);

	public abstract int getKind(Map data);

	public abstract boolean isEnabled();

	/**
	 * Reads the appfilter table into a TreeMap, so the keys come out sorted. Rows whose value is
	 * null or empty are left out by the query itself.
	 */
	public JSONObject buildAppFilter(MarketingDatabase database) throws ApiException, JSONException {
		TreeMap appFilterMap;
		// Locks on the database wrapper so the cursor read does not overlap with other code that
		// synchronizes on it.
		synchronized (database) {
			appFilterMap = new TreeMap();
			Cursor cursor = null;
			try {
				cursor = ((SQLiteDatabase) database.db).query("appfilter", new String[]{"key", "value"},
						"value is not null and value != ?", new String[]{""}, null, null, null);
				while (cursor.moveToNext()) {
					appFilterMap.put(cursor.getString(cursor.getColumnIndex("key")),
							cursor.getString(cursor.getColumnIndex("value")));
				}
			} catch (Exception e) {
				// A query failure is only logged. The map then keeps whatever rows were read,
				// which may be none.
				Log2.error("a", "get app filter error. " + e.toString());
			} finally {
				MarketingDatabase.closeCursor(cursor);
			}
		}
		// For SPP push apps, a filter without a non-empty p_deviceId fails the whole build with
		// SMP_0401.
		if (DeviceInfo.isSppPushApp(appContext)) {
			String smpid = (String) appFilterMap.get("p_deviceId");
			if (TextUtils.isEmpty(smpid)) {
				Log2.critical("a", "buildAppFilter error. deviceid null");
				throw new ApiException("SMP_0401", "Internal error");
			}
		}

		JSONObject appFilter = new JSONObject();
		for (Map.Entry pairs : (Set<Map.Entry>) appFilterMap.entrySet()) {
			String key = (String) pairs.getKey();
			// Empty keys are dropped; null values are sent as "".
			if (TextUtils.isEmpty(key)) {
				continue;
			}
			Object saveObj = pairs.getValue();
			if (saveObj == null) {
				saveObj = "";
			}
			appFilter.put(key, saveObj);
		}
		return appFilter;
	}

	/**
	 * Gathers device, SIM, network, app and opt-in state into one JSON object. It throws
	 * ApiException when the push type or token is empty, or when both the device and SIM country
	 * codes are empty.
	 */
	public JSONObject buildBasicData() throws ApiException, JSONException {
		Context context = appContext;
		long initTimestamp = ((SmpPreferences) prefs).getFirstUploadTime();
		String language = DeviceInfo.getLocaleTag();
		int osVersion = Build.VERSION.SDK_INT;
		String oneUiVersion = null;
		try {
			// This property may be missing; a failed read leaves oneuiv null in the output.
			oneUiVersion = DeviceInfo.getSystemProperty("ro.build.version.oneui");
		} catch (Exception e) {
			Log2.warning("a", "get one ui version fail. " + e);
		}
		String pushType = ((SmpPreferences) prefs).getPtype();
		if (TextUtils.isEmpty(pushType)) {
			Log2.critical("a", "buildBasicData error. push type null");
			throw new ApiException("SMP_0401", "Internal error");
		}
		String pushToken = ((SmpPreferences) prefs).getPid();
		if (TextUtils.isEmpty(pushToken)) {
			Log2.critical("a", "buildBasicData error. push token null");
			throw new ApiException("SMP_0401", "Internal error");
		}
		String deviceCountry = DeviceInfo.getCountryIsoCode();

		if (deviceCountry == null) {
			deviceCountry = "";
		}
		String simCountry = DeviceInfo.getMccFromSim(context);

		if (simCountry == null) {
			simCountry = "";
		}
		// Having just one of the two country codes is enough; only both empty is fatal.
		if (TextUtils.isEmpty(deviceCountry) && TextUtils.isEmpty(simCountry)) {
			Log2.fatal("a", "buildBasicData error. country code and sim mcc null");
			throw new ApiException("SMP_0103", "Fail to init. device and sim country code are empty");
		}

		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = null;
		String network;
		// The network operator string is MCC followed by MNC. For "45005", nmcc becomes "450" and
		// nmnc (below) becomes "05". Strings of three characters or fewer give "".
		if ((telephonyManager != null) && !TextUtils.isEmpty(network = telephonyManager.getNetworkOperator())) {
			if (3 < network.length()) {
				networkOperator = network.substring(0, 3);
			}
		}

		if (networkOperator == null) {
			networkOperator = "";
		}
		String simOperator = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM MNC is read only while the SIM state is READY; otherwise mnc is sent as "".
		if ((tm != null) && (TelephonyManager.SIM_STATE_READY == tm.getSimState())) {
			String sim = tm.getSimOperator();
			if (!TextUtils.isEmpty(sim) && 3 < sim.length()) {
				simOperator = sim.substring(3);
			}
		}
		if (simOperator == null) {
			simOperator = "";
		}
		String networkMnc = null;
		TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String network2;
		if ((telephonyManager2 != null) && !TextUtils.isEmpty(network2 = telephonyManager2.getNetworkOperator())) {
			if (3 < network2.length()) {
				networkMnc = network2.substring(3);
			}
		}

		if (networkMnc == null) {
			networkMnc = "";
		}
		// Stays true if the property read throws, but any value other than "true" that is read
		// successfully gives false.
		boolean isProductShip = true;
		try {
			String sProductShip = DeviceInfo.getSystemProperty("ro.product_ship");
			isProductShip = "true".equals(sProductShip);
		} catch (Throwable e) {
			Log.e("a", e.getMessage());
		}

		String model = Build.MODEL;
		String csc = null;
		try {
			csc = DeviceInfo.getSystemProperty("ro.csc.sales_code");
		} catch (Exception e) {
			Log2.warning("a", "get csc code fail. " + e);
		}
		String sdkVersion = "";
		BaseBundle metaData = DeviceInfo.getPackageMetaData(context, context.getPackageName());
		if (null == metaData) {
			Log2.warning("a", "fail to get sdk version");
		} else {
			sdkVersion = metaData.getString("com.samsung.android.sdk.smp.sdkv");
		}

		String appVersion = "";
		String packageName = context.getPackageName();
		try {
			// If the package is not found, the error is swallowed and appVersion stays "".
			appVersion = c2_2.n(context, packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		int targetSdk = DeviceInfo.getTargetSdkVersion(context);
		Context context2 = appContext;
		boolean hasNotiPermission = false;
		// Channel 1 is reported as notice and channel 2 as marketing. A ServerException leaves
		// that permission false.
		try {
			hasNotiPermission = !DeviceInfo.isChannelBlocked(context2, ((SmpPreferences) prefs).getChannel(1));
		} catch (ServerException exception) {
		}

		boolean hasMarketingPermission = false;
		try {
			hasMarketingPermission = !DeviceInfo.isChannelBlocked(context2, ((SmpPreferences) prefs).getChannel(2));
		} catch (ServerException exception2) {
		}

		boolean notice = hasNotiPermission || false;

		JSONObject channel = new JSONObject();
		channel.put("notice", notice);
		channel.put("marketing", hasMarketingPermission);

		// Added to the output only for SPP push apps, and only when the stored text parses as
		// JSON; a parse error is logged and the key is left out.
		JSONObject spsPolicy = null;
		if (DeviceInfo.isSppPushApp(context)) {
			String policy = ParcelReader.getString(context, "spspolicy");

			if (!TextUtils.isEmpty(policy)) {
				try {
					spsPolicy = new JSONObject(policy);
					Log2.debug("b", "getSpsPolicy success. policy : " + policy);
				} catch (JSONException e) {
					Log2.error("b", "getSpsPolicy error. " + e.toString());
				}
			}
		}

		int conferenceVer;
		synchronized (prefs) {
			// Defaults to -1 when no config version has been saved; applyConfig writes this key
			// from the server's "version".
			conferenceVer = ((SmpPreferences) prefs).getInt(-1, "confVersion");
		}
		String smpid = ((SmpPreferences) prefs).getUid();
		String optInPolicy = ((SmpPreferences) prefs).getOptInPolicy();
		boolean isIntegratedOptin = OptInPolicy.INTEGRATED_BASED.equals(optInPolicy);
		boolean isOptin;
		synchronized (prefs) {
			isOptin = ((SmpPreferences) prefs).getBoolean("optin");
		}
		long optinTime;
		synchronized (prefs) {
			optinTime = ((SmpPreferences) prefs).getLong("optintime", 0L);
		}
		boolean isDataSaverOn = DeviceInfo.isDataSaverOn(context);
		boolean isPowerSaverOn = DeviceInfo.isPowerSaveOn(context);
		String timezone = TimeZone.getDefault().getID();

		ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		boolean isBackgroundRestricted = mActivityManager.isBackgroundRestricted();

		int standbyBucket;
		UsageStatsManager usageStatsManager =
				(UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
		standbyBucket = usageStatsManager.getAppStandbyBucket();

		int smallestScreenWidth = context.getResources().getConfiguration().smallestScreenWidthDp;

		final boolean isFold = DeviceInfo.isFoldDevice();

		JSONObject jsonData = new JSONObject();
		jsonData.put("initsts", initTimestamp);
		jsonData.put("dcc", deviceCountry);
		jsonData.put("lc", language);
		jsonData.put("os", "Android");
		jsonData.put("osv", osVersion);
		jsonData.put("oneuiv", oneUiVersion);
		jsonData.put("mcc", simCountry);
		jsonData.put("nmcc", networkOperator);
		jsonData.put("mnc", simOperator);
		jsonData.put("nmnc", networkMnc);
		jsonData.put("isProductShip", isProductShip);
		jsonData.put("model", model);
		jsonData.put("csc", csc);
		jsonData.put("sdkv", sdkVersion);
		jsonData.put("appv", appVersion);
		jsonData.put("targetsdklevel", targetSdk);
		jsonData.put("channel", channel);
		jsonData.put("pid", pushToken);
		jsonData.put("ptype", pushType);
		jsonData.put("confv", conferenceVer);
		jsonData.put("uid", smpid);
		jsonData.put("optin", isOptin);
		jsonData.put("optintime", optinTime);
		jsonData.put("isIntegratedOptin", isIntegratedOptin);
		jsonData.put("powersaver", isPowerSaverOn);
		jsonData.put("datasaver", isDataSaverOn);
		jsonData.put("timezone", timezone);

		if (null != spsPolicy) {
			jsonData.put("spspolicy", spsPolicy);
		}

		jsonData.put("standbybucket", standbyBucket);
		jsonData.put("backgroundRestricted", isBackgroundRestricted);
		jsonData.put("smallestScreenWidth", smallestScreenWidth);
		jsonData.put("fold", isFold);

		return jsonData;
	}

	/**
	 * Returns null instead of an empty object when no device name is available, so the caller has
	 * to handle a missing section.
	 */
	public JSONObject buildDeviceName() throws JSONException {
		DeviceName.load(appContext);

		if (!TextUtils.isEmpty(DeviceName.name)) {
			JSONObject deviceName = new JSONObject();
			deviceName.put("devicename", DeviceName.name);
			return deviceName;
		}
		return null;
	}

	/**
	 * Always writes both flags. A null debug object, or a missing field, sets them to false, so
	 * leaving debug out of a config turns off earlier debug settings.
	 */
	public void applyDebugConfig(JSONObject debug) {
		boolean debugAlarm = false;
		boolean debugJob = false;
		if (null != debug) {
			debugAlarm = debug.optBoolean("alarm", false);
			debugJob = debug.optBoolean("job", false);
		}
		synchronized (prefs) {
			((SmpPreferences) prefs).putBoolean("debugAlarm", debugAlarm);
		}
		synchronized (prefs) {
			((SmpPreferences) prefs).putBoolean("debugJob", debugJob);
		}
	}

	/**
	 * Applies server settings key by key; each key that is absent leaves its stored value
	 * unchanged. A JSON error stops processing, but settings written before it are kept.
	 */
	public void applyConfig(String response) {
		if (TextUtils.isEmpty(response)) {
			return;
		}

		try {
			JSONObject jobject = new JSONObject(response);

			if (jobject.has("config")) {
				JSONObject update = jobject.getJSONObject ("config");
				if (update.has("session")) {
					boolean tracking = update.getBoolean ("session");
					synchronized (prefs) {
						((SmpPreferences) prefs).putBoolean("tracking", tracking);
					}
				}
				if (update.has("uploadperiod")) {
					long uploadPeriod = update.getLong ("uploadperiod");
					synchronized (prefs) {
						((SmpPreferences) prefs).putLong("uploadDelay", uploadPeriod);
					}
				}
				if (update.has("activeperiod")) {
					long activePeriod = update.getLong ("activeperiod");
					synchronized (prefs) {
						((SmpPreferences) prefs).putLong("activePeriod", activePeriod);
					}
				}
				if (update.has("version")) {
					int nVersion = update.getInt ("version");
					synchronized (prefs) {
						((SmpPreferences) prefs).putInt(nVersion, "confVersion");
					}
				}

				if (update.has("ackperiod")) {
					long ackPeriod = update.getLong ("ackperiod");
					((SmpPreferences) prefs).setAckPeriod(ackPeriod);
				}
				// An empty baseUrl is ignored, so the server can only replace the URL here;
				// onError is what clears it.
				if (update.has("baseUrl")) {
					final String baseUrl = update.getString("baseUrl");
					if (!TextUtils.isEmpty(baseUrl)) {
						synchronized (prefs) {
							((SmpPreferences) prefs).putString("baseUrl", baseUrl);
						}
					}
				}

				// optString gives "" when the key is absent, so a config without contentsType
				// resets the stored value.
				String contentsType = update.optString ("contentsType");
				((SmpPreferences) prefs).setContentsType(contentsType);

				JSONObject debug = update.optJSONObject("debug");
				applyDebugConfig(debug);
			}
			// Sent only for SPP push apps, and limited by setPackage to receivers inside this
			// app's own package.
			if (jobject.has("spspolicy") && DeviceInfo.isSppPushApp(appContext)) {
				JSONObject spsPolicy = jobject.getJSONObject ("spspolicy");
				Context context = appContext;
				String policy = spsPolicy.toString();
				// broadcast the SPS policy within this app's package
				if (null != context) {
					Log2.info("w", "send intent : sps policy");
					Intent intent = new Intent();
					intent.setPackage(context.getPackageName());
					intent.setAction("com.samsung.android.sdk.smp.SPS_POLICY_ACTION");
					intent.putExtra("sps_policy", policy);
					context.sendBroadcast(intent);
				}
			}
		} catch (JSONException e) {
			Log2.error("a", e.toString());
		}
	}

	/**
	 * Expects "t" and "ts" in data. A missing or non-numeric "ts" makes Long.parseLong throw
	 * before anything is stored. The "t" value becomes the event type, and its kind follows
	 * getMessageType.
	 */
	public void addEvent(Map data) {
		final String messageId = (String) data.get("t");
		final long timestamp = Long.parseLong((String) data.get("ts"));
		// The subclass map from buildPayload is encoded as a query string, which matches
		// PushEvent.payload being query-string data.
		final String payload = AnalyticsUtils.buildQueryString(1, buildPayload(data));

		final int kind = getMessageType(data);

		((EventStore) eventStore).add(new PushEvent(timestamp, messageId, payload, kind));
	}
}
