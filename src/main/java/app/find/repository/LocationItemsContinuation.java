/*
 * Suspended state for LocationRepository.fetchFindServerLocations. It keeps loop progress through
 * two iterators and two collections, plus the current NetworkLocationInfo, its LatLng, name and
 * label, the map type and the raw and built lists. A finished result is wrapped in fc.l_2, while
 * the suspended marker passes through as is.
 */
package app.find.repository;

import address.MapType;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.network.model.NetworkLocationInfo;
import com.samsung.android.app.find.core.network.model.NetworkLocationItems;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LocationItemsContinuation extends ContinuationImpl {
    public String name;
    public List list;
    public Iterator iterator;
    public Iterator iterator2;
    public Collection collection;
    public MapType source;
    public Object input;
    public List rawList;
    public int stateFlags;
    public String label;
    public LatLng location;
    public Collection collection2;
    public NetworkLocationInfo info;
    public NetworkLocationItems items;
    public final LocationRepository parent;

    public LocationItemsContinuation(LocationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        // Five arguments are passed: four nulls and this frame as the continuation.
        o = parent.fetchFindServerLocations(null, null, null, null, this);
        // The suspended marker is returned unwrapped so that suspension propagates to the caller.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
