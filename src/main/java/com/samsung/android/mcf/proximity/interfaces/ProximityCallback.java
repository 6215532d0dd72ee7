/*
 * Builds and reads the android.os.Message objects that carry proximity service callbacks. Each
 * create method takes a pooled Message, sets its what to one of the 3000–3011 callback codes,
 * attaches a new Bundle as obj, and fills it through the set methods using the string keys
 * declared here. The getters accept either the Message or its Bundle. The Message overloads first
 * check that obj is a Bundle, return null, -1 or 200 if it is not, and otherwise delegate to the
 * Bundle overload. Result and capability wrappers travel as nested Bundles produced and read back
 * by ProximityBundleFactory. The callback code decides which keys a message carries, so a reader
 * should check what before picking getters.
 */
package com.samsung.android.mcf.proximity.interfaces;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.samsung.android.mcf.proximity.common.Utils;

public class ProximityCallback {
    /**
     * Bundle keys are package-private, so both writing and reading should go through this class to
     * keep the key strings matched on each side.
     */
    static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    static final String KEY_PROXIMITY_COMMAND_ID = "KEY_PROXIMITY_COMMAND_ID";
    static final String KEY_PROXIMITY_GEOFENCING_RESULT_BUNDLE = "KEY_PROXIMITY_GEOFENCING_RESULT_BUNDLE";
    static final String KEY_PROXIMITY_MESSAGE_PAYLOAD = "KEY_PROXIMITY_MESSAGE_PAYLOAD";
    static final String KEY_PROXIMITY_METHOD = "KEY_PROXIMITY_METHOD";
    static final String KEY_PROXIMITY_POSITIONING_RESULT_BUNDLE = "KEY_PROXIMITY_POSITIONING_RESULT_BUNDLE";
    static final String KEY_PROXIMITY_RANGING_CAPABILITIES_BUNDLE = "KEY_PROXIMITY_RANGING_CAPABILITIES_BUNDLE";
    static final String KEY_PROXIMITY_RANGING_RESULT_BUNDLE = "KEY_PROXIMITY_RANGING_RESULT_BUNDLE";
    static final String KEY_PROXIMITY_SERVICE_ID = "KEY_PROXIMITY_SERVICE_ID";
    static final String KEY_PROXIMITY_SERVICE_REASON_CODE = "KEY_PROXIMITY_SERVICE_REASON_CODE";

    /**
     * Callback codes go into Message.what, not into the Bundle, and getCallbackId reads them back.
     * The values run contiguously from 3000 to 3011, so a new code must not reuse an existing
     * number.
     */
    public static final int CALLBACK_PROXIMITY_SERVICE_CLOSED = 3000;
    public static final int CALLBACK_PROXIMITY_SERVICE_CLOSE_FAILED = 3001;
    public static final int CALLBACK_PROXIMITY_SERVICE_STARTED = 3002;
    public static final int CALLBACK_PROXIMITY_SERVICE_START_FAILED = 3003;
    public static final int CALLBACK_PROXIMITY_SERVICE_STOPPED = 3004;
    public static final int CALLBACK_PROXIMITY_SERVICE_STOP_FAILED = 3005;
    public static final int CALLBACK_PROXIMITY_SERVICE_RANGING_RESULT = 3006;
    public static final int CALLBACK_PROXIMITY_SERVICE_POSITIONING_RESULT = 3007;
    public static final int CALLBACK_PROXIMITY_SERVICE_GEOFENCING_RESULT = 3008;
    public static final int CALLBACK_PROXIMITY_SEND_MESSAGE = 3009;
    public static final int CALLBACK_PROXIMITY_SERVICE_UPDATE_STATE = 3010;
    public static final int CALLBACK_PROXIMITY_SERVICE_RANGING_CAPABILITIES = 3011;

    /**
     * Builds a Bundle holding only the command id, using the same setter that
     * getProximityCommandId pairs with.
     */
    @Deprecated
    private static Bundle createProximityCommandBundle(int proximityCommandId)
    {
        Bundle proximityBundle = Utils.createBundle();
        setProximityCommandId(proximityBundle, proximityCommandId);
        return proximityBundle;
    }

    /**
     * Same as the one-argument form, with the service id also set, so getProximityServiceId on the
     * result returns the given id instead of -1.
     */
    @Deprecated
    private static Bundle createProximityCommandBundle(int proximityCommandId, int proximityServiceId)
    {
        Bundle proximityBundle = Utils.createBundle();
        setProximityCommandId(proximityBundle, proximityCommandId);
        setProximityServiceId(proximityBundle, proximityServiceId);
        return proximityBundle;
    }

    /**
     * Returns null when obj is not a Bundle, including when obj is null, because instanceof is
     * false for null. A null message itself throws a NullPointerException.
     */
    public static String getDeviceId(Message message)
    {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;

        return getDeviceId((Bundle)msgObject);
    }

    /**
     * Bundle.getString returns null when the key is absent, for example on a closed or started
     * message, which never sets a device id.
     */
    public static String getDeviceId(Bundle proximityBundle)
    {
        return proximityBundle.getString(KEY_DEVICE_ID);
    }

    /**
     * Same obj check as getDeviceId. Only a Bundle obj is unpacked further.
     */
    public static ProximityGeofencingResultWrapper getProximityGeofencingResultWrapper(Message message) {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;
        return getProximityGeofencingResultWrapper((Bundle) msgObject);
    }

    /**
     * The value under the key must itself be a Bundle. A missing key or any other Parcelable type
     * returns null before ProximityBundleFactory is called.
     */
    public static ProximityGeofencingResultWrapper getProximityGeofencingResultWrapper(Bundle proximityBundle)
    {
        Parcelable bundleParcelable = proximityBundle.getParcelable(KEY_PROXIMITY_GEOFENCING_RESULT_BUNDLE);
        if(bundleParcelable instanceof Bundle == false)
        {
            return null;
        }

        return ProximityBundleFactory.proximityGeofencingResultWrapperFromBundle((Bundle) bundleParcelable);
    }

    /**
     * A null result can mean either that obj was not a Bundle or that no payload was stored.
     */
    public static byte[] getProximityMessagePayload(Message message)
    {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;

        return getProximityMessagePayload((Bundle)msgObject);
    }

    /**
     * Payloads are written only by createProximitySendMessage, so other callback types yield null
     * here.
     */
    public static byte[] getProximityMessagePayload(Bundle proximityBundle)
    {
        return proximityBundle.getByteArray(KEY_PROXIMITY_MESSAGE_PAYLOAD);
    }

    /**
     * Same obj check as the other Message overloads. A non-Bundle obj gives null.
     */
    public static ProximityPositioningResultWrapper getProximityPositioningResultWrapper(Message message) {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;
        return getProximityPositioningResultWrapper((Bundle) msgObject);
    }

    /**
     * Reverses setProximityPositioningResultWrapper: the nested Bundle is converted back by the
     * factory. A missing key or non-Bundle value gives null.
     */
    public static ProximityPositioningResultWrapper getProximityPositioningResultWrapper(Bundle proximityBundle)
    {
        Parcelable bundleParcelable = proximityBundle.getParcelable(KEY_PROXIMITY_POSITIONING_RESULT_BUNDLE);
        if(bundleParcelable instanceof Bundle == false)
        {
            return null;
        }

        return ProximityBundleFactory.proximityPositioningResultWrapperFromBundle((Bundle) bundleParcelable);
    }

    /**
     * Only messages built by createProximityServiceRangingCapabilitiesMessage store this key.
     * Other messages fall through to null in the Bundle overload.
     */
    public static ProximityRangingCapabilitiesWrapper getProximityRangingCapabilitiesWrapper(Message message) {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;
        return getProximityRangingCapabilitiesWrapper((Bundle) msgObject);
    }

    /**
     * Same nested-Bundle check as the other result getters, then conversion by the factory.
     */
    public static ProximityRangingCapabilitiesWrapper getProximityRangingCapabilitiesWrapper(Bundle proximityBundle)
    {
        Parcelable bundleParcelable = proximityBundle.getParcelable(KEY_PROXIMITY_RANGING_CAPABILITIES_BUNDLE);
        if(bundleParcelable instanceof Bundle == false)
        {
            return null;
        }

        return ProximityBundleFactory.proximityRangingCapabilitiesWrapperFromBundle((Bundle) bundleParcelable);
    }

    /**
     * Same obj check as the other Message overloads.
     */
    public static ProximityRangingResultWrapper getProximityRangingResultWrapper(Message message) {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;
        return getProximityRangingResultWrapper((Bundle) msgObject);
    }

    /**
     * Reads the Bundle written by setProximityRangingResultWrapper and converts it back. Absence
     * or a wrong type gives null.
     */
    public static ProximityRangingResultWrapper getProximityRangingResultWrapper(Bundle proximityBundle)
    {
        Parcelable bundleParcelable = proximityBundle.getParcelable(KEY_PROXIMITY_RANGING_RESULT_BUNDLE);
        if(bundleParcelable instanceof Bundle == false)
        {
            return null;
        }

        return ProximityBundleFactory.proximityRangingResultWrapperFromBundle((Bundle) bundleParcelable);
    }

    /**
     * Uses -1 as the fallback so it matches the Bundle overload's default. A message without a
     * Bundle and a Bundle without the key therefore look the same to the caller.
     */
    public static int getProximityServiceId(Message message)
    {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return -1;

        return getProximityServiceId((Bundle)msgObject);
    }

    /**
     * Example: a send message carries no service id, so this returns -1 for it.
     */
    public static int getProximityServiceId(Bundle proximityBundle)
    {
        return proximityBundle.getInt(KEY_PROXIMITY_SERVICE_ID, -1);
    }

    /**
     * Uses 200 as the fallback, the same default as the Bundle overload, so both paths agree when
     * nothing was stored.
     */
    public static int getProximityServiceReasonCode(Message message)
    {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return 200;

        return getProximityServiceReasonCode((Bundle)msgObject);
    }

    /**
     * Also returns the state of an update-state message, because that message stores its state
     * under this same key. Closed and started messages store no code and return 200.
     */
    public static int getProximityServiceReasonCode(Bundle proximityBundle)
    {
        return proximityBundle.getInt(KEY_PROXIMITY_SERVICE_REASON_CODE, 200);
    }

    /**
     * Message.obtain takes an instance from Android's global message pool. Only what is set here,
     * and each caller attaches its own Bundle as obj.
     */
    private static Message createMessage(int msgWhat)
    {
        Message message = Message.obtain();
        message.what = msgWhat;

        return message;
    }

    /**
     * Carries a device id and payload but no service id, so getProximityServiceId returns -1 for
     * this message.
     */
    public static Message createProximitySendMessage(String deviceId, byte[] messagePayload)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SEND_MESSAGE);

        Bundle proximityBundle = Utils.createBundle();
        // The Bundle is attached before the setters run, and the setters mutate it in place, so
        // the returned message already holds every field.
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setDeviceId(proximityBundle, deviceId);
        ProximityCallback.setProximityMessagePayload(proximityBundle, messagePayload);

        return proximityMessage;
    }

    /**
     * Close failure carries both the service id and a reason code, read back by
     * getProximityServiceReasonCode.
     */
    public static Message createProximityServiceCloseFailedMessage(int proximityServiceId, int reasonCode)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_CLOSE_FAILED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityServiceReasonCode(proximityBundle, reasonCode);

        return proximityMessage;
    }

    /**
     * Only the service id is stored, so the reason-code getter returns its default of 200 for this
     * message.
     */
    public static Message createProximityServiceClosedMessage(int proximityServiceId)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_CLOSED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);

        return proximityMessage;
    }

    /**
     * Stores the service id and a method string that getMethod reads back, alongside the
     * geofencing wrapper passed to its setter.
     */
    public static Message createProximityServiceGeofencingResultMessage(int proximityServiceId,
                                                                        ProximityGeofencingResultWrapper geofencingResultWrapper,
                                                                        String method)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_GEOFENCING_RESULT);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityGeofencingResultWrapper(proximityBundle, geofencingResultWrapper);
        ProximityCallback.setMethod(proximityBundle, method);

        return proximityMessage;
    }

    /**
     * Stores the service id, the positioning wrapper as a nested Bundle, and the method string.
     */
    public static Message createProximityServicePositioningResultMessage(int proximityServiceId,
                                                                         ProximityPositioningResultWrapper positioningResultWrapper,
                                                                         String method)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_POSITIONING_RESULT);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityPositioningResultWrapper(proximityBundle, positioningResultWrapper);
        ProximityCallback.setMethod(proximityBundle, method);

        return proximityMessage;
    }

    /**
     * No method string is stored, so getMethod returns null for this callback.
     */
    public static Message createProximityServiceRangingCapabilitiesMessage(int proximityServiceId,
                                                                           ProximityRangingCapabilitiesWrapper rangingCapabilitiesWrapper)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_RANGING_CAPABILITIES);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityRangingCapabilitiesWrapper(proximityBundle, rangingCapabilitiesWrapper);

        return proximityMessage;
    }

    /**
     * Stores the service id, the ranging wrapper as a nested Bundle, and the method string, like
     * the positioning message.
     */
    public static Message createProximityServiceRangingResultMessage(int proximityServiceId,
                                                                     ProximityRangingResultWrapper rangingResultWrapper,
                                                                     String method)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_RANGING_RESULT);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityRangingResultWrapper(proximityBundle, rangingResultWrapper);
        ProximityCallback.setMethod(proximityBundle, method);

        return proximityMessage;
    }

    /**
     * Start failure carries the service id and reason code, the same layout as close and stop
     * failures.
     */
    public static Message createProximityServiceStartFailedMessage(int proximityServiceId, int reasonCode)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_START_FAILED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityServiceReasonCode(proximityBundle, reasonCode);

        return proximityMessage;
    }

    /**
     * Carries only the service id, the same layout as the closed message.
     */
    public static Message createProximityServiceStartedMessage(int proximityServiceId)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_STARTED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);

        return proximityMessage;
    }

    /**
     * Same layout as the start and close failure messages, with a different what code.
     */
    public static Message createProximityServiceStopFailedMessage(int proximityServiceId, int reasonCode)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_STOP_FAILED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityServiceReasonCode(proximityBundle, reasonCode);

        return proximityMessage;
    }

    /**
     * Unlike the closed and started messages, the stopped message also carries a reason code.
     */
    public static Message createProximityServiceStoppedMessage(int proximityServiceId, int reasonCode)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_STOPPED);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityServiceReasonCode(proximityBundle, reasonCode);

        return proximityMessage;
    }

    /**
     * The state is written under the reason-code key, so a receiver reads it with
     * getProximityServiceReasonCode. Absent a value, that getter yields 200.
     */
    public static Message createProximityServiceUpdateStateMessage(int proximityServiceId, int state)
    {
        Message proximityMessage = ProximityCallback.createMessage(
                ProximityCallback.CALLBACK_PROXIMITY_SERVICE_UPDATE_STATE);

        Bundle proximityBundle = Utils.createBundle();
        proximityMessage.obj = proximityBundle;

        ProximityCallback.setProximityServiceId(proximityBundle, proximityServiceId);
        ProximityCallback.setProximityServiceReasonCode(proximityBundle, state);

        return proximityMessage;
    }

    /**
     * Returns the code set by createMessage, for comparison against the CALLBACK_ constants.
     */
    public static int getCallbackId(Message message)
    {
        return message.what;
    }

    /**
     * Unlike the other getters, this one has no Bundle overload and reads the key directly, with
     * null when it is missing.
     */
    public static String getMethod(Message message) {
        Object msgObject = message.obj;
        if (false == msgObject instanceof Bundle)
            return null;

        return ((Bundle)msgObject).getString(KEY_PROXIMITY_METHOD, null);
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so an unset command id cannot be told apart from
     * a stored 0, unlike the service id, which defaults to -1.
     */
    public static int getProximityCommandId(Bundle proximityBundle)
    {
        return proximityBundle.getInt(KEY_PROXIMITY_COMMAND_ID);
    }

    public static void setDeviceId(Bundle proximityBundle, String deviceId)
    {
        // A null deviceId is stored as a null mapping, and getDeviceId then returns null.
        proximityBundle.putString(KEY_DEVICE_ID, deviceId);
    }

    public static void setMethod(Bundle proximityBundle, String method) {
        proximityBundle.putString(KEY_PROXIMITY_METHOD, method);
    }

    public static void setProximityCommandId(Bundle proximityBundle, int proximityCommandId)
    {
        proximityBundle.putInt(KEY_PROXIMITY_COMMAND_ID, proximityCommandId);
    }

    public static void setProximityGeofencingResultWrapper(Bundle proximityBundle, ProximityGeofencingResultWrapper geofencingResultWrapper)
    {
        // Geofencing results are not stored in the bundle.
    }

    /**
     * The array is stored under the payload key and is returned by both getProximityMessagePayload
     * overloads.
     */
    public static void setProximityMessagePayload(Bundle proximityBundle, byte[] payload)
    {
        proximityBundle.putByteArray(KEY_PROXIMITY_MESSAGE_PAYLOAD, payload);
    }

    /**
     * The wrapper is turned into a Bundle by the factory and stored as a Parcelable, matching the
     * instanceof Bundle check in the getter.
     */
    public static void setProximityPositioningResultWrapper(Bundle proximityBundle, ProximityPositioningResultWrapper positioningResultWrapper)
    {
        proximityBundle.putParcelable(KEY_PROXIMITY_POSITIONING_RESULT_BUNDLE, ProximityBundleFactory.proximityPositioningResultWrapperToBundle(positioningResultWrapper));
    }

    /**
     * Same nested-Bundle storage as the positioning setter, under the capabilities key.
     */
    public static void setProximityRangingCapabilitiesWrapper(Bundle proximityBundle, ProximityRangingCapabilitiesWrapper rangingCapabilitiesWrapper)
    {
        proximityBundle.putParcelable(KEY_PROXIMITY_RANGING_CAPABILITIES_BUNDLE, ProximityBundleFactory.proximityRangingCapabilitiesWrapperToBundle(rangingCapabilitiesWrapper));
    }

    /**
     * Same nested-Bundle storage, under the ranging result key.
     */
    public static void setProximityRangingResultWrapper(Bundle proximityBundle, ProximityRangingResultWrapper rangingResultWrapper)
    {
        proximityBundle.putParcelable(KEY_PROXIMITY_RANGING_RESULT_BUNDLE, ProximityBundleFactory.proximityRangingResultWrapperToBundle(rangingResultWrapper));
    }

    /**
     * Overwrites any earlier service id in the Bundle, since put replaces the existing mapping for
     * the key.
     */
    public static void setProximityServiceId(Bundle proximityBundle, int proximityServiceId)
    {
        proximityBundle.putInt(KEY_PROXIMITY_SERVICE_ID, proximityServiceId);
    }

    /**
     * Shared by the failure, stopped and update-state messages, so the meaning of the stored int
     * depends on the message's what code.
     */
    public static void setProximityServiceReasonCode(Bundle proximityBundle, int reasonCode)
    {
        proximityBundle.putInt(KEY_PROXIMITY_SERVICE_REASON_CODE, reasonCode);
    }
}
