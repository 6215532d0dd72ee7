package app.consent2;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes requestWeltaTro and boxes its outcome.
 */
public final class ConsentStateContinuation extends ContinuationImpl {
   public int label;
   public final ActionForChildDialogViewModel owner;
   public Object result;

   public ConsentStateContinuation(ActionForChildDialogViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.requestWeltaTro((String)null, this);
      // The suspension marker must pass through unwrapped, or the caller would treat it as a
      // result.
      if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         // The outcome is wrapped in Result because the method returns its result in that
         // wrapped form.
         return new Result(outcome);
      }
   }
}
