/*
 * Suspension state for BuddyManager.createSocialPickerIntent. Along with the label and result, it
 * keeps two ArrayLists, a List, an Iterator and a boolean across suspension points.
 */
package app.sync;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.coroutines.Continuation;

public final class ListContinuation extends Continuation {
   public ArrayList browseId;
   public boolean continuation;
   public List currentId;
   public Iterator iterator;
   public ArrayList resultList;
   public int label;
   public final BuddyManager owner;
   public Object result;

   public ListContinuation(BuddyManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Reentry passes null for both strings and false for the boolean, together with this
    * continuation and its marked label.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit marks this call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.createSocialPickerIntent((String)null, (String)null, false, (Continuation)this);
   }
}
