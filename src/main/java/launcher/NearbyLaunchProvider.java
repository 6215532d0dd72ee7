package launcher;

/**
 * The SmartTag SDK component's module (written from its caller, smarttag.sdk.SmartTagSdkInitializer,
 * which makes one with itself and kind 5): it provides the SDK initializer.
 */
public final class NearbyLaunchProvider implements dagger.internal.Provider<Object> {
    public final Object module;
    public final int kind;

    public NearbyLaunchProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module;
    }
}
