package app.sharelink.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di3.DeviceFactory
import app.find.items.ItemsDetailViewModelFactory
import app.log.Logger2
import app.permission.FragmentNavigator
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import result.DecryptFailure
import result.DecryptSuccess

/**
 * Makes a link that shares the item's location (opened from the item detail's share-link row when
 * the item has none): the user confirms, the link is made on the server, and the link's detail
 * takes this screen's place.
 */
class ShareLinkCreationFragment : HiltBaseFragment() {
    // Set by HiltBaseFragment from the fragment component (app.di3.ScopedComponent).
    lateinit var dataState: DeviceFactory

    val deviceId: String
        get() = requireArguments().getString("device_id", "")

    val viewModel: ShareLinkCreationViewModel by viewModels { ItemsDetailViewModelFactory(1, dataState, deviceId) }

    /** The confirmation shown before the link is made; kept so its buttons can be reached. */
    var dialog: AlertDialog? = null

    lateinit var progressButton: FindBodyContainedButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_share_link_creation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        view.findViewById<TextView>(R.id.share_link_creation_valid)!!.text =
            getString(R.string.share_link_valid_for, (viewModel.validDuration / 86400L).toInt())
        progressButton = view.findViewById<FindBodyContainedButton>(R.id.share_link_create_button)!!
        progressButton.setText(getString(R.string.share_link_create))
        progressButton.setOnClickListener { showConsentDialog() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.collectLatest { progressButton.setProgress(it == true) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.linkStateFlow.collectLatest {
                when (it) {
                    is DecryptSuccess<*> -> showDetail()
                    is DecryptFailure -> {
                        Toast.makeText(requireContext(), getString(R.string.share_link_create_failed), Toast.LENGTH_SHORT).show()
                        (viewModel.linkState as MutableStateFlow<Any?>).value = null
                    }
                }
            }
        }
    }

    private fun showConsentDialog() {
        Logger2.logDebug("ShareLinkCreationFragment", "showShareLinkDialog", ">> HIT <<")
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.share_link_consent_title)
            .setMessage(R.string.share_link_consent_message)
            .setPositiveButton(R.string.share_link_create) { dialogInterface, _ ->
                dialogInterface.dismiss()
                viewModel.createLink()
            }
            .setNegativeButton(R.string.dialog_button_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
    }

    /** The link is made: its detail takes this screen's place on the back stack. */
    private fun showDetail() {
        val fragmentManager = parentFragmentManager
        fragmentManager.popBackStack()
        val args = Bundle()
        args.putString("device_id", deviceId)
        FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, fragmentManager, ShareLinkDetailFragment(), args, 56)
    }
}
