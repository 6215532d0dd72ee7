// Stand-in for androidx.databinding:databinding-runtime (not served): the mapper contract the
// generated DataBinderMapperImpl classes implement, with the member names this app's mappers use.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Binding for the layout {@code layoutId} inflated as {@code view}, or null if not this mapper's. */
    public abstract ViewDataBinding getDataBinding(View view, int layoutId);

    /** Binding for a merge layout inflated as {@code views}, or null if not this mapper's. */
    public abstract ViewDataBinding getDataBindingForViews(View[] views, int layoutId);

    /** Mappers of the libraries this module depends on, consulted after this one. */
    public List getDataBinders() {
        return Collections.emptyList();
    }
}
