package syvotor;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import account.ResultView;

import app.devicedetail.DiffItemCallback;

import app.e2ee.EventHandlerFunction;

import app.permission.RemoteImageView;

import app.ui.binding.ListItemBinding;
import app.ui.binding.ListItemBindingImpl;

import handlers.DefaultHandler;

import imageload.ImageLoadFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for onboarding items that diffs with DiffItemCallback(5) and shows a remote icon or a
 * placeholder in each row.
 */
public final class ItemsAdapter extends RecyclerView.Adapter {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(5);
    /**
     * Default click handler, used until a caller assigns another one.
     */
    public kotlin.jvm.functions.Function1 clickHandler = new DefaultHandler(19);

    public ItemsAdapter() {
        super(DIFF_CALLBACK);
        q();
    }

    /**
     * The container is cleared first, so the placeholder never stacks on an earlier icon.
     */
    public static void addPlaceholderIcon(ViewGroup parent) {
        parent.removeAllViews();
        ImageView placeholderImageView = new ImageView(parent.getContext());
        Drawable drawable = com.bumptech.glide.c_2.N(parent.getContext(), 2131165667);
        placeholderImageView.setImageDrawable(drawable);
        placeholderImageView.setBackgroundResource(2131165428);
        parent.addView(placeholderImageView);
    }

    @Override
    public final long e(int i) {
        return i;
    }

    @Override
    public final OnboardingViewHolder k(ViewGroup parent, int idx) {
        LayoutInflater paramInflater = LayoutInflater.from(parent.getContext());
        int bindingId = ListItemBinding.ID;
        final DataBinderMapperImpl mapper = f0.f.a;
        ListItemBinding binding = (ListItemBinding) f0.o_2.k(paramInflater,
                                                             2131427482, parent, false, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new OnboardingViewHolder(binding);
    }

    @Override
    public void i(RecyclerView recyclerView) {

    }

    @Override
    public void j(RecyclerView.ViewHolder y0, int i) {
        final OnboardingViewHolder holder = (OnboardingViewHolder) y0;
        ListItemBindingImpl bindingImpl = (ListItemBindingImpl) holder.binding;
        // mark listener and item as changed before each rebind
        bindingImpl.mListener = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.b(1);
        bindingImpl.q();
        bindingImpl.mItem = (ItemModel2) this.d.f.get(i);
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.b(30);
        bindingImpl.q();
        // The item is read back from the binding; a null item leaves the icon container unchanged.
        ItemModel2 item = holder.binding.mItem;
        if (item == null) {
            return;
        }

        FrameLayout iconContainer = holder.binding.iconContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconContainer, "iconContainer");
        String iconUrl = item.iconUrl;
        // Old views are removed first, so rebinding a recycled row never stacks icons.
        if (iconUrl != null) {
            iconContainer.removeAllViews();
            Context context = iconContainer.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            // Built from this adapter and the container, and passed to whichever loader runs.
            ResultView resultView = new ResultView(this, iconContainer);
            Context context2 = iconContainer.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            RemoteImageView remoteImageView = new RemoteImageView(context2, (AttributeSet) null, 0);

            // URLs matched by u_2.Q against "svg" load through b(); all other URLs load through
            // a().
            if (kotlin.text.StringsKt.endsWith(iconUrl, "svg", false)) {
                remoteImageView.b(context, iconUrl, new EventHandlerFunction(1), resultView);
            } else {
                remoteImageView.a(context, iconUrl, new ImageLoadFunction(16), resultView);
            }

            // Same background as the placeholder, so loaded and fallback icons share one frame.
            remoteImageView.setBackgroundResource(2131165428);
            iconContainer.addView(remoteImageView);
        } else {
            addPlaceholderIcon(iconContainer);
        }
    }

    @Override
    public void l(RecyclerView recyclerView) {

    }
}
