package app.locationhistory;

import app.ui.binding.BaseFrameBinding;

import android.content.Context;

import androidx.recyclerview.widget.y0_2;

/**
 * Wraps one inflated status card. The context is kept so that bind can format times and look up
 * strings.
 */
public final class LocationHistoryViewHolder extends y0_2 {
    public static final int ITEM_VIEW_TYPE = 0;
    public final Context context;
    public final BaseFrameBinding binding;

    public LocationHistoryViewHolder(BaseFrameBinding binding, Context context) {
        super(binding.e);
        this.binding = binding;
        this.context = context;
    }
}
