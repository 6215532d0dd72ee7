/*
 * Switch listener that writes each checked state straight into a static flag, so the new value
 * takes effect process-wide at once and is not saved anywhere here.
 */
package app.hidden.listeners;

import android.widget.CompoundButton;

import app.geo.ServiceAreas;

import app.blur.BlurEffectSettings;

import com.samsung.android.app.find.ui.hidden.HiddenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two switches; kind 0 drives ServiceAreas.fallback, any other value
 * drives BlurEffectSettings.enabled.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public SwitchCheckListener(int kind) {
        this.kind = kind;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        if (kind == 0) {
            int marker = HiddenActivity.classInitMarker;
            // A null button throws before the flag is set.
            Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
            ServiceAreas.fallback = isChecked;
        } else {
            int marker = HiddenActivity.classInitMarker;
            Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
            BlurEffectSettings.enabled = isChecked;
        }
    }
}
