// Stand-in for the maker's platform blur API (android.view.SemBlurInfo and View.semSetBlurInfo, hidden
// SEP framework API that stock Android and Robolectric lack). There is no blur renderer here: the
// info is built as the caller asks and setting it on a view draws nothing.
package android.view;

public final class SemBlurInfo {
    public final int mode;
    public final int backgroundColor;
    public final int colorCurvePreset;
    public final float backgroundCornerRadius;

    private SemBlurInfo(Builder b) {
        this.mode = b.mode;
        this.backgroundColor = b.backgroundColor;
        this.colorCurvePreset = b.colorCurvePreset;
        this.backgroundCornerRadius = b.backgroundCornerRadius;
    }

    /** View.semSetBlurInfo(info) of the maker's platform; null clears the blur. */
    public static void semSetBlurInfo(View view, SemBlurInfo info) {
    }

    public static final class Builder {
        private final int mode;
        private int backgroundColor;
        private int colorCurvePreset;
        private float backgroundCornerRadius;

        public Builder(int mode) {
            this.mode = mode;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setColorCurvePreset(int preset) {
            this.colorCurvePreset = preset;
            return this;
        }

        public Builder setBackgroundCornerRadius(float radius) {
            this.backgroundCornerRadius = radius;
            return this;
        }

        public SemBlurInfo build() {
            return new SemBlurInfo(this);
        }
    }
}
