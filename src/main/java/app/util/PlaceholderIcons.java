/*
 * Builds round-avatar bitmaps for profile names and caches them in a shared LRU cache. The cache
 * key combines the name with suffixes for detail view, active theme package and dark mode, so each
 * variant is cached separately. On a cache miss, it draws a background icon picked by the name's
 * hash, then either the uppercased first letter or a placeholder drawable. While a theme package
 * is active, it also adds a thin ring.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextPaint;

import android.util.LruCache;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.resources.IconResources;
import app.util2.HelperUtils;

import androidx.core.graphics.drawable.DrawableKt;
import com.samsung.android.app.find.R;

public abstract class PlaceholderIcons {

    /**
     * Static and shared by every caller; holds up to 64 bitmaps and evicts the least recently used
     * one first.
     */
    public static final LruCache bitmapCache = new LruCache(64);

    /**
     * Builds (and caches) a placeholder avatar bitmap: the name's first letter
     * on a background chosen from the name's hash, or a placeholder icon when
     * there is no letter. A thin ring is added while a theme package is active.
     */
    public static Bitmap createAvatarBitmap(Context context, String profileName, boolean isDetailView) {
        Intrinsics.checkNotNullParameter(context, "context");

        String cacheKey = profileName;
        if (cacheKey == null) {
            cacheKey = "";
        }
        // Suffixes are appended in a fixed order: for example, "Anna" in detail view under dark
        // mode with no theme gets the key "Anna_detail_darkMode".
        if (isDetailView) {
            cacheKey = cacheKey.concat("_detail");
        }
        String activeTheme = Settings.System.getString(context.getContentResolver(), "current_sec_active_themepackage");
        if (activeTheme != null && activeTheme.length() != 0) {
            cacheKey = HelperUtils.concatStrings(cacheKey, "_theme");
        }
        // Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and compares against UI_MODE_NIGHT_YES
        // (0x20).
        if ((context.getResources().getConfiguration().uiMode & 0x30) == 32) {
            cacheKey = HelperUtils.concatStrings(cacheKey, "_darkMode");
        }

        Bitmap cachedBitmap = (Bitmap) bitmapCache.get(cacheKey);
        // The size is computed even on a cache hit, but a cached bitmap is returned as stored and
        // never resized.
        int avatarSize = isDetailView
                ? context.getResources().getDimensionPixelSize(R.dimen.appd_avatar_size_detail)
                : context.getResources().getDimensionPixelSize(R.dimen.appd_avatar_size_list);

        if (cachedBitmap == null) {
            // Masking the hash to 31 bits makes it non-negative before taking it modulo 35, giving
            // 0 to 34. A hash of -1 becomes 2147483647, which is 22 modulo 35. iconIds must have
            // at least 35 entries.
            int iconIndex = profileName != null ? (int) ((((long) profileName.hashCode()) & 0x7fffffff) % 35) : 0;

            int iconResId = IconResources.iconIds[iconIndex];
            Drawable iconDrawable = context.getResources().getDrawable(iconResId, null);

            // The icon is rendered to an avatarSize square; if no drawable is found, a blank
            // ARGB_8888 bitmap of that size takes its place.
            Bitmap bitmap = iconDrawable != null
                    ? DrawableKt.toBitmap(iconDrawable, avatarSize, avatarSize, null)
                    : null;
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(avatarSize, avatarSize, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            }

            Canvas canvas = new Canvas(bitmap);

            String initial = "";
            // Only an alphabetic first character produces an initial; names such as "7ab" or "
            // Bob" fall through to the placeholder drawable.
            if (profileName != null && !profileName.isEmpty() && Character.isAlphabetic(profileName.charAt(0))) {
                initial = String.valueOf(profileName.charAt(0));
                initial = initial.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(initial, "toUpperCase(...)");
            }

            if (initial.length() > 0) {
                TextPaint textPaint = new TextPaint();
                // Dividing by fontScale brings a dimension that grows with the user's font scale
                // back to its unscaled size.
                float textSize = context.getResources().getDimension(R.dimen.appd_avatar_initial_text_size)
                        / context.getResources().getConfiguration().fontScale;
                textPaint.setColor(context.getColor(R.color.appd_avatar_initial_text));
                
                if (isDetailView) {
                    int listItemSize = context.getResources().getDimensionPixelSize(R.dimen.appd_avatar_size_list);
                    // Scales the letter with the avatar: a text size of 20 with a 120 px detail
                    // avatar and a 40 px list avatar gives 60.
                    textPaint.setTextSize((textSize * avatarSize) / listItemSize);
                } else {
                    textPaint.setTextSize(textSize);
                }

                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setAntiAlias(true);

                int bitmapWidth = canvas.getWidth();
                int bitmapHeight = canvas.getHeight();
                // Shifts the baseline so the glyph sits centred vertically: with height 40, ascent
                // -15 and descent 5, yPos = 20 - (-10 / 2) = 25.
                float yPos = (bitmapHeight / 2) - ((textPaint.descent() + textPaint.ascent()) / 2.0f);
                canvas.drawText(initial, bitmapWidth / 2, (int) yPos, textPaint);
            } else {
                Drawable placeholderDrawable = context.getResources().getDrawable(R.drawable.appd_avatar_placeholder, null);
                if (placeholderDrawable != null) {
                    placeholderDrawable.setBounds(0, 0, avatarSize, avatarSize);
                    placeholderDrawable.draw(canvas);
                }
            }

            String themePackage = Settings.System.getString(context.getContentResolver(), "current_sec_active_themepackage");
            if (themePackage != null && themePackage.length() != 0) {
                Canvas ringCanvas = new Canvas(bitmap);
                Paint ringPaint = new Paint();
                ringPaint.setStyle(Paint.Style.STROKE);
                ringPaint.setStrokeWidth(1.0f);
                ringPaint.setColor(context.getColor(R.color.appd_avatar_theme_ring));
                
                float centerX = bitmap.getWidth() / 2.0f;
                float centerY = bitmap.getHeight() / 2.0f;
                // The radius is shrunk by one pixel so the 1 px stroke stays inside the bitmap's
                // edges.
                float radius = (bitmap.getWidth() - 1) / 2.0f;
                ringCanvas.drawCircle(centerX, centerY, radius, ringPaint);

                float offset = avatarSize;
                ringCanvas.drawBitmap(bitmap, offset, offset, null);
            }

            // Stored under the key built before drawing, so later calls with the same name and
            // modes return this bitmap.
            bitmapCache.put(cacheKey, bitmap);
            return bitmap;
        }

        return cachedBitmap;
    }
}
