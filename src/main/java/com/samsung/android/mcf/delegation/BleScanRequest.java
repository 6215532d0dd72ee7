package com.samsung.android.mcf.delegation;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.mcf.ble.BleScanFilter;
import com.samsung.android.mcf.ble.BleScanSettings;
import com.samsung.android.mcf.common.DLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BLE scan request that defines what kind of scans will be performed when the screen is turned on or off.
 *
 * <p>Different {@link com.samsung.android.mcf.ble.BleScanFilter} and {@link
 * com.samsung.android.mcf.ble.BleScanSettings} can be specified when the screen is turned on and off.
 */
public class BleScanRequest {
  private static final String TAG = "BleScanRequest";
  /**
   * All calls to the provider go through this one URI; the API_ names pick the method, and KEY_
   * names are the Bundle keys both sides share.
   */
  public static final Uri URI_API = Uri.parse("content://com.samsung.android.mcfserver.provider/api");
  public static final String API_REGISTER = "registerScanRequest";
  public static final String API_UNREGISTER = "unregisterScanRequest";
  public static final String API_UNREGISTER_ALL = "unregisterAll";
  public static final String API_UNREGISTER_ALL_BY_PKG = "unregisterAllByPkg";
  public static final String API_GET_ALL = "getAll";
  public static final String API_GET_ALL_BY_PKG = "getAllByPkg";
  public static final String API_GET_COUNT = "getScanRequestCount";
  public static final String KEY_JSON_STRING = "objString";
  public static final String KEY_PACKAGE_NAME = "packageName";
  public static final String KEY_REQUEST_ID = "requestId";
  public static final String KEY_APP_DATA = "appData";
  public static final String KEY_COUNT = "count";
  public static final String KEY_RETURN = "return";
  public static final String KEY_LIST = "reqList";
  public static final String KEY_SCAN_RESULT = "scanResults";
  public static final String KEY_SCAN_ERROR = "scanError";

  private static final String KEY_SCAN_ON_FILTER = "bleScanOnFilter";
  private static final String KEY_SCAN_OFF_FILTER = "bleScanOffFilter";
  private static final String KEY_SCAN_SETTINGS = "scanSettings";
  private static final String KEY_SCAN_ACTION = "scanAction";

  /**
   * Identity of a request is the pair packageName and requestId; see getId.
   */
  private final int requestId;
  private final String packageName;
  private final BleScanAction scanAction;
  private final BleScanSettings scanSettings;
  private final ArrayList<BleScanFilter> screenOnFilters;
  private final ArrayList<BleScanFilter> screenOffFilters;

  /**
   * Get {@link org.json.JSONObject} representation of this BleScanRequest.
   *
   * @return Converted json string.
   */
  public String toJsonString() {
    JSONObject object = new JSONObject();

    try {
      object.put(KEY_PACKAGE_NAME, packageName);
      object.put(KEY_REQUEST_ID, requestId);

      // Empty filter lists are left out of the JSON, and fromJsonString turns a missing key back
      // into an empty list.
      if (!screenOnFilters.isEmpty()) {
        JSONArray array = new JSONArray();
        for (BleScanFilter filter : screenOnFilters) {
          // Each filter is stored as a nested JSON string, not a nested object, so fromJsonString
          // reads the array elements with getString.
          array.put(filter.toJsonString());
        }
        object.put(KEY_SCAN_ON_FILTER, array);
      }

      if (!screenOffFilters.isEmpty()) {
        JSONArray array = new JSONArray();
        for (BleScanFilter filter : screenOffFilters) {
          array.put(filter.toJsonString());
        }
        object.put(KEY_SCAN_OFF_FILTER, array);
      }

      if (scanSettings != null) {
        object.put(KEY_SCAN_SETTINGS, scanSettings.toJsonString());
      }

      if (scanAction != null) {
        object.put(KEY_SCAN_ACTION, scanAction.toJsonString());
      }

      return object.toString();
    } catch (JSONException e) {
      DLog.e(TAG, "toJsonObject : ", e.getMessage());
    }

    return null;
  }

  /**
   * Create {@link BleScanRequest} using json string.
   *
   * @param value The json string which will be converted to {@link BleScanRequest} object.
   * @return {@link BleScanRequest} instance.
   */
  public static BleScanRequest fromJsonString(String value) {
    // packageName and requestId are required; any JSONException, including one from a malformed
    // filter array, makes the whole request null. Filters that parse to null are skipped quietly.
    ArrayList<BleScanFilter> onFilters = new ArrayList<>();
    ArrayList<BleScanFilter> offFilters = new ArrayList<>();
    BleScanAction action;
    BleScanSettings settings;

    try {
      JSONObject object = new JSONObject(value);

      String packageName = object.getString(KEY_PACKAGE_NAME);
      int requestId = object.getInt(KEY_REQUEST_ID);

      if (object.has(KEY_SCAN_ON_FILTER)) {
        JSONArray array = object.getJSONArray(KEY_SCAN_ON_FILTER);
        for (int i = 0; i < array.length(); i++) {
          BleScanFilter filter = BleScanFilter.fromJsonString(array.getString(i));
          if (filter != null) {
            onFilters.add(filter);
          }
        }
      }

      if (object.has(KEY_SCAN_OFF_FILTER)) {
        JSONArray array = object.getJSONArray(KEY_SCAN_OFF_FILTER);
        for (int i = 0; i < array.length(); i++) {
          BleScanFilter filter = BleScanFilter.fromJsonString(array.getString(i));
          if (filter != null) {
            offFilters.add(filter);
          }
        }
      }

      // Settings or action can still come back null here, either because the key is missing or
      // because the nested parse failed; isValidRegisterScanInfo reports that case.
      settings = object.has(KEY_SCAN_SETTINGS) ? BleScanSettings.fromJsonString(object.getString(KEY_SCAN_SETTINGS)) :
          null;

      action = object.has(KEY_SCAN_ACTION) ? BleScanAction.fromJsonString(object.getString(KEY_SCAN_ACTION)) :
          null;

      return new BleScanRequest(packageName, requestId, onFilters, offFilters, settings, action);
    } catch (JSONException e) {
      DLog.e(TAG, "fromJsonString - ", e.getMessage());
    }
    return null;
  }

  public BleScanRequest(String packageName, int requestId, ArrayList<BleScanFilter> onFilters,
                         ArrayList<BleScanFilter> offFilters, BleScanSettings settings,
                         BleScanAction action) {
    this.packageName = packageName;
    this.requestId = requestId;
    this.screenOnFilters = onFilters;
    this.screenOffFilters = offFilters;
    this.scanSettings = settings;
    this.scanAction = action;
  }

  public List<ScanFilter> convertScreenOffFilters() {
    ArrayList<ScanFilter> list = new ArrayList<>();

    for (BleScanFilter filter : this.screenOffFilters) {
      list.add(filter.toScanFilter());
    }

    return list;
  }

  /**
   * Same conversion as convertScreenOffFilters, applied to the screen-on list.
   */
  public List<ScanFilter> covertScreenOnFilters() {
    ArrayList<ScanFilter> list = new ArrayList<>();

    for (BleScanFilter filter : this.screenOnFilters) {
      list.add(filter.toScanFilter());
    }

    return list;
  }


  /**
   * packageName and requestId are also stored as separate fields so the provider can read them
   * without parsing the JSON.
   */
  public Bundle getBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_PACKAGE_NAME, packageName);
    bundle.putInt(KEY_REQUEST_ID, requestId);
    bundle.putString(KEY_JSON_STRING, this.toJsonString());
    return bundle;
  }

  public String getId() {
    // For example, package "com.example" with request 7 gives "com.example/7".
    return String.format(Locale.US, "%s/%d", this.packageName, this.requestId);
  }

  /**
   * Screen-on and screen-off filters never run at the same time, so the quota counts only the
   * larger list. For example, 3 on and 2 off count as 3.
   */
  public int getMaxFilterCount() {
    // return the larger of the screen-on and screen-off filter counts
    return (((screenOnFilters.size() > screenOffFilters.size()) ? (screenOnFilters) : (screenOffFilters)).size());
  }

  public String getPackageName() {
    return this.packageName;
  }

  public int getRequestId() {
    return this.requestId;
  }

  public BleScanAction getScanAction() {
    return this.scanAction;
  }

  public BleScanSettings getScanSettings() {
    return this.scanSettings;
  }

  public List<BleScanFilter> getScreenOffFilters() {
    return screenOffFilters;
  }

  public List<BleScanFilter> getScreenOnFilters() {
    return this.screenOnFilters;
  }

  /**
   * Runs every check so that each missing part is logged, instead of stopping at the first
   * failure.
   */
  public boolean isValidRegisterScanInfo() {
    boolean result = true;

    if (this.packageName.isEmpty()) {
      DLog.w(TAG, "isValidRegisterScanInfo ", "PackageName is empty");
      result = false;
    }

    // At least one of the two filter lists must be non-empty; either one on its own is enough.
    if (this.screenOffFilters.isEmpty() && this.screenOnFilters.isEmpty()) {
      DLog.w(TAG, "isValidRegisterScanInfo ", " BleScanFilter is empty");
      result = false;
    }

    if (this.scanSettings == null) {
      DLog.w(TAG, "isValidRegisterScanInfo ", " BleScanSettings is empty");
      result = false;
    }

    if (this.scanAction == null) {
      DLog.w(TAG, "isValidRegisterScanInfo ", " Scan action is empty");
      result = false;
    }

    return result;
  }

  /**
   * Requires a non-null scanAction; this is true for any request that passed
   * isValidRegisterScanInfo.
   */
  public void sendScanError(Context context, int errorCode) {
    Intent intent = new Intent();
    intent.putExtra(KEY_REQUEST_ID, this.requestId);
    intent.putExtra(KEY_SCAN_ERROR, errorCode);
    this.scanAction.send(context, intent);
  }

  public void sendScanResult(Context context, ScanResult result) {
    Intent intent = new Intent();
    intent.putExtra(KEY_REQUEST_ID, this.requestId);
    intent.putExtra(KEY_SCAN_RESULT, result);
    // The ScanResult goes in as a Parcelable; ScanIntent.getScanResult reads it back under the
    // same key.
    this.scanAction.send(context, intent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("BleScanRequest : ");
    sb.append(packageName);
    sb.append("/");
    sb.append(requestId);
    sb.append('\n');

    if (!screenOnFilters.isEmpty()) {
      sb.append("\tscreenOnFilters - ");
      sb.append(screenOnFilters.size());
      sb.append('\n');

      for (BleScanFilter filter : screenOnFilters) {
        sb.append("\t\t'");
        sb.append(filter.toString());
        sb.append('\n');
      }
    }

    if (!screenOffFilters.isEmpty()) {
      sb.append("\tscreenOffFilters - ");
      sb.append(screenOffFilters.size());
      sb.append('\n');

      for (BleScanFilter filter : screenOffFilters) {
        sb.append("\t\t");
        sb.append(filter.toString());
        sb.append('\n');
      }
    }

    if (scanSettings != null) {
      sb.append('\t');
      sb.append(scanSettings.toString());
      sb.append('\n');
    }

    if (scanAction != null) {
      sb.append('\t');
      sb.append(scanAction.toString());
      sb.append('\n');
    }

    return sb.toString();
  }

  /**
   * Builder class for {@link BleScanRequest} objects.
   */
  public static final class Builder {
    private final String packageName;
    private final int requestId;
    private final ArrayList<BleScanFilter> screenOnFilters;
    private final ArrayList<BleScanFilter> screenOffFilters;

    private BleScanSettings scanSettings;
    private BleScanAction scanAction;

    /**
     * Creates a new {@link com.samsung.android.mcf.delegation.BleScanRequest.Builder} instance.
     *
     * @param context   Context of the caller.
     * @param requestId ID of this request.
     */
    public Builder(Context context, int requestId) {
      this.packageName = context.getPackageName();
      this.requestId = requestId;

      this.screenOnFilters = new ArrayList<>();
      this.screenOffFilters = new ArrayList<>();
    }

    /**
     * Add BLE scan filter that will be activated when the screen is off.
     *
     * @param filter A scan filter successfully converted to the JSON object.
     * @return A {@link com.samsung.android.mcf.delegation.BleScanRequest.Builder} instance.
     */
    public Builder addScreenOffScanFilter(BleScanFilter filter) {
      this.screenOffFilters.add(filter);
      return this;
    }

    /**
     * Add BLE scan filter that will be activated when the screen is on.
     *
     * @param filter A scan filter successfully converted to the JSON object.
     * @return A {@link com.samsung.android.mcf.delegation.BleScanRequest.Builder} instance.
     */
    public Builder addScreenOnScanFilter(BleScanFilter filter) {
      this.screenOnFilters.add(filter);
      return this;
    }

    /**
     * Build an immutable instance of {@link BleScanRequest}.
     *
     * @return A new {@link BleScanRequest} instance.
     */
    public BleScanRequest build() {
      // Zero is accepted; only negative IDs are rejected.
      if (requestId < 0) {
        throw new IllegalArgumentException("request id should be positive");
      }

      // The builder's lists are copied, so later add calls on this builder do not change requests
      // it already built.
      return new BleScanRequest(packageName, requestId, new ArrayList<>(screenOnFilters),
          new ArrayList<>(screenOffFilters), scanSettings, scanAction);
    }

    /**
     * Set the action to be performed when the scan is triggered.
     *
     * @param scanAction {@link BleScanAction} instance.
     * @return A {@link com.samsung.android.mcf.delegation.BleScanRequest.Builder} instance.
     */
    public Builder setScanAction(BleScanAction scanAction) {
      this.scanAction = scanAction;
      return this;
    }

    /**
     * Set scan setting that will be applied to BLE scanner.
     *
     * @param settings {@link BleScanSettings} instance.
     * @return A {@link com.samsung.android.mcf.delegation.BleScanRequest.Builder} instance.
     */
    public Builder setScanSettings(BleScanSettings settings) {
      // Rejected at set time so that any request built here only asks for low-power scanning.
      if (settings.getScanMode() != ScanSettings.SCAN_MODE_LOW_POWER) {
        throw new IllegalArgumentException("ONLY allows SCAN_MODE_LOW_POWER");
      }

      this.scanSettings = settings;
      return this;
    }
  }
}
