/*
 * Exposes the client entry point to an MCF service: a static bindService checks device features,
 * the installed server version and location permission, then builds an adapter around an
 * McfContext and binds it with a private event listener that turns numeric connection events into
 * McfAdapterListener calls. Once connected, the adapter hands out casters, subscribers and BLE
 * adapters by client id, recording each successful id in one of three copy-on-write sets. The
 * close methods and unbindService drain those sets through McfContext, and unbindService releases
 * the binding with the same listener used to bind. The integer constants name command IDs grouped
 * by range, plus two handover response values.
 */
package com.samsung.android.mcf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.UserHandle;

import com.samsung.android.mcf.ble.BleAdapterCallback;
import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Feature;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.common.VersionUtil;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The constructor is private, so instances come only from the static bindService, and the caller
 * receives one only through onServiceConnected.
 */
public class McfAdapter {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = 1;

    /**
     * General command IDs take 1 to 10; subscriber commands use 100 to 128, caster commands 200 to
     * 220 and BLE commands 400 to 403, and INTERNAL_CMD_ID_LAST at 500 is above every ID declared
     * here.
     */
    public static final int INTERNAL_CMD_ID_REGISTER_CASTER_CALLBACK = 1;
    public static final int INTERNAL_CMD_ID_REGISTER_SUBSCRIBE_CALLBACK = 3;

    public static final int INTERNAL_CMD_ID_CHECK_UWB_RESTRICT = 9;
    public static final int INTERNAL_CMD_ID_CHECK_AOA_SUPPORT = 10;

    public static final int INTERNAL_CMD_ID_ENABLE_UWB = 8;

    private static final String TAG = "McfAdapter";

    public static final int INTERNAL_CMD_ID_UNREGISTER_CASTER_CALLBACK = 2;
    public static final int INTERNAL_CMD_ID_UNREGISTER_SUBSCRIBE_CALLBACK = 4;
    public static final int INTERNAL_CMD_ID_IS_NETWORK_ENABLED = 5;
    public static final int INTERNAL_CMD_ID_REGISTER_BLEADAPTER_CALLBACK = 6;
    public static final int INTERNAL_CMD_ID_UNREGISTER_BLEADAPTER_CALLBACK = 7;

    public static final int INTERNAL_CMD_ID_CST_START_ADVERTISE = 200;
    public static final int INTERNAL_CMD_ID_CST_STOP_ADVERTISE = 201;
    public static final int INTERNAL_CMD_ID_CST_REGISTER_PILOT_SCAN = 203;
    public static final int INTERNAL_CMD_ID_CST_UNREGISTER_PILOT_SCAN = 204;
    public static final int INTERNAL_CMD_ID_CST_SEND_HANDOVER_RESPONSE = 205;
    public static final int INTERNAL_CMD_ID_CST_STOP_HANDOVER = 206;
    public static final int INTERNAL_CMD_ID_CST_SET_ACCESS_PERMISSION = 207;
    public static final int INTERNAL_CMD_ID_CST_SEND_HANDOVER_RESPONSE_WITHOUT_CONTENTS = 208;
    public static final int INTERNAL_CMD_ID_CST_SET_THRESHOLD = 209;
    public static final int INTERNAL_CMD_ID_CST_UPDATE_PILOT_SCAN_CONTENTS = 210;
    public static final int INTERNAL_CMD_ID_CST_START_SCAN = 211;
    public static final int INTERNAL_CMD_ID_CST_STOP_SCAN = 212;
    public static final int INTERNAL_CMD_ID_CST_START_UWB_RANGING = 213;
    public static final int INTERNAL_CMD_ID_CST_STOP_UWB_RANGING = 214;
    public static final int INTERNAL_CMD_ID_CST_CONFIRM_UWB_RANGING = 215;
    public static final int INTERNAL_CMD_ID_CST_SET_ANTENNA_PAIR_SELECTION = 216;
    public static final int INTERNAL_CMD_ID_CST_OPEN_MSG_SERVER = 217;
    public static final int INTERNAL_CMD_ID_CST_CLOSE_MSG_SERVER = 218;
    public static final int INTERNAL_CMD_ID_CST_SEND_MSG_RESPONSE = 219;
    public static final int INTERNAL_CMD_ID_CST_ENABLE_UWB_ASYNC = 220;

    public static final int INTERNAL_CMD_ID_SUB_START_BACKGROUND_DISCOVERY = 100;
    public static final int INTERNAL_CMD_ID_SUB_STOP_BACKGROUND_DISCOVERY = 101;
    public static final int INTERNAL_CMD_ID_SUB_START_DISCOVERY = 102;
    public static final int INTERNAL_CMD_ID_SUB_STOP_DISCOVERY = 103;
    public static final int INTERNAL_CMD_ID_SUB_STOP_DISCOVERY_WITH_FLUSH = 104;
    public static final int INTERNAL_CMD_ID_SUB_START_HANDOVER = 106;
    public static final int INTERNAL_CMD_ID_SUB_STOP_HANDOVER = 107;
    public static final int INTERNAL_CMD_ID_SUB_START_PILOT_ADVERTISE = 108;
    public static final int INTERNAL_CMD_ID_SUB_STOP_PILOT_ADVERTISE = 109;
    public static final int INTERNAL_CMD_ID_SUB_FLUSH_BACKGROUND_DISCOVERY = 110;
    public static final int INTERNAL_CMD_ID_SUB_SWITCH_HANDOVER = 111;
    public static final int INTERNAL_CMD_ID_SUB_KEEP_DISCOVERED_DEVICE = 112;
    /**
     * These reuse 108 and 109 from the pilot-advertise IDs, so a receiver cannot tell the two
     * pairs apart, and Java would reject both of a pair as labels in one switch.
     */
    public static final int INTERNAL_CMD_ID_SUB_START_ADVERTISE = 108;
    public static final int INTERNAL_CMD_ID_SUB_STOP_ADVERTISE = 109;
    public static final int INTERNAL_CMD_ID_SUB_START_UWB_RANGING = 120;
    public static final int INTERNAL_CMD_ID_SUB_STOP_UWB_RANGING = 121;
    public static final int INTERNAL_CMD_ID_SUB_SET_ANTENNA_PAIR_SELECTION = 122;
    public static final int INTERNAL_CMD_ID_SUB_RANGING_UWB_PARAM = 123;
    public static final int INTERNAL_CMD_ID_SUB_SEND_MSG = 124;
    public static final int INTERNAL_CMD_ID_SUB_OPEN_MSG_CLIENT = 125;
    public static final int INTERNAL_CMD_ID_SUB_CLOSE_MSG_CLIENT = 126;
    public static final int INTERNAL_CMD_ID_SUB_GET_MSG_RSSI = 127;
    public static final int INTERNAL_CMD_ID_SUB_ENABLE_UWB_ASYNC = 128;

    public static final int INTERNAL_CMD_ID_LAST = 500;

    public static final int HANDOVER_RESPONSE_REJECT = 0;
    public static final int HANDOVER_RESPONSE_ACCEPT = 1;

    public static final int INTERNAL_CMD_BLE_START_ADVERTISE = 400;
    public static final int INTERNAL_CMD_BLE_STOP_ADVERTISE = 401;
    public static final int INTERNAL_CMD_BLE_START_SCAN = 402;
    public static final int INTERNAL_CMD_BLE_STOP_SCAN = 403;

    /**
     * interface McfAdapterlistener.
     *
     * the listener for service events listen
     */
    public interface McfAdapterListener {
        /**
         * This method is invoked when mcf service is connected
         *
         * @param adapter The instance of {@link McfAdapter}
         */
        public void onServiceConnected(McfAdapter adapter);

        /**
         * This method is invoked when mcf service is disconnected
         */
        public void onServiceDisconnected();

        /**
         * This method is invoked throwing remote exception from mcf service
         */
        public void onServiceRemoteException();
    }

    /**
     * Comes from McfContext.getInstance in the static bindService and carries the binding, the
     * permission checks and the per-client objects.
     */
    private final McfContext mContext;
    /**
     * May be null, since bindService stores whatever listener the caller gave; each dispatch in
     * mEventListener checks it first.
     */
    private final McfAdapterListener mListener;

    /**
     * Client ids returned by successful get calls; a set keeps a repeated id once, and the
     * copy-on-write type lets unbindService iterate a snapshot while close calls remove entries.
     */
    private final CopyOnWriteArraySet<Integer> mMcfCasters;
    private final CopyOnWriteArraySet<Integer> mMcfSubscribers;
    private final CopyOnWriteArraySet<Integer> mMcfBleAdapters;

    /**
     * The same field instance is passed to McfContext at bind and at unbind, so the unbind call
     * names exactly the listener that was bound.
     */
    private final McfContext.EventListener mEventListener = new McfContext.EventListener() {
        @Override
        public void onUpdateEvent(int type) {
            // 1: connected, 2: disconnected, 3: remote exception
            switch (type) {
                // Type 1 hands the caller this adapter; types other than 1, 2 and 3 match no case
                // and are dropped silently.
                case 1:
                    if (mListener != null) {
                        mListener.onServiceConnected(McfAdapter.this);
                    }
                    break;
                case 2:
                    if (mListener != null) {
                        mListener.onServiceDisconnected();
                    }
                    break;
                case 3:
                    if (mListener != null) {
                        mListener.onServiceRemoteException();
                    }
                    break;
            }
        }
    };

    /**
     * bindService
     *
     * @param context          android app context
     * @param adapterListener  callback for connected/disconnected mcfserver
     *
     * @return boolean
     * @see McfAdapterListener
     */
    public static boolean bindService(Context context,
            McfAdapterListener adapterListener) {
        // Both checks must pass; otherwise the method skips to the final log and returns false
        // without creating an adapter.
        if (Feature.isMcfFeatureEnabled() && Feature.isBluetoothSupported()) {

            /* minimum required MCF server version */
            final long MCF_MIN_VERSION = 100100064L;
            // A server whose version code is below the fixed minimum is refused before any binding
            // is attempted.
            if (Utils.getMcfVersionCode(context) < MCF_MIN_VERSION) {
                DLog.e(TAG, "bindService ", " **FAIL ** need new MCF server...");
                return false;
            }
            // On SDK 30 and below fine location is required up front; newer releases skip this
            // check here and meet the Bluetooth permission checks in getCaster and getSubscriber
            // instead.
            if (VersionUtil.getBuildSDKVersion() <= 30) {
                if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                        != PackageManager.PERMISSION_GRANTED) {
                    DLog.e(TAG, "bindService", "You must request Manifest.permission.ACCESS_FINE_LOCATION");
                    return false;
                }
            }

            /* update app pkg name to show dlog */
            DLog.setAppName(context.getApplicationInfo().packageName);
            // The application context is passed, so the McfContext obtained here is not tied to
            // the lifetime of the calling component's context.
            McfContext mcfContext = McfContext.getInstance(context.getApplicationContext());
            // A new adapter is built on each call and the method returns McfContext.bindService's
            // result; the adapter itself reaches the caller later through onServiceConnected, so
            // true does not mean the service is connected yet.
            return new McfAdapter(mcfContext, adapterListener, null).bindService();
        }
        DLog.e(TAG, "bindService ", "this model does not support MCF. can't bind service");
        return false;
    }

    /**
     * @return boolean
     * @see McfAdapterListener
     */
    private boolean bindService() {
        return mContext.bindService(mEventListener);
    }

    /**
     * The three tracking sets start empty.
     */
    private McfAdapter(McfContext context, McfAdapterListener listener,
            UserHandle userHandle) {
        DLog.i(TAG, "McfAdapter", "-");
        mContext = context;
        mListener = listener;
        mMcfCasters = new CopyOnWriteArraySet<>();
        mMcfSubscribers = new CopyOnWriteArraySet<>();
        mMcfBleAdapters = new CopyOnWriteArraySet<>();
    }

    /**
     * getSDKVersionCode
     *
     * @return int
     */
    public static int getSDKVersionCode() {
        // A fixed client-library code, separate from the server version that getServiceVersionCode
        // reads from the package manager.
        return 1307026;
    }

    /**
     * get version code of mcf server
     *
     * @param context application context
     * @return serverVersion;
     */
    public static long getServiceVersionCode(Context context) {
        // Stays -1 when the server package is not installed, because NameNotFoundException is
        // caught and only logged.
        long serverVersion = -1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.samsung.android.mcfserver",
                    PackageManager.GET_META_DATA);
            // getLongVersionCode needs API 28 or later and returns the full long version code
            // rather than the legacy int.
            serverVersion = packageInfo.getLongVersionCode();
            DLog.i(TAG, "getServiceVersionCode ", "- " + serverVersion);
        } catch (PackageManager.NameNotFoundException e) {
            DLog.e(TAG, "getServiceVersionCode", " - " + e.toString());
        }
        return serverVersion;
    }

    /**
     * whether the device has UWB
     *
     * @param context application context
     * @return boolean
     */
    public static boolean hasUWB(Context context) {
        return Utils.hasUWB(context);
    }

    /**
     * whether the device support mcf
     *
     * @return boolean
     */
    public static boolean isSupported() {
        // Checks only the feature flag, not the Bluetooth support that bindService also requires,
        // so true here does not guarantee bindService succeeds.
        return Feature.isMcfFeatureEnabled();
    }

    /**
     * close ble adapter which was opened.
     *
     * @param clientId          close client id
     */
    public void closeBleAdapter(int clientId) {
        DLog.i(TAG, "closeBleAdapter", "(#0x" + Integer.toHexString(clientId) + ")");
        // The id leaves the tracking set before McfContext closes it, so a later unbindService
        // won't close it again; an id never opened is a no-op for the set but is still forwarded.
        mMcfBleAdapters.remove(clientId);
        mContext.closeBleAdapter(clientId);
    }

    /**
     * close caster which was opened.
     *
     * @param clientId          close client id
     */
    public void closeCaster(int clientId) {
        DLog.i(TAG, "closeCaster", "(#0x" + Integer.toHexString(clientId) + ")");
        // Same order as closeBleAdapter: untrack first, then close through McfContext.
        mMcfCasters.remove(clientId);
        mContext.closeCaster(clientId);
    }

    /**
     * close subscriber which was opened.
     *
     * @param clientId             close client id
     */
    public void closeSubscriber(int clientId) {
        DLog.i(TAG, "closeSubscriber", "(#0x" + Integer.toHexString(clientId) + ")");
        // Same order as closeBleAdapter: untrack first, then close through McfContext.
        mMcfSubscribers.remove(clientId);
        mContext.closeSubscriber(clientId);
    }

    /**
     * getBleAdapter
     *
     * get ble adapter
     *
     * @param clientId              client id
     * @param bleAdapterCallback    callback for ble adapter
     * @return McfBleAdapter
     */
    public McfBleAdapter getBleAdapter(int clientId, BleAdapterCallback bleAdapterCallback) {
        // Unlike getCaster and getSubscriber, no permission or context check runs here; only the
        // callback is validated.
        if (bleAdapterCallback == null) {
            DLog.w(TAG, "getBleAdapter", "(#0x" + Integer.toHexString(clientId)
                    + ") :invalid callback");
            return null;
        }
        McfBleAdapter mcfBleAdapter = mContext.getBleAdapter(clientId, bleAdapterCallback);
        if (mcfBleAdapter == null) {
            DLog.w(TAG, "getBleAdapter", "(#0x" + Integer.toHexString(clientId) + ") is failed");
            return null;
        }
        DLog.i(TAG, "getBleAdapter ", " " + mcfBleAdapter.toString());
        // Recorded only after McfContext returns an adapter, so a failed open is never closed by
        // unbindService.
        mMcfBleAdapters.add(clientId);
        return mcfBleAdapter;
    }

    /**
     * getCaster
     *
     * get caster instance
     *
     * @param clientId          client id to be casted
     * @param casterCallback    callback for caster
     * @return McfCaster
     */
    public McfCaster getCaster(int clientId, CasterCallback casterCallback) {
        if (mContext == null) {
            DLog.w(TAG, "getCaster", "null mContext");
            return null;
        }

        // On SDK 30 and below contacts and fine location are required; above 30 the three
        // Bluetooth runtime permissions are required instead, and any one missing returns null.
        if (VersionUtil.getBuildSDKVersion() <= 30) {
            if (mContext.hasNoPermission(android.Manifest.permission.READ_CONTACTS)
                    || mContext.hasNoPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                DLog.e(TAG, "getCaster", "Need READ_CONTACTS and ACCESS_FINE_LOCATION permission");
                return null;
            }
        } else {
            if (mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_ADVERTISE)
                    || mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_SCAN)
                    || mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                DLog.e(TAG, "getCaster",
                        "Need BLUETOOTH_ADVERTISE, BLUETOOTH_SCAN, and BLUETOOTH_CONNECT permission");
                return null;
            }
        }

        // Checked after permissions, so with a permission missing a null callback still logs only
        // the permission error.
        if (casterCallback == null) {
            DLog.w(TAG, "getCaster", "(#0x" + Integer.toHexString(clientId)
                    + ") invalid callback");
            return null;
        }
        McfCaster mcfCaster = mContext.getCaster(clientId, casterCallback);
        if (mcfCaster == null) {
            DLog.w(TAG, "getCaster", "(#0x" + Integer.toHexString(clientId) + ") is failed");
            return null;
        }
        DLog.i(TAG, "getCaster ", ": " + mcfCaster.toString());
        // Adding an id already present leaves one entry, so one close or unbind clears it even
        // after repeated getCaster calls with that id.
        mMcfCasters.add(clientId);
        return mcfCaster;
    }

    /**
     * Returns whatever service interface McfContext currently holds; calls made through it are not
     * recorded in the tracking sets.
     */
    public IMcfService getService() {
        return mContext.getMcfService();
    }

    /**
     * getSubscriber
     *
     * @param clientId              client id
     * @param subscribeCallback     callback for subscribe
     * @return McfSubscriber
     */
    public McfSubscriber getSubscriber(int clientId, SubscribeCallback subscribeCallback) {
        if (mContext == null) {
            DLog.w(TAG, "getSubscriber", "null mContext");
            return null;
        }

        // Same permission rules as getCaster, checked in the same order before the callback.
        if (VersionUtil.getBuildSDKVersion() <= 30) {
            if (mContext.hasNoPermission(android.Manifest.permission.READ_CONTACTS)
                    || mContext.hasNoPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                DLog.e(TAG, "getSubscriber", "Need READ_CONTACTS and ACCESS_FINE_LOCATION permission");
                return null;
            }
        } else {
            if (mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_ADVERTISE)
                    || mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_SCAN)
                    || mContext.hasNoPermission(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                DLog.e(TAG, "getSubscriber",
                        "Need BLUETOOTH_ADVERTISE, BLUETOOTH_SCAN, and BLUETOOTH_CONNECT permission");
                return null;
            }
        }

        if (subscribeCallback == null) {
            DLog.w(TAG, "getSubscriber", "(#0x" + Integer.toHexString(clientId) + ") : invalid callback");
            return null;
        }

        McfSubscriber mcfSubscriber = mContext.getSubscriber(clientId, subscribeCallback);
        if (mcfSubscriber == null) {
            DLog.w(TAG, "getSubscriber", "(#0x" + Integer.toHexString(clientId) + ") : failed");
            return null;
        }
        DLog.i(TAG, "getSubscriber ", ": " + mcfSubscriber.toString());
        // Recorded only on success, so unbindService closes just the subscribers that actually
        // opened.
        mMcfSubscribers.add(clientId);
        return mcfSubscriber;
    }

    /**
     * rm bind of mcf bin service
     *
     * @return boolean
     */
    public boolean unbindService() {
        // Iterates a snapshot of the set, so removals during the loop don't disturb it; a close
        // that throws RemoteException is logged and the loop moves on to the next id.
        for (Integer clientId : mMcfBleAdapters) {
            try {
                // never taken; keeps the RemoteException handler legal
                if (false) {
                    throw (RemoteException) null;
                }
                mContext.closeBleAdapter(clientId);
            } catch (RemoteException e) {
                DLog.e(TAG, "-", e.getMessage());
            }
        }
        // Cleared after the loop so a later unbindService or close call finds no stale ids.
        mMcfBleAdapters.clear();

        // Subscribers are closed after BLE adapters and before casters.
        for (Integer clientId : mMcfSubscribers) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                mContext.closeSubscriber(clientId);
            } catch (RemoteException e) {
                DLog.e(TAG, "-", e.getMessage());
            }
        }
        mMcfSubscribers.clear();

        for (Integer clientId : mMcfCasters) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                mContext.closeCaster(clientId);
            } catch (RemoteException e) {
                DLog.e(TAG, "-", e.getMessage());
            }
        }
        mMcfCasters.clear();
        // The binding is released only after all three kinds of client are closed, and the method
        // returns true whatever those calls did.
        mContext.unbindService(mEventListener);
        return true;
    }
}
