/*
 * Holds the suspended state of RegisterGeofenceForSafePlaceUseCase.determineInsideState, keeping a
 * SafePlaceModel and a string between suspensions. On resumption it stores the result, sets the
 * sign bit of suspendState and calls determineInsideState with two null arguments and itself.
 */
package app.safeplace;

import com.samsung.android.app.find.core.model.place.SafePlaceModel;

import continuations.Continuation;

public final class SafePlaceContinuation extends Continuation {
   public Object result;
   public int suspendState;
   public final RegisterGeofenceForSafePlaceUseCase source;
   public SafePlaceModel place;
   public String query;

   public SafePlaceContinuation(RegisterGeofenceForSafePlaceUseCase source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendState |= Integer.MIN_VALUE;
      return this.source.determineInsideState(null, null, this);
   }
}
