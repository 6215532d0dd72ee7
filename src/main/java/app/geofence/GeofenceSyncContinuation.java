/*
 * Holds the resume state of a suspended getUserId call on the use case; unlike the message
 * handlers, it resumes through the instance method rather than a static one, passing only itself.
 */
package app.geofence;

public final class GeofenceSyncContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofenceSyncContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUserId(this);
    }
}
