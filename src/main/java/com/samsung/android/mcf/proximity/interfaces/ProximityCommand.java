/*
 * Builds and reads the android.os.Message objects that carry proximity requests and events between
 * an SDK client and the service. Each create* factory obtains a pooled Message and sets the
 * caller's app id in arg1 and a command code in what. For most commands it also attaches a Bundle
 * in obj, filled under the KEY_* constants. The get* readers reverse this. Their Message overloads
 * check that obj is a Bundle, return a default (null, false, 0, -1 or CMD_INVALID_COMMAND) when it
 * is not, and otherwise delegate to the Bundle overloads. Pose data, tracking state, service
 * profiles and ranging capabilities travel as nested Bundles built and parsed by
 * ProximityBundleFactory, so writer and reader must use the same key.
 */
package com.samsung.android.mcf.proximity.interfaces;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;

import com.samsung.android.mcf.proximity.IProximitySdkCallback;
import com.samsung.android.mcf.proximity.api.ProximityARCoreTrackingState;
import com.samsung.android.mcf.proximity.api.ProximityPoseData;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityServiceProfile;
import com.samsung.android.mcf.proximity.common.DLog;
import com.samsung.android.mcf.proximity.common.Utils;

/**
 * Proximity commands.
 * <p>
 * Used internally for passing messages about Proximity functionalities.
 */
public class ProximityCommand {
    private static final String TAG = "ProximityCommand";
    // Return values
    public static final int RETURN_FAILED  = -1;
    public static final int RETURN_SUCCESS = 0;

    // Commands to be used in messages
    public static final int CMD_INVALID_COMMAND = -1;

    /**
     * Asynchronous command codes go in Message.what. Of these, getCallback accepts only the
     * register and unregister codes.
     */
    public static final int CMD_ASYNC_REGISTER_CALLBACK = 1000;
    public static final int CMD_ASYNC_UNREGISTER_CALLBACK = 1001;
    public static final int CMD_ASYNC_CLOSE_PROXIMITY_SERVICE = 1002;
    public static final int CMD_ASYNC_START_PROXIMITY_SERVICE = 1003;
    public static final int CMD_ASYNC_STOP_PROXIMITY_SERVICE = 1004;
    public static final int CMD_ASYNC_FEED_IN_PROXIMITY_POSE_DATA = 1005;
    public static final int CMD_ASYNC_SET_PROXIMITY_ARCORE_TRACKING_STATE = 1006;
    public static final int CMD_ASYNC_SESSION_CONNECTED_EVENT = 1007;
    public static final int CMD_ASYNC_SESSION_DISCONNECTED_EVENT = 1008;
    public static final int CMD_ASYNC_RECEIVE_MESSAGE = 1009;
    public static final int CMD_ASYNC_MESSAGE_SENT = 1010;

    /**
     * This asynchronous code lies in the 2000 range with the synchronous codes, so a new code must
     * be checked against both groups to stay unique.
     */
    public static final int CMD_ASYNC_GET_RANGING_CAPABILITIES = 2011;

    /**
     * Synchronous command codes. createGetProximityContext, createGetRangingCapabilities and
     * createRemoveBonds send theirs with no Bundle, so obj is null and every Message-based getter
     * returns its default for them.
     */
    public static final int CMD_SYNC_GET_PROXIMITY_CONTEXT = 2000;
    public static final int CMD_SYNC_REGISTER_PROXIMITY_DEVICE = 2001;
    public static final int CMD_SYNC_OPEN_PROXIMITY_SERVICE = 2002;
    public static final int CMD_SYNC_GET_RANGING_CAPABILITIES = 2003;
    public static final int CMD_SYNC_REMOVE_BONDS = 2004;


    // Keys for bundles
    static final String KEY_PROXIMITY_COMMAND_ID = "KEY_PROXIMITY_COMMAND_ID";
    /**
     * Device id key shared by device registration, service start, session events, message events
     * and ranging capability requests.
     */
    static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    static final String KEY_PROXIMITY_DEVICE_TYPE = "KEY_PROXIMITY_DEVICE_TYPE";
    static final String KEY_PROXIMITY_TECHNOLOGY_TYPE = "KEY_PROXIMITY_TECHNOLOGY_TYPE";
    static final String KEY_PROXIMITY_SERVICE_ID = "KEY_PROXIMITY_SERVICE_ID";
    static final String KEY_PROXIMITY_ENABLE_AUTO_UPDATE = "KEY_PROXIMITY_ENABLE_AUTO_UPDATE";
    /**
     * Holds a nested Bundle made by ProximityBundleFactory, not the ProximityPoseData object
     * itself. The same applies to the profile, tracking state and ranging capability keys below.
     */
    static final String KEY_PROXIMITY_POSE_DATA_BUNDLE = "KEY_PROXIMITY_POSE_DATA_BUNDLE";
    static final String KEY_PROXIMITY_SERVICE_PROFILE = "KEY_PROXIMITY_SERVICE_PROFILE";
    static final String KEY_PROXIMITY_CONTEXT = "KEY_PROXIMITY_CONTEXT";
    static final String KEY_PROXIMITY_MESSAGE_PAYLOAD = "KEY_PROXIMITY_MESSAGE_PAYLOAD";
    static final String KEY_PROXIMITY_ARCORE_TRACKING_STATE_BUNDLE = "KEY_PROXIMITY_ARCORE_TRACKING_STATE_BUNDLE";
    static final String KEY_PROXIMITY_RANGING_CAPABILITIES = "KEY_PROXIMITY_RANGING_CAPABILITIES";

    /**
     * Holds the callback's IBinder so it can travel inside a Bundle; getCallback turns it back
     * into an interface.
     */
    static final String KEY_CALLBACK = "KEY_CALLBACK";
    /**
     * Written by createOnSendMessageCommand and read by getSuccess.
     */
    static final String KEY_SUCCESS = "KEY_SUCCESS";

    /**
     * createRemoveBonds sends no Bundle, so this key appears only in Bundles built by callers of
     * setRemoveBondsResult.
     */
    static final String KEY_PROXIMITY_REMOVE_BONDS = "KEY_PROXIMITY_REMOVE_BONDS";

    /**
     * Message.obtain takes a Message from the platform pool with its fields reset. arg1 carries
     * the app id, what carries the command, and obj stays null until a caller attaches a Bundle.
     */
    private static Message createCommand(int appId, int command) {
        Message message = Message.obtain();
        message.arg1 = appId;
        message.what = command;
        return message;
    }

    /**
     * A null or non-Bundle obj reads as false, so a missing payload cannot be told apart from an
     * explicit failure.
     */
    public static boolean getSuccess(Message message) {
        if (!(message.obj instanceof Bundle)) {
            return false;
        }

        return getSuccess((Bundle) message.obj);
    }

    public static boolean getSuccess(Bundle bundle) {
        return bundle.getBoolean(KEY_SUCCESS, false);
    }

    public static ProximityARCoreTrackingState getProximityARCoreTrackingState(Message message) {
        if (!(message.obj instanceof Bundle)) {
            return null;
        }

        return getProximityARCoreTrackingState((Bundle) message.obj);
    }

    /**
     * Returns null when the key is absent or holds anything other than a Bundle; otherwise
     * ProximityBundleFactory rebuilds the state from the nested Bundle.
     */
    public static ProximityARCoreTrackingState getProximityARCoreTrackingState(Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(KEY_PROXIMITY_ARCORE_TRACKING_STATE_BUNDLE);
        if ((parcelable instanceof Bundle)) {
            return ProximityBundleFactory.ProximityARCoreTrackingStateToBundleFromBundle((Bundle) parcelable);
        } else {
            return null;
        }
    }

    public static byte[] getProximityContext(Message message) {
        if (!(message.obj instanceof Bundle)) {
            return null;
        }

        return getProximityContext((Bundle) message.obj);
    }

    /**
     * Bundle.getByteArray returns null when the key is missing, so a request without context
     * yields null rather than an empty array.
     */
    public static byte[] getProximityContext(Bundle bundle) {
        return bundle.getByteArray(KEY_PROXIMITY_CONTEXT);
    }

    public static byte[] getProximityMessagePayload(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return null;
        }

        return ProximityCommand.getProximityMessagePayload((Bundle) obj);
    }

    public static byte[] getProximityMessagePayload(Bundle bundle) {
        return bundle.getByteArray(KEY_PROXIMITY_MESSAGE_PAYLOAD);
    }

    public static String getDeviceId(Message message) {
        if (!(message.obj instanceof Bundle)) {
            return null;
        }

        return getDeviceId((Bundle)message.obj);
    }

    public static String getDeviceId(Bundle bundle) {
        return bundle.getString(KEY_DEVICE_ID);
    }

    /**
     * Returns 0 both for a non-Bundle obj and for a missing key. Messages from the context-based
     * createRegisterProximityDevice overload therefore report 0 here and in
     * getProximityTechnologyType.
     */
    public static int getProximityDeviceType(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return 0;
        }
        return getProximityDeviceType((Bundle) obj);
    }

    public static int getProximityDeviceType(Bundle bundle) {
        return bundle.getInt(KEY_PROXIMITY_DEVICE_TYPE, 0);
    }

    public static int getProximityTechnologyType(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return 0;
        }
        return getProximityTechnologyType((Bundle) obj);
    }

    public static int getProximityTechnologyType(Bundle bundle) {
        return bundle.getInt(KEY_PROXIMITY_TECHNOLOGY_TYPE, 0);
    }

    public static boolean getProximityEnableAutoUpdate(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return false;
        }
        return getProximityEnableAutoUpdate((Bundle) obj);
    }

    public static boolean getProximityEnableAutoUpdate(Bundle bundle) {
        return bundle.getBoolean(KEY_PROXIMITY_ENABLE_AUTO_UPDATE, false);
    }

    /**
     * None of the create* factories writes KEY_PROXIMITY_COMMAND_ID; it is set only through
     * setProximityCommandId. Messages built here therefore read back CMD_INVALID_COMMAND (-1),
     * while their actual code is in what.
     */
    public static int getProximityCommandId(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return CMD_INVALID_COMMAND;
        }
        return getProximityCommandId((Bundle) obj);
    }

    public static int getProximityCommandId(Bundle bundle) {
        return bundle.getInt(KEY_PROXIMITY_COMMAND_ID, CMD_INVALID_COMMAND);
    }

    /**
     * Defaults to -1 when obj is not a Bundle or holds no service id, so -1 cannot be used as a
     * real service id.
     */
    public static int getProximityServiceId(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return -1;
        }
        return getProximityServiceId((Bundle) obj);
    }

    public static int getProximityServiceId(Bundle bundle) {
        return bundle.getInt(KEY_PROXIMITY_SERVICE_ID, -1);
    }

    public static boolean getRemoveBondsResult(Bundle bundle) {
        return bundle.getBoolean(KEY_PROXIMITY_REMOVE_BONDS, false);
    }

    /**
     * Returns null unless the key holds a nested Bundle, which ProximityBundleFactory then turns
     * back into pose data.
     */
    public static ProximityPoseData getProximityPoseData(Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(KEY_PROXIMITY_POSE_DATA_BUNDLE);
        if (!(parcelable instanceof Bundle)) {
            return null;
        }
        return ProximityBundleFactory.proximityPoseDataFromBundle((Bundle) parcelable);
    }

    public static ProximityServiceProfile getProximityServiceProfile(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return null;
        }
        return getProximityServiceProfile((Bundle) obj);
    }

    /**
     * Reads the nested Bundle that createOpenProximityService puts under
     * KEY_PROXIMITY_SERVICE_PROFILE; any other value yields null.
     */
    public static ProximityServiceProfile getProximityServiceProfile(Bundle bundle) {
        Parcelable parcelable = bundle.getParcelable(KEY_PROXIMITY_SERVICE_PROFILE);
        if (!(parcelable instanceof Bundle)) {
            return null;
        }
        return ProximityBundleFactory.proximityServiceProfileFromBundle((Bundle) parcelable);
    }


    public static ProximityPoseData getProximityPoseData(Message message) {
        Object obj = message.obj;
        if (!(obj instanceof Bundle)) {
            return null;
        }

        return getProximityPoseData((Bundle)obj);
    }


    /**
     * Stores an id inside the Bundle, separate from Message.what; this is the value
     * getProximityCommandId returns.
     */
    public static void setProximityCommandId(Bundle bundle, int commandId) {
        bundle.putInt(KEY_PROXIMITY_COMMAND_ID, commandId);
    }

    /**
     * The state is converted to a nested Bundle first, matching what
     * getProximityARCoreTrackingState expects.
     */
    public static void setProximityARCoreTrackingState(Bundle bundle, ProximityARCoreTrackingState proximityARCoreTrackingState) {
        bundle.putParcelable(KEY_PROXIMITY_ARCORE_TRACKING_STATE_BUNDLE, ProximityBundleFactory.ProximityARCoreTrackingStateToBundle(proximityARCoreTrackingState));
    }

    public static void setSuccess(Bundle bundle, boolean success) {
        bundle.putBoolean(KEY_SUCCESS, success);
    }

    public static void setDeviceId(Bundle bundle, String deviceId) {
        bundle.putString(KEY_DEVICE_ID, deviceId);
    }

    public static void setProximityContext(Bundle bundle, byte[] context) {
        bundle.putByteArray(KEY_PROXIMITY_CONTEXT, context);
    }

    public static void setProximityEnableAutoUpdate(Bundle bundle, boolean enableAutoUpdate) {
        bundle.putBoolean(KEY_PROXIMITY_ENABLE_AUTO_UPDATE, enableAutoUpdate);
    }

    public static void setProximityMessagePayload(Bundle bundle, byte[] messagePayload) {
        bundle.putByteArray(KEY_PROXIMITY_MESSAGE_PAYLOAD, messagePayload);
    }


    public static void setProximityServiceId(Bundle bundle, int proximityServiceId) {
        bundle.putInt(KEY_PROXIMITY_SERVICE_ID, proximityServiceId);
    }

    /**
     * Takes the wrapper type, while getRangingCapabilities hands back the
     * ProximityRangingCapabilities interface built from the same nested Bundle.
     */
    public static void setRangingCapabilities(Bundle bundle, ProximityRangingCapabilitiesWrapper rangingCapabilities) {
        bundle.putParcelable(KEY_PROXIMITY_RANGING_CAPABILITIES, ProximityBundleFactory.proximityRangingCapabilitiesWrapperToBundle(rangingCapabilities));
    }

    public static void setRemoveBondsResult(Bundle bundle, boolean removeBondsResult) {
        bundle.putBoolean(KEY_PROXIMITY_REMOVE_BONDS, removeBondsResult);
    }

    public static void setProximityPoseData(Bundle bundle, ProximityPoseData proximityPoseData) {
        bundle.putParcelable(KEY_PROXIMITY_POSE_DATA_BUNDLE, ProximityBundleFactory.proximityPoseDataToBundle(proximityPoseData));
    }

    /**
     * Returns null when the key is missing or does not hold a Bundle.
     */
    public static ProximityRangingCapabilities getRangingCapabilities(Bundle result) {
        Parcelable parcelable = result.getParcelable(KEY_PROXIMITY_RANGING_CAPABILITIES);
        if (!(parcelable instanceof Bundle)) {
            return null;
        }
        return ProximityBundleFactory.proximityRangingCapabilitiesWrapperFromBundle((Bundle)parcelable);
    }

    /**
     * Reads the app id that createCommand stored in arg1.
     */
    public static int getAppId(Message message) {
        return message.arg1;
    }

    public static int getCommand(Message message) {
        return message.what;
    }

    /**
     * Only the register and unregister commands carry a binder. Any other command, a non-Bundle
     * obj, or a missing binder logs a warning and returns null. Stub.asInterface gives the local
     * object within one process or a proxy for a remote binder.
     */
    public static IProximitySdkCallback getCallback(Message message) {
        int commandId = ProximityCommand.getCommand(message);
        if (commandId == ProximityCommand.CMD_ASYNC_REGISTER_CALLBACK || commandId == ProximityCommand.CMD_ASYNC_UNREGISTER_CALLBACK) {
            Object msgObj = message.obj;
            if (!(msgObj instanceof Bundle)) {
                DLog.w(TAG, "getCallback", "message.obj is not a bundle");
                return null;
            }
            Bundle data = (Bundle)msgObj;
            IBinder binder = data.getBinder(KEY_CALLBACK);
            if (binder == null) {
                DLog.w(TAG, "getCallback", "iBinder in the bundle is null");
                return null;
            }
            return IProximitySdkCallback.Stub.asInterface(binder);
        } else {
            DLog.w(TAG, "getCallback", "wrong message type");
            return null;
        }
    }

    /**
     * Carries the service id and the pose data converted to a nested Bundle, for
     * getProximityServiceId and getProximityPoseData.
     */
    public static Message createFeedInProximityPoseDataCommand(int appId, int serviceId, ProximityPoseData proximityPoseData) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_FEED_IN_PROXIMITY_POSE_DATA);

        Bundle bundle = Utils.createBundle();
        ProximityCommand.setProximityServiceId(bundle, serviceId);
        ProximityCommand.setProximityPoseData(bundle, proximityPoseData);
        message.obj = bundle;
        return message;
    }

    /**
     * Puts the profile under its key directly instead of through a setter;
     * getProximityServiceProfile reads the same key.
     */
    public static Message createOpenProximityService(int appId, ProximityServiceProfile proximityServiceProfile) {
        Message message = ProximityCommand.createCommand(appId, CMD_SYNC_OPEN_PROXIMITY_SERVICE);

        Bundle bundle = Utils.createBundle();
        bundle.putParcelable(KEY_PROXIMITY_SERVICE_PROFILE, ProximityBundleFactory.proximityServiceProfileToBundle(proximityServiceProfile));
        message.obj = bundle;

        return message;
    }

    /**
     * obj is set before the values are put, which works because the Message holds the same Bundle
     * reference.
     */
    public static Message createRegisterProximityDevice(int appId, String id, int deviceType, int technologyType) {
        Message message = ProximityCommand.createCommand(appId, CMD_SYNC_REGISTER_PROXIMITY_DEVICE);
        Bundle bundle = Utils.createBundle();
        message.obj = bundle;
        bundle.putString(KEY_DEVICE_ID, id);
        bundle.putInt(KEY_PROXIMITY_DEVICE_TYPE, deviceType);
        bundle.putInt(KEY_PROXIMITY_TECHNOLOGY_TYPE, technologyType);
        return message;
    }


    /**
     * Uses the same command code as the overload above but carries a context byte array instead of
     * the device and technology types.
     */
    public static Message createRegisterProximityDevice(int appId, String id, byte[] context) {
        Message message = ProximityCommand.createCommand(appId, CMD_SYNC_REGISTER_PROXIMITY_DEVICE);
        Bundle bundle = Utils.createBundle();
        message.obj = bundle;

        bundle.putString(KEY_DEVICE_ID, id);
        bundle.putByteArray(KEY_PROXIMITY_CONTEXT, context);
        return message;
    }


    /**
     * Sends the callback as a binder so it can cross processes. proximitySdkCallback must be
     * non-null because asBinder is called on it.
     */
    public static Message createRegisterCallbackCommand(int appId, IProximitySdkCallback proximitySdkCallback) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_REGISTER_CALLBACK);
        Bundle bundle = Utils.createBundle();
        bundle.putBinder(KEY_CALLBACK, proximitySdkCallback.asBinder());
        message.obj = bundle;
        return message;
    }

    /**
     * Carries the same binder as registration; getCallback recovers it for this command too.
     */
    public static Message createUnregisterCallbackCommand(int appId, IProximitySdkCallback proximitySdkCallback) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_UNREGISTER_CALLBACK);
        Bundle bundle = Utils.createBundle();
        bundle.putBinder(KEY_CALLBACK, proximitySdkCallback.asBinder());
        message.obj = bundle;
        return message;
    }

    /**
     * Carries only the service id, read back through getProximityServiceId.
     */
    public static Message createCloseProximityService(int appId, int proximityServiceId) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_CLOSE_PROXIMITY_SERVICE);

        Bundle bundle = Utils.createBundle();
        bundle.putInt(KEY_PROXIMITY_SERVICE_ID, proximityServiceId);
        message.obj = bundle;
        return message;
    }

    /**
     * targetDevice is stored under KEY_DEVICE_ID, so the receiver reads it with getDeviceId.
     */
    public static Message createStartProximityService(int appId, int proximityServiceId, String targetDevice) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_START_PROXIMITY_SERVICE);

        Bundle bundle = Utils.createBundle();
        bundle.putInt(KEY_PROXIMITY_SERVICE_ID, proximityServiceId);
        bundle.putString(KEY_DEVICE_ID, targetDevice);
        message.obj = bundle;
        return message;
    }

    public static Message createStopProximityService(int appId, int proximityServiceId) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_STOP_PROXIMITY_SERVICE);

        Bundle bundle = Utils.createBundle();
        bundle.putInt(KEY_PROXIMITY_SERVICE_ID, proximityServiceId);
        message.obj = bundle;
        return message;
    }

    /**
     * Carries only the device id; the disconnected variant below has the same layout under a
     * different code.
     */
    public static Message createSessionConnectedEventCommand(int appId, String deviceId) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_SESSION_CONNECTED_EVENT);

        Bundle bundle = Utils.createBundle();
        setDeviceId(bundle, deviceId);
        message.obj = bundle;
        return message;
    }

    public static Message createSessionDisconnectedEventCommand(int appId, String deviceId) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_SESSION_DISCONNECTED_EVENT);

        Bundle bundle = Utils.createBundle();
        setDeviceId(bundle, deviceId);
        message.obj = bundle;
        return message;
    }

    /**
     * Bundles the sender's device id with the raw payload, which getProximityMessagePayload
     * returns as-is.
     */
    public static Message createReceiveMessageCommand(int appId, String deviceId, byte[] messagePayload) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_RECEIVE_MESSAGE);

        Bundle bundle = Utils.createBundle();
        setDeviceId(bundle, deviceId);
        setProximityMessagePayload(bundle, messagePayload);
        message.obj = bundle;
        return message;
    }

    /**
     * Echoes the payload along with a success flag; getSuccess reads the flag, and it is false
     * when absent.
     */
    public static Message createOnSendMessageCommand(int appId, String deviceId, byte[] messagePayload, boolean success) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_MESSAGE_SENT);

        Bundle bundle = Utils.createBundle();
        setDeviceId(bundle, deviceId);
        setProximityMessagePayload(bundle, messagePayload);
        setSuccess(bundle, success);
        message.obj = bundle;
        return message;
    }

    /**
     * Pairs the service id with the tracking state, which is converted to a nested Bundle.
     */
    public static Message createSetProximityARCoreTrackingStateCommand(int appId, int proximityServiceId, ProximityARCoreTrackingState proximityARCoreTrackingState) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_SET_PROXIMITY_ARCORE_TRACKING_STATE);

        Bundle bundle = Utils.createBundle();
        setProximityServiceId(bundle, proximityServiceId);
        setProximityARCoreTrackingState(bundle, proximityARCoreTrackingState);
        message.obj = bundle;

        return message;
    }

    /**
     * These three requests carry no Bundle, so only arg1 and what hold information.
     */
    public static Message createGetProximityContext(int appId) {
        return ProximityCommand.createCommand(appId, CMD_SYNC_GET_PROXIMITY_CONTEXT);
    }

    public static Message createGetRangingCapabilities(int appId) {
        return ProximityCommand.createCommand(appId, CMD_SYNC_GET_RANGING_CAPABILITIES);
    }

    public static Message createRemoveBonds(int appId) {
        return ProximityCommand.createCommand(appId, CMD_SYNC_REMOVE_BONDS);
    }

    /**
     * Unlike createGetRangingCapabilities, this uses the asynchronous code and carries a device
     * id, a service id and the auto-update flag.
     */
    public static Message createGetRangingCapabilitiesCommand(int appId, int serviceId, String deviceId, boolean enableAutoUpdate) {
        Message message = ProximityCommand.createCommand(appId, CMD_ASYNC_GET_RANGING_CAPABILITIES);
        Bundle bundle = Utils.createBundle();
        message.obj = bundle;
        setDeviceId(bundle, deviceId);
        setProximityServiceId(bundle, serviceId);
        setProximityEnableAutoUpdate(bundle, enableAutoUpdate);
        return message;
    }
}
