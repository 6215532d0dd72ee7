/*
 * A no-argument function whose mode decides what a() does with the receiver held in the inherited
 * field b. Mode 0 finds how far a centred 180dp square sits from the edges of the fragment's map
 * container. It returns the smaller of the horizontal and vertical margins. Mode 1 reports the
 * ConnectionManager closed, and every other mode calls handle() on a ResultHandler. Each non-zero
 * mode returns the unit value.
 */
package app.find.search;

import android.view.View;

import app.connection.ConnectionManager;
import result.ResultHandler;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

public final class SearchCenterFunction extends uc.j implements tc.a {
    public final int mode;

    public SearchCenterFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.mode = i3;
    }

    @Override
    public final Object a() {
        fc.y_2 unit = fc.y_2.a;
        Object obj = this.b;
        switch (this.mode) {
            case 0:
                MapSearchFragment mapSearchFragment = (MapSearchFragment) obj;
                Bc.u_2[] kPropertyArr = MapSearchFragment.bindingProperties;
                View mapContainer = mapSearchFragment.getBinding13().mapContainer;
                // 180dp in pixels, rounded
                int size = (int) ((180.0f * mapSearchFragment.requireContext().getResources().getDisplayMetrics().density) + 0.5f);
                // Example: a 1080×1920 container at density 3 gives size 540, margins 270 and 690,
                // and 270 is returned; a container smaller than the square yields a negative
                // value.
                int i2 = (mapContainer.getWidth() - size) / 2;
                int height = (mapContainer.getHeight() - size) / 2;
                return Integer.valueOf(i2 > height ? height : i2);
            case 1:
                ConnectionManager._access$onClosed((ConnectionManager) obj);
                return unit;
            case 2:
                ((ResultHandler) obj).handle();
                return unit;
            default:
                ((ResultHandler) obj).handle();
                return unit;
        }
    }
}
