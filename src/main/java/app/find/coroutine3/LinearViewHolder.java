/*
 * Wraps an included layout whose root is cast to LinearLayout before it reaches BaseViewHolder; a
 * root of any other type fails that cast.
 */
package app.find.coroutine3;

import common.IncludedLayouts;

import android.widget.LinearLayout;

public final class LinearViewHolder extends BaseViewHolder {
    public final IncludedLayouts binding;

    public LinearViewHolder(IncludedLayouts includedLayouts) {
        super((LinearLayout) includedLayouts.root);
        this.binding = includedLayouts;
    }
}
