/*
 * Glide listener for PictureDrawable loads that sets the target view's layer type according to the
 * outcome. A successful load switches the view to a software layer, and a failed one resets it to
 * none. Both callbacks return false, so Glide still updates the target itself.
 */
package app.glide

import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgRequestListener : RequestListener<PictureDrawable> {

    override fun onLoadFailed(
        error: GlideException?, model: Any?,
        target: Target<PictureDrawable>, isFirstResource: Boolean): Boolean {
        // The target must be an ImageViewTarget, otherwise this cast throws.
        val view = (target as ImageViewTarget<*>).getView()
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
        val view = (target as ImageViewTarget<*>).getView()
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }
}
