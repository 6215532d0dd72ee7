/*
 * Runs one of three deferred actions through apply, chosen by kind, casting the four captured
 * values and the argument to that branch's types. Kind 0 marks a DismissFlag and adds a back-stack
 * entry; kind 1 records expiry in a string-set preference history capped by a counter; any other
 * kind starts navigation to a destination or, when already there, shows a snackbar. Captured
 * values must match the kind or the casts throw ClassCastException.
 */
package app.ui.actions

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.datastore.MutablePreferences
import app.datastore.PreferenceKey
import app.device.ui.DeviceUiData
import app.device.ui.Navigation
import app.keys.PreferenceKeys
import app.launch.NavigationLauncher
import app.log.Logger2
import app.navigation.ConnectionRequest
import app.navigation.NavBackStackEntry
import app.navigation.NavDestination
import app.permission.WindowUtils
import app.storage.EntryHistory
import app.util2.HelperUtils
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import geo.model.Geolocation

class PendingActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : CameraChangeListener {
    override fun apply(arg: Any?): Any? = when (kind) {
        0 -> {
            val flag = first as DismissFlag
            val request = second as ConnectionRequest
            val bundle = third as NavDestination
            val navOptions = fourth as Bundle
            val backStackEntry = arg as NavBackStackEntry
            // The flag is set before the entry is added, so it already reads true during that
            // call.
            flag.isSet = true
            request.addEntryToBackStack(bundle, navOptions, backStackEntry, emptyList())
            Unit
        }

        1 -> {
            val place = first as EntryHistory
            val expiry = second as String
            val placeHash = third as String
            val store = fourth as PreferenceKey
            val editor = arg as MutablePreferences
            // When the value A1_2.i yields for LAST_KEY equals expiry, this repeats the last
            // recorded value, so COUNT_KEY and LAST_KEY stay unchanged.
            val currentHash = A1_2.i(editor, EntryHistory.LAST_KEY, "") as String
            if (currentHash == expiry) {
                val existing = place.findKey(editor, expiry)
                // Expiry moves into store only when findKey finds an entry whose name differs from
                // placeHash.
                if (existing != null && existing.name != placeHash) {
                    synchronized(place) {
                        place.removeValue(editor, expiry)
                        val values = HashSet(A1_2.i(editor, store, HashSet<String>()) as Collection<String>)
                        values.add(expiry)
                        editor.putSet(store, values)
                    }
                }
            } else {
                // COUNT_KEY defaults to 0; eviction runs only when this add would make the count
                // exactly 30.
                var count = A1_2.i(editor, EntryHistory.COUNT_KEY, 0L) as Long
                if (count + 1 == 30L) {
                    synchronized(place) {
                        count = A1_2.i(editor, EntryHistory.COUNT_KEY, 0L) as Long
                        var removeKey = ""
                        var removeValue: String? = null
                        var removeSet: Set<String> = HashSet()

                        // Find the smallest stored value across all set entries
                        for ((key, value) in editor.asMap()) {
                            if (value is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val set = value as Set<String>

                                for (entry in set) {
                                    // Lexicographic comparison over every Set-valued preference,
                                    // not only store; on equal entries the first one seen is kept.
                                    if (removeValue == null || removeValue.compareTo(entry) > 0) {
                                        removeKey = (key as PreferenceKey).name
                                        removeValue = entry
                                        removeSet = set
                                    }
                                }
                            }
                        }

                        // The smallest entry is dropped from a new set written under its key name;
                        // a stored 29 becomes 28 here and 29 after the add below.
                        val values = HashSet<String?>(removeSet)
                        values.remove(removeValue)
                        editor.putSet(PreferenceKeys.stringSetKey(removeKey), values)
                        count -= 1
                        editor.put(EntryHistory.COUNT_KEY, count)
                    }
                }

                // Store is read into a new HashSet, expiry is added, and the set is written back.
                val values = HashSet(A1_2.i(editor, store, HashSet<String>()) as Collection<String>)
                values.add(expiry)
                editor.putSet(store, values)
                editor.put(EntryHistory.COUNT_KEY, count + 1)
                // Updating LAST_KEY sends a repeat of this expiry to the branch above on the next
                // call.
                editor.put(EntryHistory.LAST_KEY, expiry)
            }

            null
        }

        else -> {
            val navigationItems = first as ArrayList<Navigation>
            val fragment = second as DeviceDetailFragment
            val destination = third as Geolocation
            val requiredPackage = fourth as String
            val location = arg as Geolocation?
            val navigation = if (navigationItems.size == 1) navigationItems[0] else fragment.viewModel.selectedNavigation
            // A single navigation item is used as is, else the view model's selectedNavigation; a
            // null location starts navigation with no same-place check.
            if (location == null) {
                NavigationLauncher.start(fragment.a0(), destination, requiredPackage, navigation)
            } else if (WindowUtils.isSameLocation(location, destination)) {
                // A location matching destination skips navigation and shows a snackbar naming the
                // device model, whose name is empty when uiData or its model is null.
                val activity: Activity = fragment.Y()
                val data = (fragment.viewModel.deviceInfo.uiData.value as DeviceUiData?)?.deviceModel
                val modelName = data?.modelName ?: ""
                val message = fragment.getString(R.string.navigation_in_preview_text, modelName)
                val contentView = activity.findViewById<View>(android.R.id.content)
                // The snackbar attaches to the root view of android.R.id.content; if either view
                // is null, only an error is logged.
                if (contentView != null) {
                    val root = contentView.rootView
                    if (root != null) {
                        val snackbar = SnackbarBuilder.make(root, message, -1, true)
                        HelperUtils.showSnackbar(snackbar.view as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                    } else {
                        Logger2.error("SnackBarUtil", "showSnackBar", "content view is null!")
                    }
                } else {
                    Logger2.error("SnackBarUtil", "showSnackBar", "content view is null!")
                }
            } else {
                NavigationLauncher.start(fragment.a0(), destination, requiredPackage, navigation)
            }

            Unit
        }
    }
}
