/*
 * Turns the "action" array of a message's JSON into ActionInfo objects, each describing what a
 * click launches (an app package, a URL, an intent, or an ignore entry) together with optional
 * intent extras and a referrer string. parseList reads each entry and sorts its referrer keys into
 * three lists. It then calls appendReferrers three times in a fixed order (basic, app, filter), so
 * every resolved pair is chained onto one string; app referrer and filter values are looked up in
 * MarketingDatabase. toBundle and fromBundle carry the same fields through a Bundle under matching
 * keys, areAllValid checks a parsed list before use, and getLinkTarget picks the one string that
 * says where an action leads.
 */
package app.notification2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;



import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.error2.IoException;
import app.log.Logger2;
import app.store.MarketingDatabase;
import app.util2.HelperUtils;

public final class ActionInfo {
    public String actionType;
    public String action;
    public String data;
    public String packageName;
    public String url;
    public String className;
    public Bundle extras;
    public ArrayList basicReferrers;
    public ArrayList appReferrers;
    public ArrayList appFilters;
    /**
     * Set only when the action JSON has a "referrer" object; otherwise it stays null, as do the
     * three referrer lists.
     */
    public String referrerString;
    public String redirectionUrl;
    /**
     * areAllValid accepts an "intent" action only when this is 1; parseList defaults it to 0 when
     * "comp" is absent.
     */
    public int component;
    /**
     * When true, any referrer key that resolves to an empty or null value makes appendReferrers
     * throw IoException. parseList defaults it to true, but fromBundle yields false if the key is
     * missing.
     */
    public boolean requireValidation;

    /**
     * Throws JSONException if "action" is missing or an entry lacks "type". Because optString
     * returns "" for absent keys, parsed pkg, url, redirectionUrl, action, data and cls are empty
     * strings rather than null.
     */
    public static ArrayList parseList(Context context, String messageId, JSONObject json) throws IoException, JSONException {
        ArrayList resultList;
        ActionInfo actionInfo;
        ArrayList actions = new ArrayList();
        JSONArray actionArray = json.getJSONArray("action");
        for (int i = 0; i < actionArray.length(); i++) {
            JSONObject actionJson = actionArray.getJSONObject(i);
            ActionInfo newAction = new ActionInfo();
            newAction.actionType = actionJson.getString("type");
            newAction.packageName = actionJson.optString("pkg");
            newAction.url = actionJson.optString("url");
            newAction.redirectionUrl = actionJson.optString("redirectionUrl");
            JSONObject referrerJson = actionJson.optJSONObject("referrer");
            if (referrerJson != null) {
                // A "referrer" object must carry a non-empty "data" array: a missing array throws
                // from getJSONArray, and an empty one is rejected explicitly, failing the whole
                // parse.
                JSONArray referrerData = referrerJson.getJSONArray("data");
                if (referrerData.length() == 0) {
                    Logger2.errorFor("g", messageId, "fail to parse resource. no referrer data");
                    throw new JSONException("Invalid JSONArray. no referrer data");
                }
                // Must be assigned before the appendReferrers calls below, because they read
                // this.requireValidation to decide whether an unresolved key is fatal.
                newAction.requireValidation = referrerJson.optBoolean("requireValidation", true);
                newAction.appReferrers = new ArrayList();
                newAction.basicReferrers = new ArrayList();
                newAction.appFilters = new ArrayList();
                for (int j = 0; j < referrerData.length(); j++) {
                    JSONObject referrerItem = referrerData.getJSONObject(j);
                    String referrerType = referrerItem.getString("type");
                    String referrerKey = referrerItem.getString("key");
                    if ("appFilter".equals(referrerType)) {
                        newAction.appFilters.add(referrerKey);
                    } else if ("basicReferrer".equals(referrerType)) {
                        newAction.basicReferrers.add(referrerKey);
                    } else if ("appReferrer".equals(referrerType)) {
                        newAction.appReferrers.add(referrerKey);
                    } else {
                        // An unknown referrer type is only logged; its key lands in no list and so
                        // never reaches the referrer string.
                        Logger2.warn("g", "parse. not supported referrer type : " + referrerType);
                    }
                }
                // Referrer values are URL-encoded unless the action opens a URL
                boolean encode = !"url".equals(newAction.actionType);
                // Basic referrers start from an empty string; the app referrer result then feeds
                // the app filter call, so the final string holds basic, then app, then filter
                // pairs.
                String basicReferrer = newAction.appendReferrers(context, "", newAction.basicReferrers, "basicReferrer", messageId, encode);
                ArrayList appReferrerKeys = newAction.appReferrers;
                actionInfo = newAction;
                resultList = actions;
                String referrer = actionInfo.appendReferrers(context, actionInfo.appendReferrers(context, basicReferrer, appReferrerKeys, "appReferrer", messageId, encode), actionInfo.appFilters, "appFilter", messageId, encode);
                Logger2.infoFor("g", messageId, "referrer: " + referrer);
                actionInfo.referrerString = referrer;
            } else {
                resultList = actions;
                actionInfo = newAction;
            }
            actionInfo.action = actionJson.optString("action");
            actionInfo.component = actionJson.optInt("comp", 0);
            actionInfo.data = actionJson.optString("data");
            actionInfo.className = actionJson.optString("cls");
            JSONArray extraArray = actionJson.optJSONArray("extra");
            Bundle bundle = null;
            // extras stays null when "extra" is absent or empty, and toBundle then stores a null
            // bundle.
            if (extraArray != null && extraArray.length() > 0) {
                bundle = new Bundle();
                // Each extra is [valueType, key, value]
                for (int j = 0; j < extraArray.length(); j++) {
                    JSONArray extraItem = extraArray.getJSONArray(j);
                    String extraKey = extraItem.getString(1);
                    // Index 0 selects the Bundle type: 1 boolean, 2 int, 3 int[], 4 Integer list,
                    // 5 long, 6 String, 7 String[], 8 String list, 9 double, 10 float, 11 short.
                    // Any other code matches no case and the item is skipped, though index 1 must
                    // still be a string.
                    switch (extraItem.getInt(0)) {
                        case 1:
                            bundle.putBoolean(extraKey, extraItem.getBoolean(2));
                            break;
                        case 2:
                            bundle.putInt(extraKey, extraItem.getInt(2));
                            break;
                        case 3:
                            JSONArray intValues = extraItem.getJSONArray(2);
                            // Array-valued extras (codes 3, 4, 7 and 8) must be non-empty; an
                            // empty array throws JSONException and aborts parsing of every action.
                            if (intValues != null && intValues.length() != 0) {
                                int[] intArray = new int[intValues.length()];
                                for (int k = 0; k < intValues.length(); k++) {
                                    intArray[k] = intValues.getInt(k);
                                }
                                bundle.putIntArray(extraKey, intArray);
                                break;
                            }
                            throw new JSONException("Invalid JSONArray");
                        case 4:
                            JSONArray integerValues = extraItem.getJSONArray(2);
                            if (integerValues != null && integerValues.length() != 0) {
                                ArrayList integerList = new ArrayList();
                                for (int k = 0; k < integerValues.length(); k++) {
                                    integerList.add(Integer.valueOf(integerValues.getInt(k)));
                                }
                                bundle.putIntegerArrayList(extraKey, integerList);
                                break;
                            }
                            throw new JSONException("Invalid JSONArray");
                        case 5:
                            bundle.putLong(extraKey, extraItem.getLong(2));
                            break;
                        case 6:
                            bundle.putString(extraKey, extraItem.getString(2));
                            break;
                        case 7:
                            JSONArray stringValues = extraItem.getJSONArray(2);
                            if (stringValues != null && stringValues.length() != 0) {
                                String[] stringArray = new String[stringValues.length()];
                                for (int k = 0; k < stringValues.length(); k++) {
                                    stringArray[k] = stringValues.getString(k);
                                }
                                bundle.putStringArray(extraKey, stringArray);
                                break;
                            }
                            throw new JSONException("Invalid JSONArray");
                        case 8:
                            JSONArray stringListValues = extraItem.getJSONArray(2);
                            if (stringListValues != null && stringListValues.length() != 0) {
                                ArrayList stringList = new ArrayList();
                                for (int k = 0; k < stringListValues.length(); k++) {
                                    stringList.add(stringListValues.getString(k));
                                }
                                bundle.putStringArrayList(extraKey, stringList);
                                break;
                            }
                            throw new JSONException("Invalid JSONArray");
                        case 9:
                            bundle.putDouble(extraKey, extraItem.getDouble(2));
                            break;
                        case 10:
                            // The JSON number is read as a double and narrowed, so precision
                            // beyond float is lost.
                            bundle.putFloat(extraKey, (float) extraItem.getDouble(2));
                            break;
                        case 11:
                            // The int is cast to short, keeping only its low 16 bits; for example
                            // 70000 becomes 4464.
                            bundle.putShort(extraKey, (short) extraItem.getInt(2));
                            break;
                    }
                }
            }
            actionInfo.extras = bundle;
            // resultList and actions refer to the same list in both branches, so each parsed
            // action is appended in JSON order.
            resultList.add(actionInfo);
            actions = resultList;
        }
        return actions;
    }

    // Appends "key=value" pairs, separated by '|', for every key that resolves to a value
    public final String appendReferrers(Context context, String referrer, ArrayList keys, String referrerType, String messageId, boolean encode) throws IoException {
        // A null key list leaves the incoming referrer unchanged, which happens for lists
        // parseList never built.
        if (keys == null) {
            return referrer;
        }
        // With encode true, the separators become "%3D" and "%7C", while keys and values are
        // appended as they are. For example, basic key "mid" on message "m1" followed by app
        // referrer "src" with stored value "x" gives "mid%3Dm1%7Csrc%3Dx".
        String equalsSign = encode ? Uri.encode("=") : "=";
        String delimiter = encode ? Uri.encode("|") : "|";
        Iterator iterator = keys.iterator();
        String result = referrer;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = null;
            // An unrecognised referrerType leaves kind at -1, so no branch sets value and each key
            // is treated as unresolved.
            int kind = -1;
            if (referrerType.equals("appReferrer")) {
                kind = 0;
            } else if (referrerType.equals("appFilter")) {
                kind = 1;
            } else if (referrerType.equals("basicReferrer")) {
                kind = 2;
            }
            if (kind == 0) {
                try {
                    // A database is opened and closed for every key. Any exception, including a
                    // failed open, is logged and yields a null value.
                    MarketingDatabase referrerDatabase = MarketingDatabase.open(context);
                    value = referrerDatabase.queryString("appreferrer", "value", "key=?", key, "value", "get app referrer error.");
                    referrerDatabase.close();
                } catch (Exception e) {
                    Logger2.errorFor("g", messageId, "get app referrer error. " + e.toString());
                    value = null;
                }
            } else if (kind != 1) {
                if (kind == 2) {
                    // Only "mid" (the message id) and "appVersion" (this package's versionName)
                    // are supported basic keys; others resolve to null.
                    if ("mid".equals(key)) {
                        value = messageId;
                    } else if ("appVersion".equals(key)) {
                        try {
                            value = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            // A missing package gives an empty string, which the check below
                            // treats the same as an unresolved value.
                            value = "";
                        }
                    } else {
                        Logger2.warnFor("g", messageId, "not supported referrer type:" + key);
                        value = null;
                    }
                }
            } else {
                try {
                    MarketingDatabase database = MarketingDatabase.open(context);
                    synchronized (database) {
                        value = database.queryString("appfilter", "value", "key=?", key, "value", "get app filter error.");
                    }
                    database.close();
                } catch (Exception e) {
                    Logger2.errorFor("g", messageId, "get app filter error. " + e.toString());
                    value = null;
                }
            }
            // An empty value either aborts with IoException when validation is required or drops
            // the pair silently, leaving earlier pairs intact.
            if (TextUtils.isEmpty(value)) {
                if (this.requireValidation) {
                    Logger2.errorFor("g", messageId, "fail to parse resource. invalid referrer");
                    throw new IoException();
                }
            } else {
                // The delimiter is added only when something precedes the new pair, so the string
                // never starts with a separator.
                if (!TextUtils.isEmpty(result)) {
                    result = HelperUtils.concatStrings(result, delimiter);
                }
                result = result + key + equalsSign + value;
            }
        }
        return result;
    }

    /**
     * Keys match the JSON names that parseList reads, except the built referrer string, which is
     * stored under "referrerStr"; fromBundle reads the same keys back.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("type", this.actionType);
        bundle.putString("url", this.url);
        bundle.putString("redirectionUrl", this.redirectionUrl);
        bundle.putString("pkg", this.packageName);
        bundle.putString("action", this.action);
        bundle.putInt("comp", this.component);
        bundle.putString("data", this.data);
        bundle.putString("cls", this.className);
        bundle.putBundle("extra", this.extras);
        bundle.putBoolean("requireValidation", this.requireValidation);
        bundle.putString("referrerStr", this.referrerString);
        bundle.putStringArrayList("appFilter", this.appFilters);
        bundle.putStringArrayList("basicReferrer", this.basicReferrers);
        bundle.putStringArrayList("appReferrer", this.appReferrers);
        return bundle;
    }

    public static ActionInfo fromBundle(Bundle bundle) {
        ActionInfo actionInfo = new ActionInfo();
        actionInfo.actionType = bundle.getString("type");
        actionInfo.url = bundle.getString("url");
        actionInfo.redirectionUrl = bundle.getString("redirectionUrl");
        actionInfo.packageName = bundle.getString("pkg");
        actionInfo.action = bundle.getString("action");
        actionInfo.component = bundle.getInt("comp", 0);
        actionInfo.data = bundle.getString("data");
        actionInfo.className = bundle.getString("cls");
        actionInfo.extras = bundle.getBundle("extra");
        actionInfo.appFilters = bundle.getStringArrayList("appFilter");
        actionInfo.basicReferrers = bundle.getStringArrayList("basicReferrer");
        actionInfo.appReferrers = bundle.getStringArrayList("appReferrer");
        actionInfo.referrerString = bundle.getString("referrerStr");
        // getBoolean returns false when the key is absent, unlike parseList's default of true.
        actionInfo.requireValidation = bundle.getBoolean("requireValidation");
        return actionInfo;
    }

    // True if the list is non-empty and every action has the target its type needs
    public static boolean areAllValid(String typeCode, ArrayList actions) {
        // An empty list is never valid. Otherwise every action must pass, and the first failure
        // returns false.
        if (actions.size() > 0) {
            Iterator iterator = actions.iterator();
            while (iterator.hasNext()) {
                ActionInfo actionInfo = (ActionInfo) iterator.next();
                if ("app".equals(actionInfo.actionType)) {
                    if (TextUtils.isEmpty(actionInfo.packageName)) {
                        return false;
                    }
                } else if ("url".equals(actionInfo.actionType)) {
                    if (TextUtils.isEmpty(actionInfo.url)) {
                        return false;
                    }
                } else {
                    // Type "ignore" is allowed only when typeCode is "2"; for example, an "ignore"
                    // action with typeCode "1" fails, as does any unknown type.
                    if (!"intent".equals(actionInfo.actionType)) {
                        if (!"2".equals(typeCode) || !"ignore".equals(actionInfo.actionType)) {
                            return false;
                        }
                    } else if (TextUtils.isEmpty(actionInfo.packageName) || actionInfo.component != 1) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * For an intent, a non-empty data string wins over the package name. Ignore and unknown types,
     * and a null type, yield null.
     */
    public final String getLinkTarget() {
        String type = this.actionType;
        if (type == null) {
            return null;
        }
        switch (type) {
            case "intent":
                return !TextUtils.isEmpty(this.data) ? this.data : this.packageName;
            case "app":
                return this.packageName;
            case "url":
                return this.url;
            default:
                return null;
        }
    }
}
