// Stand-in for the maker's platform vibration additions that HapticVibrator calls (not served):
// HapticFeedbackConstants.semGetVibrationIndex(int) and VibrationEffect.semCreateWaveform(index,
// repeat, SemMagnitudeType). Callers reach them only when SemBuild.SEM_INT reports a maker build;
// a stock platform has no indexed waveforms, so asking for one fails as the missing method would.
package android.os;

public final class SemVibration {
    public static final int TYPE_NOTIFICATION = 1;

    private SemVibration() {
    }

    public static int semGetVibrationIndex(int feedbackConstant) {
        throw new UnsupportedOperationException("indexed haptic waveforms are not available on this platform");
    }

    public static VibrationEffect semCreateWaveform(int index, int repeat, int magnitudeType) {
        throw new UnsupportedOperationException("indexed haptic waveforms are not available on this platform");
    }
}
