package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Proto message holding a state and a time.
 */
public final class WeltaTroEntry extends GeneratedMessageLite<WeltaTroEntry, StateChangeBuilder> {
    public static final int STATE_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    private static final WeltaTroEntry DEFAULT_INSTANCE;
    private static volatile Parser<WeltaTroEntry> PARSER;
    private int state_;
    private long time_;

    private WeltaTroEntry() {
    }

    private void setState(ConsentState value) {
        this.state_ = value.getNumber();
    }

    private void setTime(long value) {
        this.time_ = value;
    }

    public ConsentState getState() {
        ConsentState result = ConsentState.forNumber(this.state_);
        return result == null ? ConsentState.UNRECOGNIZED : result;
    }

    public long getTime() {
        return this.time_;
    }

    public static StateChangeBuilder newBuilder() {
        return (StateChangeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Parser<WeltaTroEntry> protoParser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"state_", "time_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0002", objArr);
            case 3:
                return new WeltaTroEntry();
            case 4:
                return new StateChangeBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<WeltaTroEntry> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (WeltaTroEntry.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<WeltaTroEntry>(DEFAULT_INSTANCE);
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
        WeltaTroEntry defaultInstance = new WeltaTroEntry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WeltaTroEntry.class, defaultInstance);
    }

    public static WeltaTroEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static WeltaTroEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void assignState(WeltaTroEntry weltaTroEntry, ConsentState value) {
        weltaTroEntry.setState(value);
    }

    public static void assignTime(WeltaTroEntry weltaTroEntry, long value) {
        weltaTroEntry.setTime(value);
    }
}
