package common;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Status bar appearance for an activity window. The flag says whether the status bar content
 * stands on a dark background; light (dark-on-light) icons are used otherwise.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void applyStatusBarAppearance(Window window, boolean darkBackground) {
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!darkBackground);
    }
}
