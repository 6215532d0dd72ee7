/*
 * When the timer fires, run sets the static CapsuleProvider.e back to false.
 */
package welnetix.timer;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.TimerTask;

public final class CapsuleResetTask extends TimerTask {

    @Override
    public final void run() {
        CapsuleProvider.e = false;
    }
}
