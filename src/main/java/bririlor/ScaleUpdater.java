/*
 * Turns an incoming value into a uniform scale on the projection view by dividing by 10000: 10000
 * gives 1.0 and 5000 gives 0.5 on both axes.
 */
package bririlor;

import o0.d_2;

public final class ScaleUpdater implements d_2 {
    public final ProjectionView view;

    public ScaleUpdater(ProjectionView projectionView) {
        this.view = projectionView;
    }

    @Override
    public final void g(float value) {
        float scale = value / 10000.0f;
        ProjectionView projectionView = this.view;
        projectionView.setScaleX(scale);
        projectionView.setScaleY(scale);
    }
}
