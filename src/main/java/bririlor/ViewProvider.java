package bririlor;

import android.graphics.Rect;
import android.view.View;

/**
 * Supplies the view for each animation phase; getRect defaults to a new empty rect.
 */
public interface ViewProvider {
    default Rect getRect(AnimPhase animPhase) {
        return new Rect();
    }

    View getView(AnimPhase animPhase);
}
