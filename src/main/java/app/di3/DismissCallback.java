/*
 * A keyguard-dismiss callback that overrides nothing, so each outcome falls to the platform's
 * empty default methods.
 */
package app.di3;

import android.app.KeyguardManager;

public final class DismissCallback extends KeyguardManager.KeyguardDismissCallback {
}
