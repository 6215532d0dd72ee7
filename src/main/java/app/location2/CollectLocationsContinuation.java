/*
 * Keeps the suspended state of PostCurrentLocationUseCase.collectLocations between resumptions.
 * The untyped slots, the collection and its iterator hold that method's locals, label holds the
 * resume point, and result receives the value delivered when the method resumes.
 */
package app.location2;

import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CollectLocationsContinuation extends ContinuationImpl {
    public Object first;
    public Collection collection;
    public Object result;
    public Iterator iterator;
    public Object second;
    public PostCurrentLocationUseCase helper;
    public Object third;
    public int label;
    public final PostCurrentLocationUseCase this$0;

    public CollectLocationsContinuation(PostCurrentLocationUseCase postCurrentLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postCurrentLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as a resume, so collectLocations continues from the
        // point saved here rather than working from the null arguments below.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectLocations((List) null, (Map<String, LatLng>) null, this);
    }
}
