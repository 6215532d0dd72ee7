/*
 * Keeps the paused state of GeofencingRepositoryImpl.postGeofences: two strings, a list, a second
 * GeofencingRepositoryImpl reference, another string and a NetworkDataSource. A resume stores the
 * result, flags label with its sign bit and re-enters postGeofences with this object. A value
 * returned without a further pause is boxed in a kotlin Result.
 */
package app.find.repository;

import app.find.network.NetworkDataSource;

import java.io.Serializable;
import java.util.List;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeofenceListContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public List L$2;
    public GeofencingRepositoryImpl L$3;
    public String L$4;
    public NetworkDataSource L$5;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ GeofencingRepositoryImpl this$0;

    public GeofenceListContinuation(GeofencingRepositoryImpl geofencingRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = geofencingRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable postGeofences = this.this$0.postGeofences(null, null, null, null, this);
        // Only the pause marker passes through unboxed.
        if (postGeofences == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return postGeofences;
        }
        return new Result<>(postGeofences);
    }
}
