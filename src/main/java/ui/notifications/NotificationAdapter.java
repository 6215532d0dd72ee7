package ui.notifications;

import app.devicedetail.DiffItemCallback;
import app.ui.binding.ButtonPairBaseBinding;
import app.device.ui.NotificationUiData;
import binding.runtime.BindingInflater;
import binding.runtime.DataBinderMapper2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public Function1 acceptListener;
    public Function1 rejectListener;

    /**
     * Shared by every instance, so all adapters use the same diff rules.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(14);

    public NotificationAdapter(androidx.recyclerview.widget.b_2 config) {
        super(config);
    }

    @Override
    public final void j(RecyclerView.ViewHolder holder, int i) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // Reads the item from the adapter's current list; i must be a valid position in it.
        Object obj = d.f.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        notificationViewHolder.bind((NotificationUiData) obj);
        Object obj2 = d.f.get(i);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        NotificationUiData item = (NotificationUiData) obj2;
        ButtonPairBaseBinding buttonPairBaseBinding = notificationViewHolder.binding;
        // Listeners are rebuilt on each bind so a recycled holder acts on its new item: the
        // secondary button accepts (0), the primary rejects (1).
        buttonPairBaseBinding.secondaryButton.setOnClickListener(new ItemClickListener(this, item, 0));
        buttonPairBaseBinding.primaryButton.setOnClickListener(new ItemClickListener(this, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder k(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Unused; the inflate call below does the work.
        int i2 = ButtonPairBaseBinding.NO_ID;
        DataBinderMapperImpl mapper = DataBinderMapper2.mapper;
        // attachToParent is false because the RecyclerView adds the row itself.
        ButtonPairBaseBinding buttonPairBaseBinding = (ButtonPairBaseBinding) BindingInflater.inflateInternal(inflater, R.layout.item_notification_list, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(buttonPairBaseBinding, "inflate(...)");
        return new NotificationViewHolder(buttonPairBaseBinding);
    }
}
