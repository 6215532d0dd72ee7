package app.glide

import a2.v_2
import android.graphics.drawable.PictureDrawable
import android.view.View
import q2.g_2
import r2.a
import r2.c_2

/**
 * Uses a software layer only while a loaded picture is shown, and drops it when loading fails.
 */
class SvgRequestListener : g_2<PictureDrawable> {

    override fun e(
        error: v_2?,
        target: c_2<*>) {
        val view = (target as a<*>).a
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    override fun l(
        resource: PictureDrawable,
        model: Any,
        target: c_2<*>?,
        dataSource: Int) {
        val view = (target as a<*>).a
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
