/*
 * Suspension state for BuddyManager.resolveUserId. The owning manager is stored in the field named
 * browseId.
 */
package app.sync;

import app.coroutines.Continuation;

public final class FetchContinuation extends Continuation {
   public final BuddyManager browseId;
   public int label;
   public Object result;

   public FetchContinuation(BuddyManager owner, Continuation completion) {
      super(completion);
      this.browseId = owner;
   }

   /**
    * Reentry passes a null string with this continuation and returns the call's result as it is.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.browseId.resolveUserId((String)null, (Continuation)this);
   }
}
