/*
 * Text view that, after a text appearance is applied, reads a line-height dimension from that
 * appearance style and applies it. This happens only when a boolean looked up through
 * NetworkItemShareMapper, defaulting to true, holds.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import mapper.NetworkItemShareMapper;
import theme.ThemeStyles;

public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Tries the given indexes in order and stops at the first non-negative pixel size, returning
     * -1 when none yields one. Example: indexes 1 and 2 where index 1 is unset give index 2's
     * size.
     */
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... array) {
        int result = -1;

        for (int i = 0; i < array.length && result < 0; i++) {
            int index = array[i];
            TypedValue tv = new TypedValue();

            // Attribute references are resolved against the theme
            if (typedArray.getValue(index, tv) && tv.type == 2) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{tv.data});
                // A failed theme lookup also yields -1, so the loop moves on to the next index.
                result = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(index, -1);
            }
        }

        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (NetworkItemShareMapper.resolveBoolean(context, 2130904369, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(
                    resId,
                    ThemeStyles.TEXT_APPEARANCE
            );
            // Positions 1 and 2 of the ThemeStyles.TEXT_APPEARANCE attribute array are tried, and
            // the earlier one wins.
            int firstLineHeight = getFirstDimensionPixelSize(
                    getContext(),
                    obtainStyledAttributes,
                    1, 2
            );
            // The array is recycled right after reading and must not be used afterwards.
            obtainStyledAttributes.recycle();
            // A negative result means no value was found, so the existing line height is kept.
            if (firstLineHeight >= 0) {
                setLineHeight(firstLineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
