/*
 * Each invoke call builds a fresh LaunchContinuation from the captured source, tag and count, then
 * hands it to CoroutineLauncher.launch together with the captured scope, and always returns Unit.
 * The constructor only stores its four arguments.
 */
package app.flow;

import coroutine.CoroutineLauncher;

import androidx.lifecycle.u_2;

import app.preferences.PreferenceSource;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Lambda that launches a coroutine on the given scope with the source, tag and count
public final class LaunchAction implements Function0 {
    public final u_2 scope;
    public final PreferenceSource source;
    public final String tag;
    public final int count;

    /**
     * Parameters take source before scope, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public LaunchAction(PreferenceSource source, u_2 scope, String tag, int count) {
        this.source = source;
        this.scope = scope;
        this.tag = tag;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        // A new continuation is created per call, so repeated invocations never share one.
        LaunchContinuation launchFlowCollect = new LaunchContinuation(source, tag, count, null);
        CoroutineLauncher.launch(scope, null, null, launchFlowCollect, 3);
        return Unit.INSTANCE;
    }
}
