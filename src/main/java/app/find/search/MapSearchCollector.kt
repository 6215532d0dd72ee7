/*
 * Runs one of several fragment-bound tasks, chosen by kind. It can refresh the address, draw a
 * marker and circle for each non-null place in placeState, or repeat that drawing only while the
 * fragment is started. It can also feed positionState into an ActionRunnable, or show a one-time
 * notice dialog. The collecting branches suspend in collect, so execute returns only when the flow
 * ends or the coroutine is cancelled.
 */
package app.find.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import dialog.AlertDialogBuilder

class MapSearchCollector(
    private val kind: Int,
    val fragment: MapSearchFragment
) {

    suspend fun execute() {
        // Any kind other than 0 to 3 goes to the notice dialog branch.
        when (kind) {
            0 -> {
                fragment.placeSearchViewModel.refreshAddress(fragment.requireContext())
            }

            1 -> {
                fragment.placeSearchViewModel.placeState.collect { place ->
                    if (place != null) {
                        fragment.placeSearchViewModel.drawMarkerAndCircle(place)
                    }
                }
            }

            2 -> {
                // repeatOnLifecycle starts the block each time the fragment reaches STARTED and
                // cancels it when it falls below, so kind 1 only draws while the fragment is
                // visible.
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MapSearchCollector(1, fragment).execute()
                }
            }
            3 -> {
                fragment.placeSearchViewModel.positionState.collect(ActionRunnable(
                    fragment, 1))
            }

            else -> {
                // The notice is shown only in place picker mode, and only while the min radius
                // notice is not checked.
                if (!fragment.placeSearchViewModel.placePickerMode) return
                if (fragment.placeSearchViewModel.isMinRadiusNotifyChecked()) return
                AlertDialogBuilder(fragment.requireContext()).run {
                    setMessage(R.string.py_this_is_app_level_notice_msg)
                    setPositiveButton(
                        R.string.py_not_show_again,
                        DialogClickListener(fragment, 1)
                    )
                    create()
                }.show()
            }
        }
    }

}
