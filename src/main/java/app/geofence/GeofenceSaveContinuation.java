/*
 * Holds the resume state of a suspended handleSendMessage call in two untyped saved slots plus
 * result and label; on resume it records the value, sets the sign bit of label and re-enters
 * handleSendMessage with itself as continuation.
 */
package app.geofence;

public final class GeofenceSaveContinuation extends lc.c_2 {
    public Object first;
    public Object second;
    public Object result;
    public int label;
    public final OnReceiveGeofencingMessageUseCase this$0;

    public GeofenceSaveContinuation(OnReceiveGeofencingMessageUseCase onReceiveGeofencingMessageUseCase, lc.c_2 completion) {
        super(completion);
        this.this$0 = onReceiveGeofencingMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return OnReceiveGeofencingMessageUseCase.handleSendMessage(this.this$0, null, null, this);
    }
}
