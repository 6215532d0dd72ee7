/*
 * Handles two kinds of results sent back to the device list screen. As an activity result
 * callback, it reads the device or user id returned by the nearby search screen. Depending on the
 * result code, it either selects that device or launches work for that user in the fragment's
 * lifecycle scope. As a fragment result listener, it shows a snackbar naming the device a find
 * request is being sent to.
 */
package app.devices

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.permission.WindowUtils
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch
import app.log.Logger2

class DeviceListResultHandler(private val fragment: DeviceListFragment) : ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        Logger2.logInfo("DeviceListFragment", "searchNearbyResult", "result = " + result)
        val data = result.data
        val selectedDeviceId = data?.getStringExtra("search_nearby_device_id")
        val selectedUserId = data?.getStringExtra("search_nearby_user_id")

        // resultCode 확인
        when (result.resultCode) {
            10 -> {
                if (selectedUserId != null) {
                    fragment.lifecycleScope.launch(block = DeviceViewModelOwner(fragment, selectedUserId))
                }
            }
            // Any other result code is ignored. A missing id extra also leaves both branches doing
            // nothing.
            1 -> {
                if (selectedDeviceId != null) {
                    fragment.selectDevice(selectedDeviceId)
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("allow_device_find_result")) {
            WindowUtils.showCustomSnackbar(fragment.requireView(), fragment.getString(R.string.sending_find_request, bundle.getString("device_name")))
        }
    }
}
