/*
 * Suspension state for BuddyManager.resolveUserIdFallback. The owning manager is stored in
 * browseId.
 */
package app.sync;

import app.coroutines.Continuation;

public final class SaveContinuation extends Continuation {
   public final BuddyManager browseId;
   public int label;
   public Object result;

   public SaveContinuation(BuddyManager owner, Continuation completion) {
      super(completion);
      this.browseId = owner;
   }

   /**
    * Reentry passes a null string and this continuation, returning the fallback call's result as
    * it is.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.browseId.resolveUserIdFallback((String)null, (Continuation)this);
   }
}
