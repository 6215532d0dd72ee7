package tag;

/**
 * Failure of a tag's UWB ranging, carried by the path finder's connect wait. Codes: 1 tag low battery,
 * 2 tag not supported, 3 tag start ranging failed.
 */
public final class TagException extends Exception {
    public static final int LOW_BATTERY = 1;
    public static final int NOT_SUPPORTED = 2;
    public static final int START_RANGING_FAILED = 3;

    public final int code;

    public TagException(int code) {
        super(describe(code));
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    private static String describe(int code) {
        switch (code) {
            case LOW_BATTERY:
                return "tag low battery";
            case NOT_SUPPORTED:
                return "tag not supported";
            case START_RANGING_FAILED:
                return "tag start ranging failed";
            default:
                return "tag error " + code;
        }
    }
}
