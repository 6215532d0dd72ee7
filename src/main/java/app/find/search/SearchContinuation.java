/*
 * Resume frame for MapSearchFragment.fetchSearchStatus that also carries keyword, latitude and
 * longitude fields for the suspended call. On resume it stores the result, sets the sign bit of
 * label and re-enters with a null keyword and 0.0 coordinates as arguments.
 */
package app.find.search;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import coroutinejvm.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public String keyword;
    public double latitude;
    public double longitude;
    public Object result;
    public final MapSearchFragment fragment;
    public int label;

    public SearchContinuation(MapSearchFragment mapSearchFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = mapSearchFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MapSearchFragment.fetchSearchStatus(this.fragment, null, 0.0d, 0.0d, this);
    }
}
