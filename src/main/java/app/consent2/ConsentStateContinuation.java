/*
 * Keeps the label and latest result of ActionForChildDialogViewModel.requestWeltaTro between
 * suspensions.
 */
package app.consent2;

import app.core.ResultWrapper;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resumes requestWeltaTro and boxes its outcome.
 */
public final class ConsentStateContinuation extends Continuation {
   public int label;
   public final ActionForChildDialogViewModel owner;
   public Object result;

   public ConsentStateContinuation(ActionForChildDialogViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.requestWeltaTro((String)null, this);
      // The suspended marker is returned unchanged so that the caller suspends too. Any other
      // outcome is wrapped, so a completed call always yields a ResultWrapper and never the raw
      // value.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return new ResultWrapper(outcome);
      }
   }
}
