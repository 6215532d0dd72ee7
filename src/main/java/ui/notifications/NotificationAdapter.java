/*
 * Shows notification items in a RecyclerView, each row holding two buttons whose clicks reach the
 * accept or reject callback stored on this adapter. onCreateViewHolder inflates the row layout
 * into a binding. onBindViewHolder fills it from the current list and attaches fresh click
 * listeners for that row's item.
 */
package ui.notifications;

import app.devicedetail.DiffItemCallback;
import app.ui.binding.ButtonPairBaseBinding;
import app.device.ui.NotificationUiData;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.samsung.android.app.find.R;

public final class NotificationAdapter extends ListAdapter<NotificationUiData, RecyclerView.ViewHolder> {
    /**
     * Receives the clicked item from ItemClickListener. Both callbacks must be assigned before any
     * click, since they are invoked without a null check.
     */
    public Function1 acceptListener;
    public Function1 rejectListener;

    /**
     * The constructor does not read this field; callers choose which callback to pass in.
     */
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(14);

    public NotificationAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        // Reads the item from the adapter's current list; position must be a valid index in it.
        Object obj = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        notificationViewHolder.bind((NotificationUiData) obj);
        Object obj2 = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        NotificationUiData item = (NotificationUiData) obj2;
        ButtonPairBaseBinding buttonPairBaseBinding = notificationViewHolder.binding;
        // The secondary button accepts (which 0) and the primary button rejects (which 1).
        // Listeners are replaced on every bind, so a recycled row calls back with its current
        // item.
        buttonPairBaseBinding.secondaryButton.setOnClickListener(new ItemClickListener(this, item, 0));
        buttonPairBaseBinding.primaryButton.setOnClickListener(new ItemClickListener(this, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int i2 = ButtonPairBaseBinding.NO_ID;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        ButtonPairBaseBinding buttonPairBaseBinding = (ButtonPairBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_notification_item, viewGroup, false, null);
        // Throws if inflation yields null.
        Intrinsics.checkNotNullExpressionValue(buttonPairBaseBinding, "inflate(...)");
        return new NotificationViewHolder(buttonPairBaseBinding);
    }
}
