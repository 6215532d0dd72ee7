/*
 * Deferred action that recomputes a projection view's rect from the view list and source rect, but
 * only while the transition still has an animator. The new rect is applied only when it differs
 * from the last one applied.
 */
package bririlor;

import android.graphics.Rect;

import uc.k_2;

import java.util.List;

public final class RectUpdateAction extends uc.l_2 implements tc.a {
    public final Rect rect;
    public final ProjectionTransition transition;
    public final ProjectionView view;
    public final List<ProjectionView> views;

    public RectUpdateAction(ProjectionTransition projectionTransition, ProjectionView projectionView, List<ProjectionView> list, boolean animate, Rect rect) {
        super(0);
        this.transition = projectionTransition;
        this.view = projectionView;
        this.views = list;
        this.rect = rect;
    }

    @Override
    public final Object a() {
        // With no animator, the call returns without recomputing anything.
        if (ProjectionTransition.getAnimator(this.transition) != null) {
            ProjectionTransition projectionTransition = this.transition;
            Rect computeRect = projectionTransition.computeRect(this.view, this.views, this.rect);
            // Skipping equal rects avoids reapplying the same bounds on repeated calls.
            if (!k_2.a(this.view.getLastFinalRect(), computeRect)) {
                this.view.applyRect(computeRect);
            }
        }
        return fc.y_2.a;
    }
}
