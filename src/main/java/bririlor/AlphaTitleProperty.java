/*
 * A FloatProperty with two modes chosen by the constructor. Mode 0 animates a plain view's alpha.
 * Mode 1 reads a toolbar title's alpha and writes through FloatingToolbarLayout.p on the owning
 * layout. The kind field switches both get and setValue, so each instance keeps one mode for its
 * whole life.
 */
package bririlor;

import android.util.FloatProperty;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;

import uc.k_2;

public final class AlphaTitleProperty extends FloatProperty {
    /**
     * Set to 0 by the FloatingBaseLayout constructor and 1 by the FloatingToolbarLayout one; any
     * value other than 0 takes the toolbar branch.
     */
    public final int kind;
    public final FloatingBaseLayout layout;

    public AlphaTitleProperty(FloatingBaseLayout floatingBaseLayout) {
        super("AlphaAnim");
        this.kind = 0;
        this.layout = floatingBaseLayout;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                k_2.f(view, "view");
                return Float.valueOf(view.getAlpha());
            default:
                Toolbar toolbar = (Toolbar) obj;
                k_2.f(toolbar, "toolbar");
                // A toolbar with no title view reports 0, so an animator reading the start value
                // starts from fully transparent.
                return Float.valueOf(toolbar.getTitleTextView() == null ? 0.0f : toolbar.getTitleTextView().getAlpha());
        }
    }

    @Override
    public final void setValue(Object obj, float value) {
        int kind = this.kind;
        FloatingBaseLayout floatingBaseLayout = this.layout;
        switch (kind) {
            case 0:
                View view = (View) obj;
                k_2.f(view, "view");
                view.setAlpha(value);
                floatingBaseLayout.getClass();
                return;
            default:
                k_2.f((Toolbar) obj, "toolbar");
                // The cast holds only in mode 1, where the constructor stored a
                // FloatingToolbarLayout.
                FloatingToolbarLayout.p((FloatingToolbarLayout) floatingBaseLayout, value);
                return;
        }
    }

    public AlphaTitleProperty(FloatingToolbarLayout floatingToolbarLayout) {
        super("titleAlphaAnimProperty");
        this.kind = 1;
        this.layout = floatingToolbarLayout;
    }
}
