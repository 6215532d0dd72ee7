/*
 * Data-binding adapters that build accessibility text, load circular avatar images and clip views
 * to rounded outlines. Both description methods join their non-empty parts with a comma and a
 * space. The masked outline variant resolves its defaults before delegating to applyRoundOutline.
 */
package app.util3

import android.graphics.drawable.BitmapDrawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.samsung.android.app.find.core.model.type.PresenceType

import app.util.PlaceholderIcons
import app.consent.ui.RoundOutlineProvider
import app.ui.EnumSwitchMaps
import com.samsung.android.app.find.R

/**
 * The app's data-binding adapters (round outlines, avatar images, accessibility text), which R8 had merged into
 * [ServerHelper]; the bindings and screens call them from here.
 */
object BindingAdapters {
        /**
         * Null and empty parts are dropped, so ("Tag", null, "", "Online") gives "Tag, Online",
         * and no usable parts give an empty description.
         */
        @JvmStatic
        fun setContentDescriptionFrom(view: View, vararg sequences: CharSequence?) {
            val list = ArrayList<CharSequence>()
            for (sequence in sequences) {
                if (sequence != null && sequence.length > 0) {
                    list.add(sequence)
                }
            }
            view.contentDescription = list.joinToString(", ")
        }

        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String?, name: String?, useAlternate: Boolean) {
            val context = view.context
            // The generated avatar is the placeholder during a remote load and the final image
            // when there is no URL.
            val bitmap = PlaceholderIcons.createAvatarBitmap(context, name, useAlternate)
            // A blank URL such as "  " counts as missing and skips the request.
            if (url != null && !url.isBlank()) {
                Glide.with(view.context).load(url).placeholder(BitmapDrawable(context.resources, bitmap)).circleCrop().into(view)
                return
            }
            view.setImageBitmap(bitmap)
        }

        @JvmStatic
        fun setNameWithDescription(view: AppCompatTextView, name: String?, type: PresenceType?, isMarked: Boolean?) {
            var text: String? = name
            // A blank name is replaced by a default string, while a null name leaves the text
            // empty.
            if (text != null && text.isBlank()) {
                text = view.context.getString(R.string.notification_default_name)
            }
            view.text = text
            val index = if (type == null) {
                -1
            } else {
                // The switch table is indexed by ordinal. Only results 1 and 2 give presence text,
                // and a null type's -1 gives none.
                EnumSwitchMaps.`$SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType`[type.ordinal]
            }
            val presence: String = when (index) {
                1 -> view.context.getString(R.string.device_list_presence_online)
                2 -> view.context.getString(R.string.device_list_presence_offline)
                else -> ""
            }
            var state = ""
            if (isMarked == true) {
                state = view.context.getString(R.string.items_card_shared)
            }
            // Reads the text back from the view, so a substituted default name becomes part of the
            // description.
            val sequences = arrayOf<CharSequence?>(view.text, presence, state)
            val list = ArrayList<CharSequence>()
            for (sequence in sequences) {
                if (sequence != null && sequence.length > 0) {
                    list.add(sequence)
                }
            }
            view.contentDescription = list.joinToString(", ")
        }

        @JvmStatic
        fun applyRoundOutline(view: View, enabled: Boolean?, radius: Int?, dimenRes: Int) {
            // A null radius falls back to 15, and a zero resource id selects the default offset
            // dimension.
            val cornerRadius = radius ?: 15
            val dimensionPixelOffset = view.context.resources.getDimensionPixelOffset(if (dimenRes == 0) R.dimen.round_outline_default_offset else dimenRes)
            // Null counts as enabled; false leaves the view's current outline and clipping as they
            // are.
            if (enabled != false) {
                view.outlineProvider = RoundOutlineProvider(cornerRadius, dimensionPixelOffset)
                view.clipToOutline = true
            }
        }

        @JvmStatic
        fun applyDefaultRoundOutline(view: View, radius: Int?, mask: Int) {
            // Mask bit 2 forces radius 15 and bit 4 forces the default offset. Mask 6 gives both,
            // while mask 0 passes the radius on and uses the fixed dimension id.
            applyRoundOutline(
                view,
                true,
                if ((mask and 2) != 0) 15 else radius,
                if ((mask and 4) != 0) R.dimen.round_outline_default_offset else 2131099855
            )
        }
}
