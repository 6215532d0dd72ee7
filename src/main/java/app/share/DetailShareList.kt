package app.share

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import app.permission.WindowUtils
import app.util.DeviceIdMasker
import com.samsung.android.app.find.R
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.detail.BuddyListViewModel
import app.device.detail.DetailActionHandler
import app.device.ui.DefaultDispatcher
import app.deviceshare.DeviceShareAdapter
import app.deviceshare.PeopleItem
import app.fragment.DeviceShareDialogFragment
import app.log.Logger2
import app.sync.BuddyManager
import kotlinx.coroutines.launch

/**
 * The device detail's share list (ShareListInitializer builds it into the detail's share list view): the
 * selected device's share rows from the share view model (location switch, the people the device is shared
 * with, add), and their actions. A person's row asks whether to stop sharing with them
 * (DetailActionHandler 0 -> DeviceShareDialogFragment); the location switch asks whether the shares carry the
 * device's location (DetailActionHandler 1 -> ChildActionDialogFragment); the add row opens the social people
 * picker, after the social service's permission page when it asks for one.
 */
class DetailShareList(
    @JvmField val activity: FragmentActivity,
    @JvmField val viewModel: BuddyListViewModel,
    @JvmField val lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    private val socialAgreementLauncher: ActivityResultLauncher<Intent>,
    private val sesPickerLauncher: ActivityResultLauncher<Intent>,
    private val buddyManager: BuddyManager,
    @JvmField val fragmentManager: FragmentManager,
) {
    @JvmField
    val adapter = DeviceShareAdapter(AsyncDifferConfig.Builder(DeviceShareAdapter.DIFF_CALLBACK).build())

    init {
        adapter.onPeopleItemClickListener = DetailActionHandler(this, 0)
        adapter.onLocationItemClickListener = DetailActionHandler(this, 1)
        adapter.onAddItemClickListener = { addPeople() }
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // The location row shows progress while a change to the shares runs; when it ends (or the dialog is
        // cancelled) the row is redrawn from the list, which turns a refused switch back.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.collect { adapter.updateLocationProgress(it == DefaultDispatcher) }
            }
        }
    }

    /** Asks whether to stop sharing the device with [userId] ([isDeviceShareAdd] false) or to share it (true). */
    fun deletePeople(userId: String, displayName: String, isDeviceShareAdd: Boolean) {
        if (fragmentManager.findFragmentByTag("DeviceShareDialogFragment") != null) return
        DeviceShareDialogFragment().apply {
            arguments = bundleOf("extra_user" to userId, "extra_device_name" to displayName, "extra_is_device_share_add" to isDeviceShareAdd)
        }.show(fragmentManager, "DeviceShareDialogFragment")
    }

    /**
     * After the social service's permission page was agreed to (DetailResultHandler case 0): the add row's
     * step goes on, to the people picker.
     */
    fun refresh() {
        addPeople()
    }

    /**
     * The people picker's result (RESULT_OK; DetailResultHandler): the person picked is offered the device's
     * share (the share dialog, as an add); a result naming no one does nothing, one that cannot be read
     * tells an error.
     */
    fun sesPickerResult(result: ActivityResult) {
        lifecycleOwner.lifecycleScope.launch {
            val userId = buddyManager.buddyManagerCore.getUserIdFromPickerResult(result) ?: return@launch
            Logger2.logInfo("DetailShareList", "sesPickerResult", "userId = " + DeviceIdMasker.mask(userId, false))
            if (userId.isNotEmpty()) {
                deletePeople(userId, "", true)
                return@launch
            }
            val content = activity.findViewById<View>(android.R.id.content)?.rootView
            if (content != null) WindowUtils.showCustomSnackbar(content, activity.getString(R.string.error))
            else Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
        }
    }

    private fun addPeople() {
        Logger2.logInfo("DetailShareList", "addPeople", ">> HIT <<")
        val permission = buddyManager.requestSocialPermission()
        if (permission != null) {
            socialAgreementLauncher.launch(permission)
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // The people it is shared with already come selected.
            val shared = viewModel.deviceShareItems.value.filterIsInstance<PeopleItem>().map { it.people.userId }
            sesPickerLauncher.launch(buddyManager.createSocialPickerIntent(shared, emptyList(), false))
        }
    }
}
