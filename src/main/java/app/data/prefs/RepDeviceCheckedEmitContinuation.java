/*
 * Carries state across a suspension inside RepDeviceCheckedCollector.emit. When resumed it keeps
 * the value in result, marks label's sign bit and calls emit again with itself.
 */
package app.data.prefs;

public final class RepDeviceCheckedEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
final RepDeviceCheckedCollector outer;


    public RepDeviceCheckedEmitContinuation(RepDeviceCheckedCollector repDeviceCheckedCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = repDeviceCheckedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
