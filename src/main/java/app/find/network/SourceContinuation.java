/*
 * Holds the label and resumed value for a suspended getLbaInfo call on the LbaRepository. On
 * resume it calls getLbaInfo again with itself. COROUTINE_SUSPENDED passes back unchanged;
 * anything else is wrapped in a Result.
 */
package app.find.network;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

/** Continuation of {@link LbaRepository#getLbaInfo}. */
public final class SourceContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final LbaRepository source;

   public SourceContinuation(LbaRepository source, ContinuationImpl completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set; the rest of the label is preserved.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.source.getLbaInfo(this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         Result<Object> wrapped = new Result<>(outcome);
         return wrapped;
      }
   }
}
