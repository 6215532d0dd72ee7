/*
 * Sets the activity title to the change location string each time the screen starts.
 */
package app.find.items

import app.find.ui2.BaseToolbarFragment
import com.samsung.android.app.find.R

open class LocationTitleScreen : BaseToolbarFragment() {

    override fun onStart() {
        super.onStart()
        requireActivity().title = requireContext().getString(R.string.change_location)
    }
}
