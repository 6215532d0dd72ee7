/*
 * Shows a new Drawable in an ImageView by fading it in over whatever the view currently shows,
 * over 300 ms. apply always returns true. As a TransitionProvider, getTransition returns
 * NoTransition.NONE for every argument.
 */
package image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import image.target.ImageViewTarget;

public final class CrossFadeImageUpdater implements TransitionHandler, TransitionProvider {
    @Override
    public boolean apply(Object obj, ImageViewTarget imageViewTarget) {
        Drawable drawable = (Drawable) obj;
        ImageView imageView = imageViewTarget.view;
        Drawable drawable2 = imageView.getDrawable();
        if (drawable2 == null) {
            // ColorDrawable(0) is fully transparent, so an empty view fades in from nothing.
            drawable2 = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
        // With cross-fade off, the old drawable stays drawn underneath while the new one fades in
        // over it, so it shows through any transparent parts of the new image.
        transitionDrawable.setCrossFadeEnabled(false);
        transitionDrawable.startTransition(300);
        imageView.setImageDrawable(transitionDrawable);
        return true;
    }

    @Override
    public TransitionHandler getTransition(int i) {
        return NoTransition.NONE;
    }
}
