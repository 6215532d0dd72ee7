package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Proto message holding a user id, a device id and an expire time.
 */
public final class WeltaTroPendingData extends GeneratedMessageLite<WeltaTroPendingData, SessionTokenBuilder> {
    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    public static final int EXPIRE_TIME_FIELD_NUMBER = 3;
    private static final WeltaTroPendingData DEFAULT_INSTANCE;
    private static volatile Parser<WeltaTroPendingData> PARSER;
    public static final int USER_ID_FIELD_NUMBER = 1;
    private String deviceId_ = "";
    private long expireTime_;
    private String userId_ = "";

    private WeltaTroPendingData() {
    }

    private void setUserId(String value) {
        value.getClass();
        this.userId_ = value;
    }

    private void setDeviceId(String value) {
        value.getClass();
        this.deviceId_ = value;
    }

    private void setExpireTime(long value) {
        this.expireTime_ = value;
    }

    public String getUserId() {
        return this.userId_;
    }

    public String getDeviceId() {
        return this.deviceId_;
    }

    public long getExpireTime() {
        return this.expireTime_;
    }

    public static SessionTokenBuilder newBuilder() {
        return (SessionTokenBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Parser<WeltaTroPendingData> protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"userId_", "deviceId_", "expireTime_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0002", objArr);
            case 3:
                return new WeltaTroPendingData();
            case 4:
                return new SessionTokenBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<WeltaTroPendingData> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (WeltaTroPendingData.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WeltaTroPendingData>(DEFAULT_INSTANCE);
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
        WeltaTroPendingData defaultInstance = new WeltaTroPendingData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WeltaTroPendingData.class, defaultInstance);
    }

    public static WeltaTroPendingData defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WeltaTroPendingData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignUserId(String value, WeltaTroPendingData weltaTroPendingData) {
        weltaTroPendingData.setUserId(value);
    }

    public static void assignDeviceId(String value, WeltaTroPendingData weltaTroPendingData) {
        weltaTroPendingData.setDeviceId(value);
    }

    public static void assignExpireTime(WeltaTroPendingData weltaTroPendingData, long value) {
        weltaTroPendingData.setExpireTime(value);
    }
}
