// Stand-in for the maker's platform method TextView.semSetButtonShapeEnabled(boolean) (hidden SEP
// framework API that stock Android and Robolectric lack). It lets a text button draw a button-shaped
// background when the maker's "Show button shapes" accessibility setting is on; a stock platform has
// no such setting, so nothing is drawn. Java calls it as SemTextView.semSetButtonShapeEnabled(view, b).
@file:JvmName("SemTextView")

package android.widget

fun TextView.semSetButtonShapeEnabled(enabled: Boolean) {
}
