/*
 * Named FloatProperty for animators. Kinds 0 and 1 both read and write a view's alpha; any other
 * kind drives a SeslProgressBar through its stored field n0.
 */
package bririlor;

import android.util.FloatProperty;
import android.view.View;

import androidx.appcompat.widget.SeslProgressBar;

import uc.k_2;

public final class ViewAlphaProperty extends FloatProperty {
    public final int kind;

    public ViewAlphaProperty(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                k_2.f(view, "view");
                return Float.valueOf(view.getAlpha());
            case 1:
                View view2 = (View) obj;
                k_2.f(view2, "view");
                return Float.valueOf(view2.getAlpha());
            default:
                // Reads back the cached n0, so it reflects the last value setValue wrote.
                return Float.valueOf(((SeslProgressBar) obj).n0);
        }
    }

    @Override
    public final void setValue(Object obj, float value) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                k_2.f(view, "view");
                view.setAlpha(value);
                return;
            case 1:
                View view2 = (View) obj;
                k_2.f(view2, "view");
                view2.setAlpha(value);
                return;
            default:
                SeslProgressBar seslProgressBar = (SeslProgressBar) obj;
                int ignored = SeslProgressBar.u0;
                // o runs before n0 is updated, so n0 still holds the previous value during that
                // call.
                seslProgressBar.o(value, android.R.id.progress);
                seslProgressBar.n0 = value;
                return;
        }
    }
}
