/*
 * Acts as a two-argument callback that resumes a waiting coroutine once transport 2 reports state
 * 2 and the subscriber also confirms that network 2 is enabled. Every other combination is
 * ignored, and the callback always returns Unit.
 */
package app.find.uwb;

import com.samsung.android.mcf.McfSubscriber;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NetworkStateCallback implements Function2 {
    public final kotlinx.coroutines.CancellableContinuation $onNetworkConnected;
    public final McfSubscriber $subscriber;

    public NetworkStateCallback(McfSubscriber $subscriber2, kotlinx.coroutines.CancellableContinuation $onNetworkConnected2) {
        this.$subscriber = $subscriber2;
        this.$onNetworkConnected = $onNetworkConnected2;
    }

    @Override
    public final Object invoke(Object transportValue, Object networkStateValue) {
        int transport = ((Number) transportValue).intValue();
        int networkState = ((Number) networkStateValue).intValue();
        Unit unit = Unit.INSTANCE;
        kotlinx.coroutines.CancellableContinuation it;
        // isActive is checked last so that a repeated callback does not resume a continuation that
        // has already completed or been cancelled, which the coroutine library would reject.
        if (transport == 2 && networkState == 2 && this.$subscriber.isNetworkEnabled(2) && (it = this.$onNetworkConnected).isActive()) {
            it.resumeWith(unit);
        }
        return unit;
    }
}
