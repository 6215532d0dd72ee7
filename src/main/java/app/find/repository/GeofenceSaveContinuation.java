/*
 * Keeps the paused state of GeofencingRepositoryImpl.postGeofence: two strings, a GeofenceModel, a
 * second repository reference, another string and a NetworkDataSource. A resume stores the result,
 * flags label with its sign bit and re-enters postGeofence with this object. A finished value is
 * boxed in a kotlin Result.
 */
package app.find.repository;

import app.find.network.NetworkDataSource;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeofenceSaveContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public GeofenceModel L$2;
    public GeofencingRepositoryImpl L$3;
    public String L$4;
    public NetworkDataSource L$5;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ GeofencingRepositoryImpl this$0;

    public GeofenceSaveContinuation(GeofencingRepositoryImpl geofencingRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = geofencingRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable postGeofence = this.this$0.postGeofence(null, null, null, null, this);
        // The pause marker is returned as is, since boxing it would hide the pause from the
        // caller.
        if (postGeofence == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return postGeofence;
        }
        return new Result<>(postGeofence);
    }
}
