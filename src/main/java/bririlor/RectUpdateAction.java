package bririlor;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Moves a projection view to a newly computed rect while its transition animator is running.
 */
public final class RectUpdateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
    public final Object invoke() {
        if (ProjectionTransition.getAnimator(this.transition) != null) {
            ProjectionTransition projectionTransition = this.transition;
            Rect computeRect = projectionTransition.computeRect(this.view, this.views, this.rect);
            // The rect is applied only when it differs from the last final rect, which avoids
            // redundant layout work.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.view.getLastFinalRect(), computeRect)) {
                this.view.applyRect(computeRect);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
