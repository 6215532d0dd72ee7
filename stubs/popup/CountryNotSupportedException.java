// Stand-in for the SMP push SDK's country check failure (com.samsung.android.sdk.smp, not served):
// thrown when the device's country is not one the SDK supports. Called members only.
package popup;

public final class CountryNotSupportedException extends IllegalStateException {
    public CountryNotSupportedException(String message) {
        super(message);
    }
}
