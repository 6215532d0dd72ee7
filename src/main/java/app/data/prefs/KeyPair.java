package app.data.prefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;

public final class KeyPair extends GeneratedMessageLite {
    private static final KeyPair DEFAULT_INSTANCE;
    public static final int IV_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PRIVATEKEY_FIELD_NUMBER = 1;
    public static final int PUBLICKEY_FIELD_NUMBER = 2;
    public static final int TIMEUPDATED_FIELD_NUMBER = 4;
    private String iv_;
    private String privateKey_;
    private String publicKey_;
    private long timeUpdated_;

    public static void applyIv(KeyPair keyPair2, String str) {
        keyPair2.setIv(str);
    }

    public static void applyPrivateKey(KeyPair keyPair2, String str) {
        keyPair2.setPrivateKey(str);
    }

    public static void applyPublicKey(KeyPair keyPair2, String str) {
        keyPair2.setPublicKey(str);
    }

    public static void applyTimeUpdated(KeyPair keyPair2, long j) {
        keyPair2.setTimeUpdated(j);
    }

    public static KeyPair defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        KeyPair keyPair = new KeyPair();
        DEFAULT_INSTANCE = keyPair;
        GeneratedMessageLite.registerDefaultInstance(KeyPair.class, keyPair);
    }

    private KeyPair() {
        String str = "";
        privateKey_ = str;
        publicKey_ = str;
        iv_ = str;
    }

    public String getIv() {
        return iv_;
    }

    public static KeyPair parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public String getPrivateKey() {
        return privateKey_;
    }

    public String getPublicKey() {
        return publicKey_;
    }

    public long getTimeUpdated() {
        return timeUpdated_;
    }

    private void setIv(String str) {
        str.getClass();
        iv_ = str;
    }

    private void setPrivateKey(String str) {
        str.getClass();
        privateKey_ = str;
    }

    private void setPublicKey(String str) {
        str.getClass();
        publicKey_ = str;
    }

    private void setTimeUpdated(long j) {
        timeUpdated_ = j;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002", new Object[]{"privateKey_", "publicKey_", "iv_", "timeUpdated_"});
            case 3:
                return new KeyPair();
            case 4:
                return new KeyPairBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyPair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
