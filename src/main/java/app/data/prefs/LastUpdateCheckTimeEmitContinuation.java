/*
 * Carries state across a suspension inside LastUpdateCheckTimeCollector.emit. When resumed it
 * keeps the value in result, marks label's sign bit and calls emit again with null and itself.
 */
package app.data.prefs;

public final class LastUpdateCheckTimeEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
final LastUpdateCheckTimeCollector outer;


    public LastUpdateCheckTimeEmitContinuation(LastUpdateCheckTimeCollector lastUpdateCheckTimeCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = lastUpdateCheckTimeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
