/*
 * Contract for showing a loaded value in an ImageViewTarget and reporting whether it did.
 */
package image.transition;

import image.target.ImageViewTarget;

public interface TransitionHandler {
    boolean apply(Object obj, ImageViewTarget imageViewTarget);
}
