package app.consent;

import app.find.dialog.LocationSnapshot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for processing the share result; resultCache keeps the snapshot alive across suspension.
 */
public final class ConsentFlowContinuation extends ContinuationImpl {
   public Object result;
   public LocationSnapshot resultCache;
   public int suspendState;
   public final ShareLocationFragment fragment;

   public ConsentFlowContinuation(ShareLocationFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return this.fragment.processShareResult(null, this);
   }
}
