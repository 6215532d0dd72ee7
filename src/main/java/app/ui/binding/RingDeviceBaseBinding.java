/*
 * Holds the views of a ring-device layout bound to RingUiData, including three nested
 * BudsStatusBinding rows, for a concrete subclass to drive. The subclass passes the views and
 * nested bindings to the constructor, which keeps them in final fields. On each rebind the
 * subclass reads viewModel and forwards work to the three nested bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.find.ui.widget.RingActionButton;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;
import app.device.ui.RingUiData;

public abstract class RingDeviceBaseBinding extends BindingInflater {
    public static final int NO_ID = 0;
    public final ConstraintLayout container;
    public final RingActionButton ringButton;
    /**
     * This is one of three nested bindings of the same type. firstRing, secondRing and thirdRing
     * differ only by name and constructor position.
     */
    public final BudsStatusBinding firstRing;
    public final ConstraintLayout panel;
    public final BudsStatusBinding secondRing;
    public final BudsStatusBinding thirdRing;
    public final AppCompatTextView titleLabel;
    public final AppCompatImageView icon;
    public final LottieAnimationView animation;
    public final SeslProgressBar progress;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView footerText;
    /**
     * Starts null, and the subclass treats null as no ring state and no device type.
     */
    public RingUiData viewModel;

    public RingDeviceBaseBinding(BindingComponent bindingComponent, View view, ConstraintLayout container, RingActionButton ringButton, BudsStatusBinding firstRing,ConstraintLayout panel, BudsStatusBinding secondRing, BudsStatusBinding thirdRing, AppCompatTextView titleLabel, AppCompatImageView icon, LottieAnimationView animation, SeslProgressBar progress, AppCompatTextView statusText, AppCompatTextView subtitle, AppCompatTextView footerText) {
        // The leading 3 reserves three observed-field slots, matching the three nested bindings
        // that RingDeviceBinding watches in onFieldChange.
        super(3, view, bindingComponent);
        this.container = container;
        this.ringButton = ringButton;
        this.firstRing = firstRing;
        this.panel = panel;
        this.secondRing = secondRing;
        this.thirdRing = thirdRing;
        this.titleLabel = titleLabel;
        this.icon = icon;
        this.animation = animation;
        this.progress = progress;
        this.statusText = statusText;
        this.subtitle = subtitle;
        this.footerText = footerText;
    }
}
