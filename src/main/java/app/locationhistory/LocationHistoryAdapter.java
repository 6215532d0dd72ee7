/*
 * Binds location-history rows into cards. Each row shows either one time or a start and end time
 * range, a place caption and an optional pin icon for the focused row. Taps are forwarded to the
 * view model with the row's current position. The view model is shared by all rows and only
 * receives their clicks.
 */
package app.locationhistory;

import android.view.View;
import app.devicedetail.DiffItemCallback;
import app.permission.TimeUtil;
import app.ui.binding.BaseFrameBinding;
import app.ui.binding.StatusCardBindingImpl;
import com.samsung.android.app.find.R;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * This is a list adapter that diffs rows with DiffItemCallback. Stable ids come from each row's
 * start time.
 */
public final class LocationHistoryAdapter extends ListAdapter {
    public final LocationHistoryViewModel viewModel;

    public LocationHistoryAdapter(LocationHistoryViewModel viewModel) {
        super(new DiffItemCallback(4));
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        // Stable ids let RecyclerView keep row views across list updates; this relies on ids from
        // getItemId being unique.
        setHasStableIds(true);
    }

    @Override
    public final long getItemId(int i) {
        // Two rows with the same start time would get the same id.
        return ((LocationHistoryViewDevice) getItem(i)).start;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LocationHistoryViewHolder locationHistoryViewHolder = (LocationHistoryViewHolder) holder;
        LocationHistoryViewDevice locationHistoryViewDevice = (LocationHistoryViewDevice) getItem(i);
        LocationHistoryViewModel locationHistoryViewModel = this.viewModel;
        Intrinsics.checkNotNull(locationHistoryViewDevice);
        Intrinsics.checkNotNullParameter(locationHistoryViewModel, "viewModel");
        BaseFrameBinding baseFrameBinding = locationHistoryViewHolder.binding;
        baseFrameBinding.getClass();
        // The cast requires the inflated binding to be a StatusCardBindingImpl.
        StatusCardBindingImpl statusCardBindingImpl = (StatusCardBindingImpl) baseFrameBinding;
        statusCardBindingImpl.stateHolder = locationHistoryViewDevice;
        // The dirty flag is set under the binding's own lock so it does not race with the
        // binding's pending rebind.
        synchronized (statusCardBindingImpl) {
            statusCardBindingImpl.mDirtyFlags |= 1L;
        }
        statusCardBindingImpl.notifyPropertyChanged(30);
        // Schedules the rebind; executePendingBindings at the end then applies it during this bind
        // call.
        statusCardBindingImpl.requestRebind();
        baseFrameBinding.contentLayout.setEnabled(true);
        boolean locationIsInterval = false;
        // Only focused rows get the pin. Old children of rightFrame are removed first, so a reused
        // holder never stacks two pins.
        if (locationHistoryViewDevice.isFocused) {
            FrameLayout frameLayout = baseFrameBinding.rightFrame;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "iconLayout");
            frameLayout.removeAllViews();
            ImageView imageView = new ImageView(frameLayout.getContext());
            imageView.setImageResource(R.drawable.uds_ic_location_pin_small);
            frameLayout.addView(imageView);
        }

        // A row counts as an interval when the location's start and end differ.
        if (locationHistoryViewDevice.location.getStart() != locationHistoryViewDevice.location.getEnd()) {
            locationIsInterval = true;

        }
        if (locationIsInterval) {
            baseFrameBinding.badgeText.setVisibility(View.VISIBLE);
            baseFrameBinding.valueText.setVisibility(View.GONE);
            baseFrameBinding.separatorView.setVisibility(View.VISIBLE);
            baseFrameBinding.labelText.setVisibility(View.VISIBLE);
            // Example: start 09:10 and end 09:45 put "09:10" in labelText and "09:45" in
            // badgeText, with the separator shown between them.
            baseFrameBinding.badgeText.setText(TimeUtil.formatTimePattern(locationHistoryViewDevice.location.getEnd(), "HH:mm", locationHistoryViewHolder.context));
            baseFrameBinding.labelText.setText(TimeUtil.formatTimePattern(locationHistoryViewDevice.location.getStart(), "HH:mm", locationHistoryViewHolder.context));
        } else {
            // Hidden views use INVISIBLE, not GONE, so they keep their space and single-time rows
            // line up with interval rows.
            baseFrameBinding.badgeText.setVisibility(View.INVISIBLE);
            baseFrameBinding.separatorView.setVisibility(View.GONE);
            baseFrameBinding.valueText.setVisibility(View.VISIBLE);
            baseFrameBinding.labelText.setVisibility(View.INVISIBLE);
            TextView textView = baseFrameBinding.valueText;
            long start = locationHistoryViewDevice.location.getStart();
            Context context = locationHistoryViewHolder.context;
            Locale locale = Locale.getDefault();
            if (context != null) {
                DateFormat.is24HourFormat(context);
            }
            // The "HH:mm" skeleton is mapped to the default locale's best pattern, so the order
            // and separators follow the locale.
            String formatted = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "HH:mm")).format(Long.valueOf(start));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            textView.setText(formatted);
        }
        // An empty address shows lh_no_address. Interval rows wrap the address in
        // lh_around_address, and single-time rows show the address as is.
        baseFrameBinding.captionText.setText(locationHistoryViewDevice.address.length() == 0 ? locationHistoryViewHolder.context.getString(R.string.lh_no_address) : locationIsInterval ? locationHistoryViewHolder.context.getString(R.string.lh_around_address, locationHistoryViewDevice.address) : locationHistoryViewDevice.address);

        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows move without a rebind.
        baseFrameBinding.contentLayout.setOnClickListener(v -> locationHistoryViewModel.onItemClicked(locationHistoryViewHolder.getBindingAdapterPosition(), locationHistoryViewDevice, true));
        baseFrameBinding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = LocationHistoryViewHolder.ITEM_VIEW_TYPE;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i3 = BaseFrameBinding.defaultTagId;
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        BaseFrameBinding baseFrameBinding = (BaseFrameBinding) DataBindingUtil.inflate(from, R.layout.location_history_view_device, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(baseFrameBinding, "inflate(...)");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return new LocationHistoryViewHolder(baseFrameBinding, context);
    }
}
