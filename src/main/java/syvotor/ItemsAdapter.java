/*
 * Shows SyvoTorListItem entries in a RecyclerView as one data-bound row per item, each with an
 * icon. ListAdapter diffs submitted lists using a shared DiffItemCallback. onBindViewHolder pushes
 * the adapter and the item into the row's binding, then fills the row's icon container. The
 * container gets a remote image when the item has an icon URL, loaded as SVG or as a bitmap by
 * suffix. It gets a placeholder when the URL is null or the load fails.
 */
package syvotor;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;

import app.devicedetail.DiffItemCallback;

import app.e2ee.EventHandlerFunction;

import app.permission.RemoteImageView;

import app.ui.binding.ListItemBinding;
import app.ui.binding.ListItemBindingImpl;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class ItemsAdapter extends ListAdapter<SyvoTorListItem, OnboardingViewHolder> {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(5);
    /**
     * Starts as a no-op that returns Unit, so invoking it before another function is assigned has
     * no effect.
     */
    public kotlin.jvm.functions.Function1<SyvoTorListItem, Unit> onItemClick = item -> Unit.INSTANCE;

    public ItemsAdapter() {
        super(DIFF_CALLBACK);
        setHasStableIds(false);
    }

    /**
     * Clears the container first, so it ends up holding only the placeholder, whether it had an
     * older icon or a remote image whose load failed.
     */
    public static void addPlaceholderIcon(ViewGroup parent) {
        parent.removeAllViews();
        ImageView placeholderImageView = new ImageView(parent.getContext());
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(parent.getContext(), R.drawable.items_onboarding_placeholder_icon);
        placeholderImageView.setImageDrawable(drawable);
        placeholderImageView.setBackgroundResource(R.drawable.items_onboarding_icon_background);
        parent.addView(placeholderImageView);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are adapter positions, so an item's id changes when the item moves; stable ids are
        // turned off in the constructor.
        return position;
    }

    @Override
    public final OnboardingViewHolder onCreateViewHolder(ViewGroup parent, int idx) {
        LayoutInflater paramInflater = LayoutInflater.from(parent.getContext());
        ListItemBinding binding = (ListItemBinding) DataBindingUtil.inflate(paramInflater,
                                                             R.layout.layout_items_onboarding_list_item, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OnboardingViewHolder(binding);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    public void onBindViewHolder(OnboardingViewHolder y0, int position) {
        final OnboardingViewHolder holder = y0;
        ListItemBindingImpl bindingImpl = (ListItemBindingImpl) holder.binding;
        // mark listener and item as changed before each rebind
        bindingImpl.mListener = this;
        // The dirty flag and property notification are set before requestRebind, so the pending
        // rebind picks up the new listener. The item then goes through the same three steps with
        // its own flag and property id.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        bindingImpl.mItem = getItem(position);
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(30);
        bindingImpl.requestRebind();
        // Read back from the binding after being set above. A null item returns early and leaves
        // the icon container as the recycled row had it.
        SyvoTorListItem item = holder.binding.mItem;
        if (item == null) {
            return;
        }

        FrameLayout iconContainer = holder.binding.rippleBackground;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconContainer, "iconContainer");
        String iconUrl = item.iconUrl;
        if (iconUrl != null) {
            iconContainer.removeAllViews();
            Context context = iconContainer.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            // Load-failure callback shared by both branches: it logs the failure and replaces the
            // container's content with the placeholder.
            kotlin.jvm.functions.Function0<Unit> resultView = () -> {
                Logger2.logError("SyvoTorListAdapter", "addIcon", "Failed to load image from url.");
                addPlaceholderIcon(iconContainer);
                return Unit.INSTANCE;
            };
            Context context2 = iconContainer.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            RemoteImageView remoteImageView = new RemoteImageView(context2, (AttributeSet) null, 0);

            // The suffix check is case-sensitive. "logo.svg" is loaded as SVG, while "logo.SVG",
            // or a URL with a query string after the suffix, goes through loadImage.
            if (kotlin.text.StringsKt.endsWith(iconUrl, "svg", false)) {
                remoteImageView.loadSvg(context, iconUrl, new EventHandlerFunction(1), resultView);
            } else {
                remoteImageView.loadImage(context, iconUrl, () -> Unit.INSTANCE, resultView);
            }

            remoteImageView.setBackgroundResource(R.drawable.items_onboarding_icon_background);
            iconContainer.addView(remoteImageView);
        } else {
            addPlaceholderIcon(iconContainer);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }
}
