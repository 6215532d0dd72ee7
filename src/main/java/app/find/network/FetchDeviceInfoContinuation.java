/*
 * Holds the label and resumed value for a suspended fetchDeviceInfo call. On resume it calls
 * fetchDeviceInfo again, passing itself and a null argument. COROUTINE_SUSPENDED is handed back
 * untouched; any other result is boxed in a Result.
 */
package app.find.network;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

/** Continuation of {@link FindApiRepository#fetchDeviceInfo}. */
public final class FetchDeviceInfoContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final FindApiRepository repository;

   public FetchDeviceInfoContinuation(FindApiRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR with Integer.MIN_VALUE flags the label through its sign bit and keeps its other
      // bits.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.fetchDeviceInfo(null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         Result<Object> wrapped = new Result<>(outcome);
         return wrapped;
      }
   }
}
