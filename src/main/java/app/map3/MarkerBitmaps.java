/*
 * Produces bitmaps for map markers: a text label drawn from an inflated layout, and four icons
 * decoded from drawables. renderTextBitmap is static and builds a new bitmap on every call,
 * checking the layout's two required children, capping font scaling and drawing the measured view
 * onto an ARGB_8888 canvas. The icon getters share one string-keyed map inside a WorkTracker, so
 * each icon is decoded, scaled and copied only on its first request per instance, and the same
 * Bitmap object is returned after that.
 */
package app.map3;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class MarkerBitmaps {
    /**
     * Used only for its map, under the keys key_my_location, key_history_pin, key_history_dot and
     * key_history_line; nothing here removes entries, so a cached icon keeps the size taken from
     * the first Context passed in.
     */
    public final WorkTracker cache = new WorkTracker(0);

    public static Bitmap renderTextBitmap(Context context, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.marker_text_label, (ViewGroup) null, false);
        // Tracks the child checked next, so the exception at the end names the first one absent:
        // the container if it is missing, otherwise the text view.
        int missingId = R.id.marker_label_container;
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(constraintLayout, R.id.marker_label_container)) != null) {
            missingId = R.id.marker_label_text;
            if (((AppCompatTextView) ViewBindings.findChildViewById(constraintLayout, R.id.marker_label_text)) != null) {
                ConstraintLayout constraintLayout2 = constraintLayout;
                AppCompatTextView appCompatTextView = (AppCompatTextView) constraintLayout2.findViewById(R.id.marker_label_text);
                appCompatTextView.setText(name);
                Context viewContext = appCompatTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
                float textSize = appCompatTextView.getTextSize();
                Configuration configuration = viewContext.getResources().getConfiguration();
                float fontScale = configuration.fontScale;
                // Taken before the clamp below, so it uses the full scale; with textSize 36px,
                // density 2 and scale 1.5 the division yields 12.
                float scaledDensity = viewContext.getResources().getDisplayMetrics().density * fontScale;
                // Let the system font scale enlarge the label by at most 1.1.
                if (fontScale > 1.1f) {
                    fontScale = 1.1f;
                }
                // The size is in dp; the base size is multiplied by the clamped scale, so scale 1.5
                // renders at 1.1 times base.
                appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (textSize / scaledDensity) * fontScale);
                // A measure spec of 0 is UNSPECIFIED with size 0, so the label measures to its
                // content size with no parent bound.
                constraintLayout2.measure(0, 0);
                // Gives the view its measured bounds; without this, getWidth and getHeight stay 0
                // and isLaidOut is false.
                constraintLayout2.layout(0, 0, constraintLayout2.getMeasuredWidth(), constraintLayout2.getMeasuredHeight());
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                if (constraintLayout.isLaidOut()) {
                    Bitmap createBitmap = Bitmap.createBitmap(constraintLayout.getWidth(), constraintLayout.getHeight(), config);
                    Canvas canvas = new Canvas(createBitmap);
                    // Shifting by the negative scroll offset draws the content as the view would
                    // show it on screen.
                    canvas.translate(-constraintLayout.getScrollX(), -constraintLayout.getScrollY());
                    constraintLayout.draw(canvas);
                    return createBitmap;
                }
                throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
            }
        }
        // Reached when either required child is absent; getResourceName turns the ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(constraintLayout.getResources().getResourceName(missingId)));
    }

    /**
     * Decodes ic_map_my_location once, scales it to a square of map_my_location_icon_size pixels
     * and caches it; later calls return that Bitmap whatever Context is passed.
     */
    public final Bitmap getMyLocationIcon(Context context) {
        WorkTracker workTracker = this.cache;
        workTracker.getClass();
        LinkedHashMap linkedHashMap = workTracker.workMap;
        Object obj = linkedHashMap.get("key_my_location");
        if (obj == null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_my_location);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.map_my_location_icon_size);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, dimensionPixelSize, context.getResources().getDimensionPixelSize(R.dimen.map_my_location_icon_size), true);
            // copy with isMutable true returns a new mutable ARGB_8888 bitmap, which is what gets
            // cached.
            obj = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(obj, "copy(...)");
            linkedHashMap.put("key_my_location", obj);
        }
        return (Bitmap) obj;
    }

    /**
     * pin selects the pin icon, scaled to separate width and height dimensions; otherwise the dot
     * icon, scaled to a square. Each has its own key, so both can be cached at once.
     */
    public final Bitmap getHistoryIcon(Context context, boolean pin) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinkedHashMap linkedHashMap = this.cache.workMap;
        if (pin) {
            Object obj = linkedHashMap.get("key_history_pin");
            if (obj == null) {
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_history_pin);
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.history_pin_width);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, dimensionPixelSize, context.getResources().getDimensionPixelSize(R.dimen.history_pin_height), true);
                Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
                linkedHashMap.put("key_history_pin", copy);
                return copy;
            }
            return (Bitmap) obj;
        }
        Object cachedDot = linkedHashMap.get("key_history_dot");
        if (cachedDot == null) {
            Bitmap dotBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_history_dot);
            int dotSize = context.getResources().getDimensionPixelSize(R.dimen.history_dot_size);
            Bitmap scaledDot = Bitmap.createScaledBitmap(dotBitmap, dotSize, context.getResources().getDimensionPixelSize(R.dimen.history_dot_size), true);
            Bitmap dotCopy = scaledDot.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(dotCopy, "copy(...)");
            linkedHashMap.put("key_history_dot", dotCopy);
            return dotCopy;
        }
        return (Bitmap) cachedDot;
    }

    /**
     * Same decode, scale, copy and cache steps as the other icons, with separate width and height
     * for the line drawable.
     */
    public final Bitmap getHistoryLineIcon(Context context) {
        WorkTracker workTracker = this.cache;
        workTracker.getClass();
        LinkedHashMap linkedHashMap = workTracker.workMap;
        Object obj = linkedHashMap.get("key_history_line");
        if (obj == null) {
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_history_line);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.history_line_width);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, dimensionPixelSize, context.getResources().getDimensionPixelSize(R.dimen.history_line_height), true);
            Bitmap copy = createScaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Intrinsics.checkNotNullExpressionValue(copy, "copy(...)");
            linkedHashMap.put("key_history_line", copy);
            return copy;
        }
        return (Bitmap) obj;
    }
}
