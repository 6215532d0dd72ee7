package app.util3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Reads a group of views as one item for accessibility: the group's content description becomes
 * the texts of its visible text views, in layout order, and the group takes the focus its children
 * would otherwise take one by one.
 */
fun updateGroupDescription(group: View) {
    val texts = ArrayList<CharSequence>()
    collectTexts(group, texts)
    group.contentDescription = texts.joinToString(", ")
    group.isFocusable = true
    group.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
}

private fun collectTexts(view: View, texts: MutableList<CharSequence>) {
    if (view.visibility != View.VISIBLE) return
    if (view is TextView && !view.text.isNullOrEmpty()) texts.add(view.text)
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
