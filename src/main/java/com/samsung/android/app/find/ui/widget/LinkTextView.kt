/*
 * Text view that turns chosen substrings of a message into clickable links and styles them.
 * setLinkText builds the clickable spans and sets the text, and then spanText applies a text
 * appearance over each link text.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.samsung.android.app.find.R
import common.LinkClickableSpan
import app.log.Logger2
import app.consent.ui.LinkData

class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(context, attrs, 0) {
    init {
        // LinkMovementMethod routes taps to clickable spans. Without it the links would not
        // respond.
        movementMethod = LinkMovementMethod.getInstance()
        setLinkTextColor(context.getColor(R.color.surt_primary_color_1))
    }

    fun setLinkText(message: String, linkDataList: List<LinkData>) {
        val spannableString = SpannableString(message)
        linkDataList.forEach { link ->
            val startLink = message.indexOf(link.linkText, 0)
            val endLink = startLink + link.linkText.length
            try {
                spannableString.setSpan(
                    LinkClickableSpan(link),
                    startLink,
                    endLink,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
            } catch (e: Throwable) {
                Logger2.logError("LinkTextView", "setLinkText", "$e")
            }
        }

        text = spannableString

        linkDataList.forEach {
            spanText(it.linkText)
        }
    }

    private fun spanText(linkText: String) {
        val span = SpannableString.valueOf(text)
        // Searches the current text again from the start, so a link text that also appears earlier
        // is styled at that earlier place.
        val start = span.indexOf(linkText, 0)
        val end = start + linkText.length
        try {
            span.setSpan(TextAppearanceSpan(context,
                R.style.surt_system_primary_color_1_text_view_appearance),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } catch (e: Throwable) {
            Logger2.logError("LinkTextView", "spanText", "$e")
        }
    }
}
