/*
 * Applies a theme overlay declared on a view's attributes by wrapping the Context. wrapWithStyle
 * reads a style resource from STYLE_ATTRS, honoring defStyleAttr and defStyleRes. When that
 * resource is nonzero and the context is not already a b_2 whose a holds it, the method wraps the
 * context in b_2 and applies a theme read from the two THEME_ATTRS entries. Otherwise it returns
 * the context unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import q.b_2;

public abstract class ThemeOverlayUtils
{
    public static final int[] THEME_ATTRS;

    public static final int[] STYLE_ATTRS;
    
    public static Context wrapWithStyle(Context context, final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        final int[] styleAttrs = ThemeOverlayUtils.STYLE_ATTRS;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        // Prevents double wrapping: a b_2 whose a already equals resourceId is returned as is.
        final boolean alreadyWrapped = context instanceof b_2 && ((b_2)context).a == resourceId;
        if (resourceId != 0 && !alreadyWrapped) {
            final b_2 wrapped = new b_2(context, resourceId);
            // This lookup reads only the attributeSet, with no default style, and uses the
            // original context.
            final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, ThemeOverlayUtils.THEME_ATTRS);
            final int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
            final int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
            obtainStyledAttributes2.recycle();
            int themeId = resourceId2;
            // The first entry wins, and the second is used only when the first is 0. For example,
            // ids 0 and R apply R, while ids T and R apply T.
            if (resourceId2 == 0) {
                themeId = resourceId3;
            }
            if (themeId != 0) {
                // Passing true for force lets the applied style overwrite values the wrapped theme
                // already has.
                wrapped.getTheme().applyStyle(themeId, true);
            }
            return wrapped;
        }
        return context;
    }
    
    static {
        THEME_ATTRS = new int[] { 16842752, 2130904410 };
        STYLE_ATTRS = new int[] { 2130903944 };
    }
}
