/*
 * Kind 1 yields a fixed application name and version string; every other kind falls back to
 * Object.toString.
 */
package app.info;

public final class AppInfo {
    public final int kind;

    public AppInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "appName: com.samsung.android.sdk.find.findsdk | version: 0.0.47";
            default:
                return super.toString();
        }
    }
}
