package app.nearby.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of FinderActivity's layout (activity_finder): the root column and the lower sheet
 * that holds the finder screen (SearchNearbyFragment).
 */
class FinderActivityBinding(private val rootView: LinearLayout, @JvmField val lowerSheet: FrameLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
