/*
 * Wraps an ImageLayoutBinding as a RecyclerView holder whose item view is the binding's root.
 */
package app.deviceshare;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ImageLayoutBinding;

public final class AddViewHolder extends BaseViewHolder {
    public final ImageLayoutBinding binding;

    public AddViewHolder(ImageLayoutBinding imageLayoutBinding) {
        super(imageLayoutBinding.getRoot());
        // Fails at construction if the binding returned a null root.
        Intrinsics.checkNotNullExpressionValue(this.itemView, "getRoot(...)");
        this.binding = imageLayoutBinding;
    }
}
