package com.samsung.android.app.find.ui.onboarding

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import onboarding.NavigationUtils

/*
 * ShowLocationInfoFragment's four collectors, launched in its view's scope (the second argument is
 * the compiled lambda's continuation slot and is not used).
 */

/** Whether the app may use the device's location (fine or coarse), as the guardian's agreement step asks for it. */
internal fun ShowLocationInfoFragment.hasLocationPermission(): Boolean {
    val context = requireContext()
    return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

/** Shows the step's state: its progress, and the button waiting, while the permission is checked. */
class LocationInfoUiStateCollector(
    private val fragment: ShowLocationInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.locationInfoUiState.collect { state ->
            val binding = fragment.binding ?: return@collect
            binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding.nextButton.isEnabled = !state.isLoading
        }
    }
}

/** Shows the step's messages (string ids) as toasts. */
class LocationInfoEventCollector(
    private val fragment: ShowLocationInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.locationInfoEvents.collect { message ->
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Checks the location permission when the view model asks: granted, the view model hears so at
 * once; else the app's settings page opens (locationPermissionLauncher), whose return checks again.
 */
class LocationPermissionCollector(
    private val fragment: ShowLocationInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.locationPermissionRequests.collect {
            if (fragment.hasLocationPermission()) {
                fragment.viewModel.onLocationPermissionResult(true)
            } else {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().packageName, null),
                )
                fragment.locationPermissionLauncher.launch(intent)
            }
        }
    }
}

/** Goes on to the destinations the view model names, passing on the launch's action type. */
class LocationInfoNavigationCollector(
    private val fragment: ShowLocationInfoFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.locationInfoNavigation.collect { destinationId ->
            NavigationUtils.navigateSafely(
                fragment,
                NavHostFragment.findNavController(fragment),
                destinationId,
                bundleOf("action_type" to fragment.arguments?.getString("action_type")),
            )
        }
    }
}
