/*
 * Handles several MapSearchFragment callbacks in one object. It applies window insets to a view
 * and the fragment's top container. It takes the result of an activity launched for Wi-Fi
 * selection or for voice search, with kind choosing which. Its f callback redraws the last known
 * place on the map. Each path reads or writes the fragment's placeSearchViewModel, binding or nav
 * controller, so it must only run while the fragment is attached.
 */
package app.find.search

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.e0_2
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.log.Logger2
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import kotlinx.coroutines.launch

class MapSearchListener(
    val fragment: MapSearchFragment,
    private val kind: Int
) :
    e0_2, ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {

    /**
     * The left, right and bottom insets become margins on the view, while the top inset becomes
     * padding on topContainer. Returning CONSUMED stops the insets from being dispatched further.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // system bars, IME, display cutout and system overlays
        val systemBars = insets.getInsets(655)
        val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
        mlp.setMargins(systemBars.left, 0, systemBars.right, systemBars.bottom)
        v.layoutParams = mlp

        fragment.binding.topContainer.setPadding(0, systemBars.top, 0, 0)
        return WindowInsetsCompat.CONSUMED
    }


    override fun onActivityResult(result: ActivityResult) {
        // Kind 1 is the Wi-Fi result; every other kind is treated as a voice search result.
        if (kind == 1) {
            Logger2.logInfo("MapSearchFragment", "wifiResultLauncher", result.toString())
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val ssid = it.getStringExtra("ssid")
                    if (ssid != null) {
                        val mainViewModel = fragment.placeSearchViewModel
                        val wifiManager =
                            fragment.requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // Collects the BSSIDs of all scanned networks whose name matches the
                        // picked SSID. From Android 13 on, the WifiSsid text may be quoted, so
                        // both forms match. For example, Home matches either "Home" in quotes or
                        // Home bare.
                        val bssids =
                            wifiManager.scanResults.filter { scanResult ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    val scanSSID = scanResult.wifiSsid.toString()
                                    return@filter ("\"$ssid\"" == scanSSID || ssid == scanSSID)
                                }
                                return@filter (ssid == scanResult.SSID)
                            }.map {
                                it.BSSID
                            }
                        // selectWifi suspends, so it is launched in the view model's scope rather
                        // than run inside this callback.
                        mainViewModel.viewModelScope.launch {
                            mainViewModel.selectWifi(ssid, bssids)
                        }
                    }
                }
            }
        } else {
            Logger2.logInfo("MapSearchFragment", "voiceSearchLauncher", result.toString())
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    val results = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (results != null) {
                        // Only the first recognition result becomes the address search query.
                        val args = AddressSearchArgs(searchQuery = results[0])
                        fragment.findNavController().navigate(args)
                    }
                }
            }
        }
    }

    /**
     * The bundle and request key are not read; this only redraws the marker and circle for the
     * place currently held in placeState.
     */
    override fun f(bundle: Bundle, requestKey: String?) {
        Logger2.logInfo("MapSearchFragment", "onMapFragmentReady", ">> HIT <<")
        // A null placeState value skips the drawing.
        val lastPlace =
            fragment.placeSearchViewModel.placeState.value as PlaceSearchResult?
        lastPlace?.let {
            fragment.placeSearchViewModel.drawMarkerAndCircle(it)
        }
    }

}
