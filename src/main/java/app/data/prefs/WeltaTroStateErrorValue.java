package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Proto message holding a message and a time.
 */
public final class WeltaTroStateErrorValue extends GeneratedMessageLite<WeltaTroStateErrorValue, TimedMessageBuilder> {
    public static final int MESSAGE_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    private static final WeltaTroStateErrorValue DEFAULT_INSTANCE;
    private static volatile Parser<WeltaTroStateErrorValue> PARSER;
    private String message_ = "";
    private long time_;

    private WeltaTroStateErrorValue() {
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    public String getMessage() {
        return this.message_;
    }

    public long getTime() {
        return this.time_;
    }

    public static TimedMessageBuilder newBuilder() {
        return (TimedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Parser<WeltaTroStateErrorValue> protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"message_", "time_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0002", objArr);
            case 3:
                return new WeltaTroStateErrorValue();
            case 4:
                return new TimedMessageBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<WeltaTroStateErrorValue> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (WeltaTroStateErrorValue.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WeltaTroStateErrorValue>(DEFAULT_INSTANCE);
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
        WeltaTroStateErrorValue defaultInstance = new WeltaTroStateErrorValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WeltaTroStateErrorValue.class, defaultInstance);
    }

    public static WeltaTroStateErrorValue defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WeltaTroStateErrorValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignMessage(String value, WeltaTroStateErrorValue weltaTroStateErrorValue) {
        weltaTroStateErrorValue.setMessage(value);
    }

    public static void assignTime(WeltaTroStateErrorValue weltaTroStateErrorValue, long value) {
        weltaTroStateErrorValue.setTime(value);
    }
}
