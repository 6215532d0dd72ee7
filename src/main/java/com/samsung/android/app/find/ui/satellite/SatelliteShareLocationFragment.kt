/*
 * Shows the satellite share screen and links it to the running share service. The fragment binds
 * to SatelliteShareForegroundService while started and unbinds when stopped. The secondary button
 * ends either the satellite share through the bound service or the other share type through the
 * view model. The primary button fetches the current location and opens the share-with-message
 * dialog. The caption shows a plural string with an inline satellite icon, and tapping it shows
 * the consent dialog. The two divider heights are scaled to the screen height.
 */
package com.samsung.android.app.find.ui.satellite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.R
import app.ui.binding.ButtonProgressBinding as FragmentSatelliteShareLocationBinding
import app.ui.satellite.SatelliteServiceConnection as MultiServiceConnection
import dagger.hilt.android.AndroidEntryPoint
import app.find.sharing.autoCleared
import app.consent.ui.ConsentDialog
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import app.ui.satellite.SatelliteShareLocationViewModel
import app.ui.satellite.ShareLocationWithMessageDialog
import app.util.ScreenUtil
import geo.model.Geolocation

@AndroidEntryPoint
class SatelliteShareLocationFragment : Hilt_SatelliteShareLocationFragment() {

    private var binding: FragmentSatelliteShareLocationBinding by autoCleared()
    private var shareAdapter: ConsentDialog? = null
    val viewModel: SatelliteShareLocationViewModel by viewModels()

    private val serviceConnection = MultiServiceConnection(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back finishes the whole host activity instead of popping the fragment; the callback is
        // active only while this fragment's lifecycle is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSatelliteShareLocationBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        Logger.logInfo("SatelliteShareLocationFragment", "onStart", "bindService")

        Intent(
            requireContext(),
            SatelliteShareForegroundService::class.java
        ).let {
            // Flags 0 omit BIND_AUTO_CREATE, so this binding never starts the service; it connects
            // only while the service is already running.
            requireContext().bindService(it, serviceConnection, 0)
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.logInfo("SatelliteShareLocationFragment", "onStop", "unBindService")
        // Matches the bind in onStart, so each started period has one binding.
        requireContext().unbindService(serviceConnection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            secondaryButton.setOnClickListener {
                // The view model decides which share is running: the satellite case goes through
                // the bound service, and every other case goes to stopTBTShare.
                if (this@SatelliteShareLocationFragment.viewModel.isSatelliteService(requireContext())) {
                    this@SatelliteShareLocationFragment.serviceConnection.getService().handleDisconnection()
                } else {
                    this@SatelliteShareLocationFragment.viewModel.stopTBTShare(requireContext())
                }
            }
            primaryButton.setOnClickListener {
                // Launched in the fragment's scope because showShareLocationWithMessageDialog
                // suspends while the location is fetched.
                this@SatelliteShareLocationFragment.lifecycleScope.launch {
                    showShareLocationWithMessageDialog()
                }
            }
            // The icon is a square whose side equals the caption's text size in pixels, so it
            // lines up with one line of text.
            requireContext().getDrawable(R.drawable.ic_details_satellite)?.let { it2 ->
                caption.textSize.toInt().let { it4 ->
                    it2.setBounds(0, 0, it4, it4)
                    val imageSpan = ImageSpan(it2, 0)
                    // The same count is used both to pick the plural form and as its format
                    // argument.
                    val subscription: String = resources.getQuantityString(
                        R.plurals.satellite_active_time,
                        15, 15
                    )
                    val captionText = SpannableStringBuilder(subscription)
                    captionText.append(" ")
                    // The image span replaces only the trailing space just appended, so the icon
                    // follows the text.
                    captionText.setSpan(
                        imageSpan,
                        captionText.length - 1, captionText.length, 33
                    )
                    // The clickable span covers the whole caption; shareAdapter is created at the
                    // end of onViewCreated, and the safe call does nothing while it is still null.
                    captionText.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                this@SatelliteShareLocationFragment.shareAdapter?.setDialogVisible(true)
                            }
                        },
                        0, captionText.length, 34
                    )
                    caption.text = captionText
                    // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                    caption.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            footerDivider.run {
                val ratio = this@SatelliteShareLocationFragment.resources
                    .getFloat(R.dimen.generic_share_empty_state_ratio).toDouble()
                val layoutParams = this.layoutParams
                // A zero result from ScreenUtil falls back to the minimum bottom margin, so the
                // divider never collapses to zero height.
                layoutParams.height = ScreenUtil.getScreenHeight(this, ratio)
                    .takeIf { it != 0 }
                    ?: this@SatelliteShareLocationFragment.resources.getDimensionPixelSize(R.dimen.min_list_bottom_margin)
                this.layoutParams = layoutParams
            }

            divider.run {
                val ratio = this@SatelliteShareLocationFragment.resources
                    .getFloat(R.dimen.generic_share_divider_ratio).toDouble()
                val layoutParams = this.layoutParams
                layoutParams.height = ScreenUtil.getScreenHeight(this, ratio)
                    .takeIf { it != 0 }
                    ?: this@SatelliteShareLocationFragment.resources.getDimensionPixelSize(R.dimen.min_list_bottom_margin)
                this.layoutParams = layoutParams
            }

            // Launched in the view's lifecycle scope, so the wait is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                ShareLocationWithMessageDialog.waitForSAInfo(
                    this@SatelliteShareLocationFragment
                )
            }
        }
        val context: Context = requireContext()
        shareAdapter = ConsentDialog(context)
    }

    private suspend fun showShareLocationWithMessageDialog() {
        // Skips the tap if a dialog with this tag is already in the activity's fragment manager,
        // so repeated taps don't stack dialogs.
        if (requireActivity().supportFragmentManager.findFragmentByTag("ShareLocationWithMessageDialog") != null) {
            return
        }
        val context = requireContext()
        // Only success is handled: if the location fetch fails, no dialog opens and nothing is
        // shown to the user.
        viewModel.locationDataSource.fetchCurrentLocation(context).map { it as Geolocation }
            .onSuccess { location ->
                Logger.logDebug(
                    "SatelliteShareLocationFragment", "showShareLocationWithMessageDialog",
                    location.latitude.toString() +
                            " " +
                            location.longitude.toString()
                )
                // The dialog is shown in the activity's fragment manager under the same tag the
                // guard above checks for.
                ShareLocationWithMessageDialog
                    .invoke(
                        location.latitude,
                        location.longitude
                    )
                    .show(requireActivity().supportFragmentManager, "ShareLocationWithMessageDialog")
            }
    }
}
