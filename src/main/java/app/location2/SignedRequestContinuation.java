/*
 * Keeps the locals of the static PostCurrentLocationUseCase.createPostLocation across suspensions
 * as strings: device id, request source, key, operation id, nonce, signature and token. On resume
 * the value is stored in result, label is flagged, and the method is re-entered with the use case
 * and this object.
 */
package app.location2;

import address.MapType;
import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignedRequestContinuation extends ContinuationImpl {
    public String deviceId;
    public String requestFrom;
    public String key;
    public String operationId;
    public String nonce;
    public Object result;
    public String signature;
    public int label;
    public final PostCurrentLocationUseCase this$0;
    public String token;

    public SignedRequestContinuation(PostCurrentLocationUseCase postCurrentLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postCurrentLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PostCurrentLocationUseCase.createPostLocation(this.this$0, (LatLng) null, (MapType) null, this);
    }
}
