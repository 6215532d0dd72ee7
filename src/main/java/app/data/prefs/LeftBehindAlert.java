package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;

/**
 * Proto message holding a notified flag, a hash id, a location and a device name.
 */
public final class LeftBehindAlert extends GeneratedMessageLite<LeftBehindAlert, DeviceRecordBuilder> {
    public static final int DEVICE_NAME_FIELD_NUMBER = 6;
    private static final LeftBehindAlert DEFAULT_INSTANCE;
    public static final int HASH_ID_FIELD_NUMBER = 2;
    public static final int IS_NOTIFIED_FIELD_NUMBER = 1;
    public static final int LAT_FIELD_NUMBER = 3;
    public static final int LNG_FIELD_NUMBER = 4;
    private static volatile Parser<LeftBehindAlert> PARSER;
    private boolean isNotified_;
    private String hashId_ = "";
    private String lat_ = "";
    private String lng_ = "";
    private String deviceName_ = "";

    private LeftBehindAlert() {
    }

    private void setIsNotified(boolean value) {
        this.isNotified_ = value;
    }

    private void setHashId(String value) {
        value.getClass();
        this.hashId_ = value;
    }

    private void setLat(String value) {
        value.getClass();
        this.lat_ = value;
    }

    private void setLng(String value) {
        value.getClass();
        this.lng_ = value;
    }

    private void setDeviceName(String value) {
        value.getClass();
        this.deviceName_ = value;
    }

    public String getDeviceName() {
        return this.deviceName_;
    }

    public String getHashId() {
        return this.hashId_;
    }

    public boolean getIsNotified() {
        return this.isNotified_;
    }

    public String getLat() {
        return this.lat_;
    }

    public String getLng() {
        return this.lng_;
    }

    public static DeviceRecordBuilder newBuilder() {
        return (DeviceRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LeftBehindAlert parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Parser<LeftBehindAlert> protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"isNotified_", "hashId_", "lat_", "lng_", "deviceName_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0006\u0005\0\0\0\u0001\u0007\u0002\u0208\u0003\u0208\u0004\u0208\u0006\u0208", objArr);
            case 3:
                return new LeftBehindAlert();
            case 4:
                return new DeviceRecordBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<LeftBehindAlert> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (LeftBehindAlert.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                    return protoParser;
                }
                return protoParser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LeftBehindAlert defaultInstance = new LeftBehindAlert();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LeftBehindAlert.class, defaultInstance);
    }

    public static LeftBehindAlert defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignIsNotified(LeftBehindAlert leftBehindAlert, boolean value) {
        leftBehindAlert.setIsNotified(value);
    }

    public static void assignHashId(LeftBehindAlert leftBehindAlert, String value) {
        leftBehindAlert.setHashId(value);
    }

    public static void assignLat(LeftBehindAlert leftBehindAlert, String value) {
        leftBehindAlert.setLat(value);
    }

    public static void assignLng(LeftBehindAlert leftBehindAlert, String value) {
        leftBehindAlert.setLng(value);
    }

    public static void assignDeviceName(LeftBehindAlert leftBehindAlert, String value) {
        leftBehindAlert.setDeviceName(value);
    }
}
