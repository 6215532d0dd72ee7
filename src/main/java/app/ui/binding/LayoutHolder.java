/*
 * Holds a single root ConstraintLayout reference, fixed at construction.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {
    public final ConstraintLayout mRootLayout;

    public LayoutHolder(ConstraintLayout rootLayout) {
        this.mRootLayout = rootLayout;
    }
}
