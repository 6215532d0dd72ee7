package app.remote2;

public abstract class RemoteConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Touches the class loader while the class is initialized
        RemoteConstants.class.getClassLoader();
    }
}
