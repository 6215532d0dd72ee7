/*
 * Holds the label and resumed value for a suspended fetchShareList call. On resume it calls
 * fetchShareList again with itself as the only argument. A suspension marker is returned directly;
 * any other outcome is wrapped in a Result.
 */
package app.find.network;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

/** Continuation of {@link FindApiRepository#fetchShareList}. */
public final class FetchShareListContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final FindApiRepository repository;

   public FetchShareListContinuation(FindApiRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the label without disturbing its lower bits.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.fetchShareList(this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         Result<Object> wrapped = new Result<>(outcome);
         return wrapped;
      }
   }
}
