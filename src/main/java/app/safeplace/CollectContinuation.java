/*
 * Holds the suspended state of RegisterGeofenceForSafePlaceUseCase.invoke, with fields for a
 * payload, an iterator, two collections and an error kept between suspensions. On resumption it
 * stores the result, sets the sign bit of suspendState and calls invoke with a null first argument
 * and itself.
 */
package app.safeplace;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import results.ResultWrapper;

public final class CollectContinuation extends ContinuationImpl {
   public Object result;
   public int suspendState;
   public final RegisterGeofenceForSafePlaceUseCase source;
   public Serializable payload;
   public Iterator iterator;
   public Collection items;
   public Collection pending;
   public Throwable error;

   public CollectContinuation(RegisterGeofenceForSafePlaceUseCase source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      Object outcome = this.source.invoke(null, this);
      // The suspension marker passes through unchanged, so the caller still sees a suspension; a
      // finished value is boxed in a ResultWrapper.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
   }
}
