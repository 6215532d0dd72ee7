/*
 * Holder for the nearby-search context, resource binding and RssiRange settings, plus mutable
 * counters, timer and two progress rings.
 */
package app.nearby.ui;

import android.content.Context;

import app.ui.binding.ScrollLayoutBinding;

import java.util.Timer;

public final class SearchState {
    public final Context context;
    public int ringCount;
    public Timer scanTimer;
    public final RssiRange settings;
    public double signalDistance;
    public int blinkCount;
    public final ScrollLayoutBinding resourceProvider;

    public ProgressRingView ledIndicator;
    public ProgressRingView ringIndicator;

    public SearchState(Context context, ScrollLayoutBinding resourceProvider, RssiRange settings) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        // Only the final fields are set here; the rest keep Java defaults, zero or null, until
        // assigned.
        this.settings = settings;
    }


}
