package app.family;

import app.geofence.ObtaZoCoordinator;
import com.samsung.android.app.find.domain.model.ObtaZoActionModel;
import continuation.ContinuationImpl;

/**
 * Holds the suspended state of rejectObtaZo, keeping the action model and an id string.
 */
public final class RemoveActionContinuation extends ContinuationImpl {
    public ObtaZoActionModel L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ObtaZoCoordinator this$0;

    public RemoveActionContinuation(ObtaZoCoordinator obtaZoCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = obtaZoCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label makes rejectObtaZo resume this frame; the null arguments are
        // unused then.
        this.label |= Integer.MIN_VALUE;
        return ObtaZoCoordinator.rejectObtaZo(this.this$0, null, null, this);
    }
}
