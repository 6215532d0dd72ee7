package com.samsung.android.mcf.delegation;

import android.bluetooth.le.ScanResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Feature;
import com.samsung.android.mcf.common.McfSdkFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for providing the scan ability to an MCF device.
 */
public class McfBleDelegation {
  private static final String TAG = "McfBleDelegation";

  public static class ScanIntent {
    private final Intent intent;

    public ScanIntent(Intent i) {
      this.intent = i;
    }

    /**
     * Returns the application data specified with {@link BleScanAction.Builder#setAppData}.
     *
     * @return String delivered with the {@link Intent}.
     */
    public String getAppData() {
      // Returns null when no app data was set on the action.
      return this.intent.getStringExtra(BleScanAction.KEY_EXTRA);
    }

    /**
     * Returns the error code provided when the scan is failed.
     *
     * @return Error code from the delegation service.
     */
    public int getErrorCode() {
      // Returns 0 when the intent carries a scan result instead of an error.
      return this.intent.getIntExtra(BleScanRequest.KEY_SCAN_ERROR, 0);
    }

    /**
     * Returns the request ID specified with {@link BleScanRequest.Builder#Builder(Context, int)}.
     *
     * @return Request ID provided with the {@link Intent}.
     */
    public int getRequestId() {
      // Returns -1 when the intent has no request ID; build() never gives that value to a request.
      return this.intent.getIntExtra(BleScanRequest.KEY_REQUEST_ID, -1);
    }

    /**
     * Returns the scan result provided by BLE Scanner.
     *
     * @return Scan result provided by the BLE scanner.
     */
    public ScanResult getScanResult() {
      return this.intent.getParcelableExtra(BleScanRequest.KEY_SCAN_RESULT);
    }
  }

  /**
   * Check if the delegation is supported in the current device.
   *
   * @return true if it is supported.
   */
  private static boolean isSupported() {
    boolean featureSystemReady = Feature.isMcfFeatureEnabled();

    if (!featureSystemReady) {
      return false;
    }

    return Feature.isSupportFeature(McfSdkFeature.BleProvider);
  }

  /**
   * register delegated scan request.
   *
   * @return true if the registration is success.
   */
  public static boolean register(Context context, BleScanRequest request) {
    Bundle returnBundle;

    if (!isSupported()) {
      return false;
    }

    if (!request.isValidRegisterScanInfo()) {
      DLog.e(TAG, "register", "isValidRegisterScanInfo");
      return false;
    }

    // This is a separate provider call made before registering, so the count can be out of date if
    // another register happens in between.
    int registeredScanFilterCount = getRegisteredFilterCount(context);

    // the total filter count must not exceed 5
    if (registeredScanFilterCount + request.getMaxFilterCount() > 5) {
      throw new IllegalArgumentException("The number of filters should be 5 or less : " + (registeredScanFilterCount + request.getMaxFilterCount()));
    }

    returnBundle = context.getContentResolver()
        .call(BleScanRequest.URI_API, BleScanRequest.API_REGISTER, null, request.getBundle());
    // Assumes the provider returns a non-null Bundle; a false KEY_RETURN means the provider
    // refused the request.
    return returnBundle.getBoolean(BleScanRequest.KEY_RETURN, false);
  }

  /**
   * unregister delegated scan request.
   *
   * @return true if the unregistration is success.
   */
  public static boolean unregister(Context context, BleScanRequest request) {
    return unregister(context, request.getRequestId());
  }

  /**
   * unregister delegated scan request.
   *
   * @return true if the unregistration is success.
   */
  public static boolean unregister(Context context, int requestId) {
    Bundle returnBundle;

    if (!isSupported()) {
      return false;
    }

    // Only the package and ID matter for unregistering, so the request is built without filters,
    // settings or an action.
    BleScanRequest request = new BleScanRequest.Builder(context, requestId).build();

    returnBundle = context.getContentResolver()
        .call(BleScanRequest.URI_API, BleScanRequest.API_UNREGISTER, null, request.getBundle());
    return returnBundle.getBoolean(BleScanRequest.KEY_RETURN, false);
  }

  /**
   * Unregister all scan requests provided by the caller.
   */
  public static void unregisterAll(Context context) {
    Bundle param = new Bundle();
    param.putString(BleScanRequest.KEY_PACKAGE_NAME, context.getPackageName());

    // The package name is taken from the context, so this removes only the caller's own requests.
    context.getContentResolver().call(BleScanRequest.URI_API, BleScanRequest.API_UNREGISTER_ALL_BY_PKG, null, param);
  }

  /**
   * Get all delegation requests registered by the caller.
   *
   * @return All {@link BleScanRequest}s registered by the caller.
   */
  public static List<BleScanRequest> getAll(Context context) {
    Bundle param = new Bundle();
    ContentResolver resolver = context.getContentResolver();
    param.putString(BleScanRequest.KEY_PACKAGE_NAME, context.getPackageName());
    ArrayList<BleScanRequest> list = new ArrayList<>();

    Bundle result = resolver.call(BleScanRequest.URI_API, BleScanRequest.API_GET_ALL_BY_PKG, null, param);
    if (!result.getBoolean(BleScanRequest.KEY_RETURN, false)) {
      DLog.w(TAG, "getAll", "Failed");
      return list;
    }

    ArrayList<String> stringList = result.getStringArrayList(BleScanRequest.KEY_LIST);
    if (stringList == null) {
      DLog.d(TAG, "getAll", "empty");
      return list;
    }

    DLog.d(TAG, "getAll", String.valueOf(stringList.size()));
    for (String s : stringList) {
      // Entries whose JSON fails to parse are added as null, not skipped.
      list.add(BleScanRequest.fromJsonString(s));
    }
    return list;
  }

  /**
   * Adds up the larger filter list of every registered request. If getAll fails, this returns 0.
   */
  private static int getRegisteredFilterCount(Context context) {
    List<BleScanRequest> list = getAll(context);
    int count;

    if (list.isEmpty()) {
      return 0;
    }

    count = 0;
    for (BleScanRequest request : list) {
      count += request == null ? 0 : request.getMaxFilterCount();
    }

    return count;
  }
}
