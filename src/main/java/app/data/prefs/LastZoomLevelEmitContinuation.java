/*
 * Suspension state for LastZoomLevelMapper.emit. Resuming stores the delivered value, sets the
 * sign bit of label and calls emit again with this continuation.
 */
package app.data.prefs;

public final class LastZoomLevelEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
  final LastZoomLevelMapper outer;

   public LastZoomLevelEmitContinuation(LastZoomLevelMapper lastZoomLevelMapper, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.outer = lastZoomLevelMapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // 0x80000000 is Integer.MIN_VALUE, the same int sign bit that the other continuations set.
      this.label |= 0x80000000;
      return this.outer.emit(null, this);
   }
}
