/*
 * Client-side base for one app id that sends commands to an IMcfService and keeps the local state
 * for scan, advertise and UWB ranging sessions. Every command goes through sendMessage, which
 * wraps the app id, command, argument and bundle into a Message and returns the service's int
 * result, or -1 if the service is null or the call throws. Each running session is keyed by the
 * caller's callback in a ConcurrentHashMap whose value is a wrapper; the wrapper's binder is put
 * into the bundle so the service can call back and so a later stop names the same session. A start
 * adds the map entry before sending and removes it if the service does not return 0. Several
 * commands first check the installed service version code or whether a network type is enabled.
 * Closing and shutdown are reported through the StatusListener given at construction.
 */
package com.samsung.android.mcf;


import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Feature;
import com.samsung.android.mcf.common.MessageUtil;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.discovery.McfAdvertiseCallback;
import com.samsung.android.mcf.discovery.McfAdvertiseData;
import com.samsung.android.mcf.discovery.McfDeviceDiscoverCallback;
import com.samsung.android.mcf.discovery.McfScanData;
import com.samsung.android.mcf.discovery.wrapper.McfAdvertiseCallbackWrapper;
import com.samsung.android.mcf.discovery.wrapper.McfDeviceDiscoverCallbackWrapper;
import com.samsung.android.mcf.mcfwrapper.CallbackMonitor;
import com.samsung.android.mcf.ranging.McfUWBRangingCallback;
import com.samsung.android.mcf.ranging.McfUWBRangingConfig;
import com.samsung.android.mcf.ranging.rangingwrapper.McfUWBRangingCallbackWrapper;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

abstract class AbstractClient {

  /**
   * Only permission type 1 is handled, and any other type gives -999. For type 1 the app id fills
   * both 16-bit halves, so app id 3 gives (3 << 16) + 3 = 0x30003.
   */
  public int getAccessPermission(int permissionType) {
    if (permissionType != 1) {
      return -999;
    }
    return (this.mAppId << 16) + this.mAppId;
  }

  public interface StatusListener {
    void onClosed(AbstractClient client);
    void onShutdown();
  }

  /**
   * Version thresholds compared with Utils.getMcfVersionCode. The sync enable is accepted only
   * from 121009000 up to, but not including, 121324000, and the async enable only from 121324000
   * on.
   */
  private static final long VERSION_SUPPORT_ASYNC_UWB_ENABLE = 121324000;
  private static final long VERSION_SUPPORT_CHECK_AOA_SUPPORT = 121327000;
  private static final long VERSION_SUPPORT_CHECK_RESTRICT = 121009000;
  private static final long VERSION_SUPPORT_SYNC_UWB_ENABLE = 121009000;

  private final int mAppId;
  private final ConcurrentHashMap<McfAdvertiseCallback, McfAdvertiseCallbackWrapper> mAdvertiseCallbackMap;
  /**
   * Answers true and reports onShutdown to the listener only when state is 2, type is 1 and
   * network type 1 is no longer enabled. Every other combination returns false and leaves the
   * listener untouched. The enabled check is itself a service round trip.
   */
  protected final CallbackMonitor mCallbackMonitor = new CallbackMonitor() {
    @Override
    public boolean onCatchMcfServiceStateChanged(int state, int type) {
      if (state != 2 || type != 1 || AbstractClient.this.isNetworkEnabled(1)) {
        return false;
      }
      AbstractClient.this.mStatusListener.onShutdown();
      return true;
    }
  };
  private final String mClassName;
  private final ConcurrentHashMap<McfDeviceDiscoverCallback, McfDeviceDiscoverCallbackWrapper> mDeviceDiscoverCallbackMap;
  private IMcfService mMcfService;
  private final StatusListener mStatusListener;
  private final ConcurrentHashMap<McfUWBRangingCallback, McfUWBRangingCallbackWrapper> mUWBRangingCallbackMap;
  /**
   * Built once in the constructor and used as the log tag for every DLog call.
   */
  protected final String TAG;
  private final Context mContext;

  // The upper flag sets the app id in the high 16 bits, the lower flag in the low bits.
  public int getAccessPermission(int upperFlag, int lowerFlag) {
    // For example, app id 5 with upperFlag 1 and lowerFlag 0 gives 0x50000. With both flags set it
    // gives 0x50005, and with neither it gives 0.
    int permission = upperFlag == 1 ? this.mAppId << 16 : 0;
    return lowerFlag == 1 ? permission | this.mAppId : permission;
  }

  public int sendMessage(int command, Bundle bundle) {
    // Passes -999 as the argument for commands that take no int argument.
    return sendMessage(command, -999, bundle);
  }

  public int sendMessage(int command, int argument, Bundle bundle) {
    // After invalidateService has run, every command ends here and returns -1 without reaching the
    // service.
    if (this.mMcfService == null) {
      DLog.w(this.TAG, "sendMessage", "Service is invalid");
      return -1;
    }
    Message makeMessage = MessageUtil.makeMessage(this.mAppId, command, argument, bundle);
    try {
      return this.mMcfService.internalCommand(makeMessage);
    } catch (NullPointerException | RemoteException e) {
      DLog.e(this.TAG, "sendMessage", new StringBuilder("[ ").append(command).append(" ] ").append(e.getMessage()).toString());
      return -1;
    }
  }

  public AbstractClient(Context context, int appId, String className, IMcfService mcfService, StatusListener statusListener) {
    this.mContext = context;
    this.mAppId = appId;
    this.mClassName = className;
    this.mMcfService = mcfService;
    this.mStatusListener = statusListener;
    // For example, app id 7 with class name "Foo" gives the tag "7_Foo".
    StringBuilder builder = new StringBuilder();
    builder.append(appId);
    builder.append("_");
    builder.append(className);
    this.TAG = builder.toString();
    this.mDeviceDiscoverCallbackMap = new ConcurrentHashMap<>();
    this.mAdvertiseCallbackMap = new ConcurrentHashMap<>();
    this.mUWBRangingCallbackMap = new ConcurrentHashMap<>();
  }

  public int checkAoASupport() {
    long mcfVersionCode = Utils.getMcfVersionCode(this.mContext);
    if (mcfVersionCode < VERSION_SUPPORT_CHECK_AOA_SUPPORT) {
      DLog.w(this.TAG, "checkAoASupport", "mcfVersionCode " + mcfVersionCode + " cannot support it");
      return Feature.NOT_SUPPORTED;
    }
    // Sends command 10 with no bundle and passes the service result through unchanged.
    int sendMessage = sendMessage(10, null);
    DLog.i(this.TAG, "checkAoASupport", "ret : " + sendMessage);
    return sendMessage;
  }

  public void checkStateClearAllUWBRangingCallback(int state, int type) {
    // Drops all ranging entries locally when the state is 2 and type 2 is disabled. It sends no
    // stop message, so the wrappers are simply forgotten.
    if (state == 2 && type == 2 && !isNetworkEnabled(2)) {
      this.mUWBRangingCallbackMap.clear();
      DLog.i(this.TAG, "checkStateClearAllUWBRangingCallback", "CallbackMap - cleared");
    }
  }

  public int checkUwbRestrict() {
    long mcfVersionCode = Utils.getMcfVersionCode(this.mContext);
    if (mcfVersionCode < VERSION_SUPPORT_CHECK_RESTRICT) {
      DLog.w(this.TAG, "checkUwbRestrict", "mcfVersionCode " + mcfVersionCode + " cannot support it");
      return Feature.NOT_SUPPORTED;
    }
    // Sends command 9 with no bundle and passes the service result through unchanged.
    int sendMessage = sendMessage(9, null);
    DLog.i(this.TAG, "checkUwbRestrict", "ret : " + sendMessage);
    return sendMessage;
  }

  public void close() {
    DLog.i(this.TAG, "close", "");
    // Hands this client to the listener. No session maps are cleared and no service call is made
    // here.
    this.mStatusListener.onClosed(this);
  }

  public abstract void closeInternal();

  public int enableUwb() {
    long mcfVersionCode = Utils.getMcfVersionCode(this.mContext);
    if (mcfVersionCode < VERSION_SUPPORT_SYNC_UWB_ENABLE) {
      DLog.w(this.TAG, "enableUwb", "mcfVersionCode " + mcfVersionCode + " cannot support it");
      return Feature.NOT_SUPPORTED;
    }
    // Only versions in the sync window send command 8. Newer versions fall through to
    // NOT_SUPPORTED, so callers on those must use enableUwbAsync.
    if (mcfVersionCode < VERSION_SUPPORT_ASYNC_UWB_ENABLE) {
      int sendMessage = sendMessage(8, null);
      DLog.i(this.TAG, "enableUwb", "ret : " + sendMessage);
      return sendMessage;
    }
    DLog.w(this.TAG, "enableUwb", "mcfVersionCode " + mcfVersionCode + " cannot support it");
    return Feature.NOT_SUPPORTED;
  }

  public boolean enableUwbAsync(int command) {
    long mcfVersionCode = Utils.getMcfVersionCode(this.mContext);
    if (mcfVersionCode < VERSION_SUPPORT_ASYNC_UWB_ENABLE) {
      DLog.w(this.TAG, "enableUwbAsync", "mcfVersionCode " + mcfVersionCode + " cannot support it");
      return false;
    }
    Bundle bundle = new Bundle();
    // The bundle holds a null binder under "rangingCallback". The result is true only when the
    // service returns 0.
    bundle.putBinder("rangingCallback", null);
    int sendMessage = sendMessage(command, bundle);
    DLog.i(this.TAG, "enableUwbAsync", "ret : " + sendMessage);
    return sendMessage == 0;
  }

  public int getBleServiceId(boolean firstFlag, boolean secondFlag) {
    // The app id is the only state passed on; the two flags go through as given.
    return Utils.getBleServiceId(this.mAppId, firstFlag, secondFlag);
  }

  public Context getContext() {
    return this.mContext;
  }

  public int getMyId() {
    return this.mAppId;
  }

  public McfUWBRangingCallbackWrapper getRangingCallback(McfUWBRangingCallback mcfUWBRangingCallback) {
    // Gives null if no ranging session was started for this callback, or if it was already stopped
    // or cleared.
    return this.mUWBRangingCallbackMap.get(mcfUWBRangingCallback);
  }

  public McfDeviceDiscoverCallbackWrapper getScanCallback(McfDeviceDiscoverCallback mcfDeviceDiscoverCallback) {
    return this.mDeviceDiscoverCallbackMap.get(mcfDeviceDiscoverCallback);
  }

  public boolean hasNoPermission(String permission) {
    Context context = this.mContext;
    // With no context the permission is reported as missing.
    if (context == null) {
      DLog.w(this.TAG, "hasNoPermission", "null mContext");
      return true;
    }
    return Utils.hasNoPermission(context, permission);
  }

  public boolean hasUWBPermission() {
    Context context = this.mContext;
    // With no context UWB permission is reported as not granted, so startUWBRanging refuses. This
    // matches hasNoPermission, which returns true in the same case.
    if (context == null) {
      DLog.w(this.TAG, "hasUWBPermission", "null mContext");
      return false;
    }
    return Utils.hasUWBPermission(context);
  }

  public void invalidateService() {
    this.mMcfService = null;
  }

  public boolean isMyId(int id) {
    return this.mAppId == id;
  }

  public boolean isNetworkEnabled(int type) {
    // Sends command 5 with the network type as the argument. Only a result of 0 counts as enabled,
    // so a null service or a failed call (-1) reads as disabled. Type 1 is checked by the callback
    // monitor and type 2 by the UWB methods.
    int sendMessage = sendMessage(5, type, null);
    boolean enabled = true;
    if (sendMessage == 0) {
      DLog.i(this.TAG, "isNetworkEnabled", "type : " + type + " ret : " + enabled);
      return enabled;
    }
    enabled = false;
    DLog.i(this.TAG, "isNetworkEnabled", "type : " + type + " ret : " + enabled);
    return enabled;
  }

  public abstract int open();

  public boolean putScanCallback(McfDeviceDiscoverCallback mcfDeviceDiscoverCallback, McfDeviceDiscoverCallbackWrapper mcfDeviceDiscoverCallbackWrapper) {
    // putIfAbsent keeps the first wrapper if the callback is already registered, and gives false.
    return this.mDeviceDiscoverCallbackMap.putIfAbsent(mcfDeviceDiscoverCallback, mcfDeviceDiscoverCallbackWrapper) == null;
  }

  public void removeScanCallback(McfDeviceDiscoverCallback mcfDeviceDiscoverCallback) {
    // A callback that is not registered is ignored silently.
    this.mDeviceDiscoverCallbackMap.remove(mcfDeviceDiscoverCallback);
  }

  public boolean setAntennaPairSelection(int command, McfUWBRangingCallback mcfUWBRangingCallback, int antennaPairSelection, String deviceAddress) {
    // The checks run in this order: feature support, then network type 2 enabled, then the value
    // range, then whether a session exists. Each failed check returns false before anything is
    // sent.
    if (!Feature.supportUWBRanging("setAntennaPairSelection") || !isNetworkEnabled(2)) {
      return false;
    }
    // The accepted values are 0, 1 and 2 inclusive, so -1 and 3 are both rejected.
    if (antennaPairSelection < 0 || antennaPairSelection > 2) {
      DLog.e(this.TAG, "setAntennaPairSelection", "Invalid antennaPairSelection = " + antennaPairSelection);
      return false;
    }
    McfUWBRangingCallbackWrapper mcfUWBRangingCallbackWrapper = this.mUWBRangingCallbackMap.get(mcfUWBRangingCallback);
    if (mcfUWBRangingCallbackWrapper == null) {
      DLog.w(this.TAG, "setAntennaPairSelection", "Ignore - not started");
      return false;
    }
    DLog.i(this.TAG, "setAntennaPairSelection", "");
    Bundle bundle = new Bundle();
    // Reuses the service id and binder of the running session so that the service applies the
    // selection to that session.
    bundle.putInt("serviceID", mcfUWBRangingCallbackWrapper.getBleSID());
    bundle.putBinder("rangingCallback", mcfUWBRangingCallbackWrapper.asBinder());
    bundle.putInt("rangingAntennaPairSelection", antennaPairSelection);
    bundle.putString("deviceAddr", deviceAddress);
    return sendMessage(command, bundle) == 0;
  }

  public void showDebugToast(String message) {
    // Has no effect unless Utils.DEBUG is set.
    if (!Utils.DEBUG) {
      return;
    }
    new Handler(Looper.getMainLooper()).post(new Runnable() {
       @Override
       public void run() {
         // Posted to the main looper because a Toast must be shown from a thread with a looper.
         Toast.makeText(AbstractClient.this.mContext, message, Toast.LENGTH_LONG).show();
       }
    });
  }

  public int startAdvertise(int command, McfAdvertiseData mcfAdvertiseData, McfAdvertiseCallback mcfAdvertiseCallback) {
    // This lookup only catches an already-running advertise early. The putIfAbsent below is what
    // settles a race between two concurrent starts with the same callback, because only one of
    // them can insert.
    if (this.mAdvertiseCallbackMap.get(mcfAdvertiseCallback) != null) {
      DLog.w(this.TAG, "startAdvertise", "Ignore - already started");
      return -1;
    }
    // The debug warning fires for a timeout above 3600000 or equal to 0, and advertising still
    // proceeds.
    if (Utils.DEBUG && (mcfAdvertiseData.getTimeout() > 3600000 || mcfAdvertiseData.getTimeout() == 0)) {
      showDebugToast("Advertise-Timeout is set too long, please check it again");
    }
    DLog.i(this.TAG, "startAdvertise", "");
    McfAdvertiseCallbackWrapper mcfAdvertiseCallbackWrapper = new McfAdvertiseCallbackWrapper(mcfAdvertiseCallback);
    if (this.mAdvertiseCallbackMap.putIfAbsent(mcfAdvertiseCallback, mcfAdvertiseCallbackWrapper) != null) {
      DLog.w(this.TAG, "startAdvertise", "Ignore - already started");
      return -1;
    }
    Bundle bundle = mcfAdvertiseData.getBundle();
    bundle.putBinder("advertiseCallback", mcfAdvertiseCallbackWrapper.asBinder());
    int sendMessage = sendMessage(command, bundle);
    // On any result other than 0 the entry is removed, so the same callback can be used again to
    // retry.
    if (sendMessage != 0) {
      this.mAdvertiseCallbackMap.remove(mcfAdvertiseCallback);
    }
    return sendMessage;
  }

  public int startScan(int command, McfScanData mcfScanData, McfDeviceDiscoverCallback mcfDeviceDiscoverCallback) {
    // Uses the same check-then-putIfAbsent pattern as startAdvertise, so a callback already
    // scanning gives -1 and nothing is sent.
    if (this.mDeviceDiscoverCallbackMap.get(mcfDeviceDiscoverCallback) != null) {
      DLog.w(this.TAG, "startScan", "Ignore - already started");
      return -1;
    }
    DLog.i(this.TAG, "startScan", "");
    McfDeviceDiscoverCallbackWrapper mcfDeviceDiscoverCallbackWrapper = new McfDeviceDiscoverCallbackWrapper(mcfDeviceDiscoverCallback);
    if (this.mDeviceDiscoverCallbackMap.putIfAbsent(mcfDeviceDiscoverCallback, mcfDeviceDiscoverCallbackWrapper) != null) {
      DLog.w(this.TAG, "startScan", "Ignore - already started");
      return -1;
    }
    Bundle bundle = mcfScanData.getBundle();
    bundle.putBinder("deviceCallback", mcfDeviceDiscoverCallbackWrapper.asBinder());
    int sendMessage = sendMessage(command, bundle);
    // On any result other than 0 the registration is rolled back, so a failed start leaves no
    // stale wrapper.
    if (sendMessage != 0) {
      this.mDeviceDiscoverCallbackMap.remove(mcfDeviceDiscoverCallback);
    }
    return sendMessage;
  }

  public boolean startUWBRanging(int command, McfUWBRangingCallback mcfUWBRangingCallback, McfUWBRangingConfig mcfUWBRangingConfig, boolean needOpenUwbSession) {
    // The checks run in this order: UWB permission, feature support, network type 2 enabled, then
    // duplicate callback. Each failed check returns false without touching the map.
    if (!hasUWBPermission()) {
      DLog.e(this.TAG, "startUWBRanging", "Need to check permission");
      return false;
    }
    if (!Feature.supportUWBRanging("startUWBRanging") || !isNetworkEnabled(2)) {
      return false;
    }
    if (this.mUWBRangingCallbackMap.get(mcfUWBRangingCallback) != null) {
      DLog.w(this.TAG, "startUWBRanging", "Ignore - already started");
      return false;
    }
    DLog.i(this.TAG, "startUWBRanging", "");
    // The wrapper keeps the config's BLE service id, which setAntennaPairSelection and
    // stopUWBRanging later read back to address the session.
    McfUWBRangingCallbackWrapper mcfUWBRangingCallbackWrapper = new McfUWBRangingCallbackWrapper(mcfUWBRangingCallback, mcfUWBRangingConfig.getBleSID());
    if (this.mUWBRangingCallbackMap.putIfAbsent(mcfUWBRangingCallback, mcfUWBRangingCallbackWrapper) != null) {
      DLog.w(this.TAG, "startUWBRanging", "Ignore - already started");
      return false;
    }
    Bundle bundle = mcfUWBRangingConfig.getBundle();
    bundle.putBinder("rangingCallback", mcfUWBRangingCallbackWrapper.asBinder());
    bundle.putBoolean("needOpenUwbSession", needOpenUwbSession);
    int sendMessage = sendMessage(command, bundle);
    // On any result other than 0 the entry is removed. Only a result of 0 counts as started.
    if (sendMessage != 0) {
      this.mUWBRangingCallbackMap.remove(mcfUWBRangingCallback);
    }
    return sendMessage == 0;
  }

  public int stopAdvertise(int command, McfAdvertiseCallback mcfAdvertiseCallback) {
    McfAdvertiseCallbackWrapper mcfAdvertiseCallbackWrapper = this.mAdvertiseCallbackMap.get(mcfAdvertiseCallback);
    if (mcfAdvertiseCallbackWrapper != null) {
      DLog.i(this.TAG, "stopAdvertise", "");
      // The entry is removed before sending, so the callback is forgotten locally even if the stop
      // command then fails.
      this.mAdvertiseCallbackMap.remove(mcfAdvertiseCallback);
      Bundle bundle = new Bundle();
      bundle.putBinder("advertiseCallback", mcfAdvertiseCallbackWrapper.asBinder());
      return sendMessage(command, bundle);
    }
    DLog.w(this.TAG, "stopAdvertise", "Ignore - not start");
    return -1;
  }

  public void stopAllAdvertise(int command) {
    // The iterator of a ConcurrentHashMap key set tolerates the removals done inside
    // stopAdvertise. The clear afterwards also drops any entries added while the loop ran, and no
    // stop is sent for those.
    for (McfAdvertiseCallback callback : this.mAdvertiseCallbackMap.keySet()) {
      stopAdvertise(command, callback);
    }
    this.mAdvertiseCallbackMap.clear();
  }

  public void stopAllScan(int command) {
    // Same pattern as stopAllAdvertise: each registered callback gets a stop command, then the map
    // is emptied.
    for (McfDeviceDiscoverCallback callback : this.mDeviceDiscoverCallbackMap.keySet()) {
      stopScan(command, callback);
    }
    this.mDeviceDiscoverCallbackMap.clear();
  }

  public void stopAllUWBRanging(int command) {
    // stopUWBRanging returns early without removing the entry when UWB is unsupported or network
    // type 2 is disabled. The clear that follows still drops those entries, but no stop is sent
    // for them.
    for (McfUWBRangingCallback callback : this.mUWBRangingCallbackMap.keySet()) {
      stopUWBRanging(command, callback);
    }
    this.mUWBRangingCallbackMap.clear();
  }

  public int stopScan(int command, McfDeviceDiscoverCallback mcfDeviceDiscoverCallback) {
    McfDeviceDiscoverCallbackWrapper mcfDeviceDiscoverCallbackWrapper = this.mDeviceDiscoverCallbackMap.get(mcfDeviceDiscoverCallback);
    if (mcfDeviceDiscoverCallbackWrapper != null) {
      DLog.i(this.TAG, "stopScan", "");
      // The entry is removed before the send, as in stopAdvertise, so a failed stop still forgets
      // the callback.
      this.mDeviceDiscoverCallbackMap.remove(mcfDeviceDiscoverCallback);
      Bundle bundle = new Bundle();
      bundle.putBinder("deviceCallback", mcfDeviceDiscoverCallbackWrapper.asBinder());
      return sendMessage(command, bundle);
    }
    DLog.w(this.TAG, "stopScan", "Ignore - not start");
    return -1;
  }

  public boolean stopUWBRanging(int command, McfUWBRangingCallback mcfUWBRangingCallback) {
    // Unlike the scan and advertise stops, this returns false and keeps the map entry when UWB is
    // unsupported or disabled.
    if (!Feature.supportUWBRanging("stopUWBRanging") || !isNetworkEnabled(2)) {
      return false;
    }
    McfUWBRangingCallbackWrapper mcfUWBRangingCallbackWrapper = this.mUWBRangingCallbackMap.get(mcfUWBRangingCallback);
    if (mcfUWBRangingCallbackWrapper == null) {
      DLog.w(this.TAG, "stopUWBRanging", "Ignore - not started");
      return false;
    }
    DLog.i(this.TAG, "stopUWBRanging", "");
    this.mUWBRangingCallbackMap.remove(mcfUWBRangingCallback);
    Bundle bundle = new Bundle();
    // Sends the same service id and binder that were used at start, so the service can find the
    // session to stop.
    bundle.putInt("serviceID", mcfUWBRangingCallbackWrapper.getBleSID());
    bundle.putBinder("rangingCallback", mcfUWBRangingCallbackWrapper.asBinder());
    return sendMessage(command, bundle) == 0;
  }

  public String toString(String detail) {
    Locale locale = Locale.US;
    // For example, class name "Foo", app id 255 and detail "x" give "Foo [#0xff, x]".
    return this.mClassName + " [#0x" + Integer.toHexString(this.mAppId) + ", " + detail + "]";
  }
}
