/*
 * Describes an app component to be started when a BLE scan result arrives, kept as a Bundle
 * holding the target package and class, a launch type, and an optional Intent action, flags and
 * app-data string. The Builder fills the Bundle, with the package taken from the caller's Context.
 * toJsonString and fromJsonString turn that Bundle into JSON text and back. send copies the stored
 * fields onto an Intent supplied by the caller, then starts a service or an activity, or sends a
 * broadcast, depending on the type.
 */
package com.samsung.android.mcf.delegation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.mcf.common.DLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines the operation to be performed when the BLE scan result is discovered.
 */
public class BleScanAction {
  private static final String TAG = "BleScanAction";
  /**
   * The same key names the Bundle entry, the JSON field and the Intent extra, so
   * ScanIntent.getAppData reads it back under this name.
   */
  static final String KEY_EXTRA = "appData";

  /**
   * send acts only on these three values; any other type makes it return without starting
   * anything.
   */
  public static final int TYPE_SERVICE = 0;
  public static final int TYPE_BROADCAST = 1;
  public static final int TYPE_ACTIVITY = 2;

  private final static String KEY_PACKAGE_NAME = "packageName";
  private final static String KEY_CLASS_NAME = "className";
  private final static String KEY_ACTION_NAME = "action";
  private final static String KEY_FLAGS = "flags";
  private final static String KEY_ACTION_TYPE = "type";

  /**
   * The Bundle is held as given, not copied, so a Builder's later setter calls also change actions
   * it has already built.
   */
  private final Bundle bundle;

  public BleScanAction(Bundle bundle) {
    this.bundle = bundle;
  }

  /**
   * Create {@link BleScanAction} using json string.
   *
   * @return {@link BleScanAction} instance
   */
  public static BleScanAction fromJsonString(String string) {
    Bundle bundle = new Bundle();
    try {
      // packageName, className and type are required, and a missing one throws JSONException, so
      // the method returns null; the other keys are copied only when present.
      JSONObject object = new JSONObject(string);

      bundle.putString(KEY_PACKAGE_NAME, object.getString(KEY_PACKAGE_NAME));
      bundle.putString(KEY_CLASS_NAME, object.getString(KEY_CLASS_NAME));
      bundle.putInt(KEY_ACTION_TYPE, object.getInt(KEY_ACTION_TYPE));

      if (object.has(KEY_ACTION_NAME)) {
        bundle.putString(KEY_ACTION_NAME, object.getString(KEY_ACTION_NAME));
      }

      if (object.has(KEY_FLAGS)) {
        bundle.putInt(KEY_FLAGS, object.getInt(KEY_FLAGS));
      }

      if (object.has(KEY_EXTRA)) {
        bundle.putString(KEY_EXTRA, object.getString(KEY_EXTRA));
      }
      return new BleScanAction(bundle);
    } catch (JSONException e) {
      DLog.e(TAG, "BleScanAction - ", e.getMessage());
    }
    return null;
  }

  public Bundle getBundle() {
    return this.bundle;
  }

  public void send(Context context, Intent intent) {
    DLog.i(TAG, "send", "-");
    intent.setClassName(this.bundle.getString(KEY_PACKAGE_NAME), this.bundle.getString(KEY_CLASS_NAME));

    if (bundle.containsKey(KEY_ACTION_NAME)) {
      intent.setAction(bundle.getString(KEY_ACTION_NAME));
    }

    if (bundle.containsKey(KEY_FLAGS)) {
      // setFlags replaces any flags already on the caller's Intent rather than adding to them.
      intent.setFlags(bundle.getInt(KEY_FLAGS));
    }

    if (bundle.containsKey(KEY_EXTRA)) {
      intent.putExtra(KEY_EXTRA, bundle.getString(KEY_EXTRA));
    }

    // A Bundle without a type gives 0 here, which is TYPE_SERVICE.
    int type = this.bundle.getInt(KEY_ACTION_TYPE);

    try {
      if (type == TYPE_SERVICE) {
        context.startForegroundService(intent);
        return;
      }

      if (type == TYPE_ACTIVITY) {
        context.startActivity(intent);
        return;
      }

      if (type == TYPE_BROADCAST) {
        // Only receivers holding this permission get the broadcast.
        context.sendBroadcast(intent, "com.samsung.android.mcfserver.permission.USE_PROVIDER_API");
        return;
      }

    } catch (Exception e) {
      DLog.e(TAG, "send", e);
    }
  }

  /**
   * Get {@link org.json.JSONObject} representation of this BleScanAction object.
   *
   * @return converted json string
   */
  public String toJsonString() {
    JSONObject object = new JSONObject();
    try {
      object.put(KEY_PACKAGE_NAME, bundle.getString(KEY_PACKAGE_NAME));
      object.put(KEY_CLASS_NAME, bundle.getString(KEY_CLASS_NAME));
      object.put(KEY_ACTION_TYPE, bundle.getInt(KEY_ACTION_TYPE));

      String action = bundle.getString(KEY_ACTION_NAME, null);
      if (action != null) {
        object.put(KEY_ACTION_NAME, action);
      }

      // Flags are written only when positive, so setFlags(0) or a negative value is dropped: after
      // a JSON round trip the key is absent and send leaves the Intent's flags as they are.
      int flags = bundle.getInt(KEY_FLAGS, 0);
      if (flags > 0) {
        object.put(KEY_FLAGS, flags);
      }

      String extraValue = bundle.getString(KEY_EXTRA, null);
      if (extraValue != null) {
        object.put(KEY_EXTRA, extraValue);
      }

      return object.toString();

    } catch (JSONException e) {
      DLog.e(TAG, "toJsonObject : ", e.getMessage());
    }

    // Reached only when a JSON put fails.
    return null;
  }

  /**
   * Builder class for {@link com.samsung.android.mcf.delegation.BleScanAction} objects.
   */
  public final static class Builder {
    private final Bundle bundle;

    public Builder(Context context, String targetClass, int type) {
      this.bundle = new Bundle();
      this.bundle.putString(KEY_PACKAGE_NAME, context.getPackageName());
      this.bundle.putString(KEY_CLASS_NAME, targetClass);
      // The type is stored as given; a value outside the three constants is not rejected here.
      this.bundle.putInt(KEY_ACTION_TYPE, type);
    }

    /**
     * Builds a new {@link BleScanAction} instance.
     *
     * @return A new {@link BleScanAction} instance.
     */
    public BleScanAction build() {
      return new BleScanAction(bundle);
    }

    /**
     * Set target action
     *
     * @return A {@link com.samsung.android.mcf.delegation.BleScanAction.Builder} instance.
     */
    public Builder setAction(String actionName) {
      bundle.putString(KEY_ACTION_NAME, actionName);
      return this;
    }

    /**
     * Set application data that application wants to pass.
     *
     * @return A {@link com.samsung.android.mcf.delegation.BleScanAction.Builder} instance.
     */
    public Builder setAppData(String data) {
      bundle.putString(KEY_EXTRA, data);
      return this;
    }

    /**
     * Set flags which are used when start the action.
     *
     * @return A {@link com.samsung.android.mcf.delegation.BleScanAction.Builder} instance.
     */
    public Builder setFlags(int flags) {
      bundle.putInt(KEY_FLAGS, flags);
      return this;
    }
  }
}
