/*
 * Base for top floating layouts. It supplies a FloatingTopBehavior built from its own context and
 * attributes, no blur target, a fixed log tag and version string, and an opt-in switch for fading
 * the projection view. updateProjectionAlpha does nothing unless that switch is on.
 */
package bririlor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.oneui.floatingactioncontainer.FloatingTopLayout$FloatingTopBehavior;

import H.c_2;

import uc.k_2;

public abstract class FloatingTopLayout extends FloatingBaseLayout {
    public boolean enablePrjAlphaTransition;

    /**
     * Makes the projection view fully opaque when visible and fully transparent otherwise,
     * enabling projection first. Bit 2 of flags sets useDefault, and setAlpha receives its
     * inverse: flags 2 passes false, while flags 0 passes true.
     */
    public static void updateProjectionAlpha(FloatingTopLayout bririLorLayout, boolean visible, int flags) {
        boolean useDefault = (flags & 2) != 0;
        if (!bririLorLayout.enablePrjAlphaTransition) {
            return;
        }
        float alpha = visible ? 1.0f : 0.0f;
        bririLorLayout.getProjectionView$material_release().setProjectionEnabled(true);
        bririLorLayout.getProjectionView$material_release().setAlpha(alpha, !useDefault);
    }

    @Override
    public c_2 getBehavior() {
        Context context = getContext();
        k_2.e(context, "context");
        AttributeSet attrs = getAttrs();
        // A new behavior is built on each call, so two calls never return the same instance.
        return new FloatingTopLayout$FloatingTopBehavior(context, attrs);
    }

    @Override
    public View getBlurTargetView() {
        return null;
    }

    public final boolean getEnablePrjAlphaTransition$material_release() {
        return this.enablePrjAlphaTransition;
    }

    @Override
    public String getLogTag() {
        return "FloatingTopLayout";
    }

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getVersion() {
        return "[sesl8-material:2.0.63]";
    }

    public final void setEnablePrjAlphaTransition$material_release(boolean enabled) {
        this.enablePrjAlphaTransition = enabled;
    }

    public FloatingTopLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
