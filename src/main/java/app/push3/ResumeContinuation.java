/*
 * Continuation object for RegisterPushTokenUseCase.registerPushToken that stores the resumed value
 * and re-enters that method.
 */
package app.push3;

public final class ResumeContinuation extends lc.c_2 {
   public Object savedState;
   public Object result;
   public int resumeState;
   public final RegisterPushTokenUseCase this$0;

   public ResumeContinuation(RegisterPushTokenUseCase useCase, jc.c_2 completion) {
      super(completion);
      this.this$0 = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resumeState while keeping its other bits, then passes this same
      // object back into registerPushToken along with the stored result.
      this.resumeState |= Integer.MIN_VALUE;
      return this.this$0.registerPushToken(this);
   }
}
