/*
 * Wraps a PeopleItemBinding as a RecyclerView holder whose item view is the binding's root.
 */
package app.deviceshare;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.PeopleItemBinding;

public final class LocationViewHolder extends BaseViewHolder {
    public final PeopleItemBinding binding;

    public LocationViewHolder(PeopleItemBinding peopleItemBinding) {
        super(peopleItemBinding.getRoot());
        // Fails at construction if the binding returned a null root.
        Intrinsics.checkNotNullExpressionValue(this.itemView, "getRoot(...)");
        this.binding = peopleItemBinding;
    }
}
