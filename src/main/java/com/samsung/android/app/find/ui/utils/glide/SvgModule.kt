/*
 * Registers SVG support with Glide. An appended decoder turns an InputStream into an Svg, and a
 * transcoder turns that Svg into a PictureDrawable, so Glide can load SVG streams as drawables.
 */
package com.samsung.android.app.find.ui.utils.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import decoder.SvgStreamLoaderFactory
import java.io.InputStream
import module.GlideModuleBase
import svg.Svg
import transcode.DecorViewHolder

@Keep
class SvgModule : GlideModuleBase() {
    /**
     * Returning false stops Glide from also scanning the manifest for older module declarations.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        registry
            .register(Svg::class.java, PictureDrawable::class.java, DecorViewHolder())
            .append("legacy_append", InputStream::class.java, Svg::class.java, SvgStreamLoaderFactory())
    }
}
