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
import app.consent.ui.CheckedItemAdapter
import app.di3.DeviceFactory
import app.dropdown.DeviceHolder
import app.find.items.ItemsDetailViewModelFactory
import app.milebex.viewer.DropDownItemSelectedListener
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton
import com.samsung.android.app.find.ui.widget.FindDropDownLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import result.DecryptFailure
import kotlin.reflect.KProperty

/**
 * Makes a link that shares the item's location (opened from the item detail's share-link row when
 * the item has none): the create button asks for consent (ShareLinkClickListener), and the link is
 * made on the server (ShareLinkDialogClickListener), whose detail then takes this screen's place.
 */
class ShareLinkCreationFragment : HiltBaseFragment() {
    // Set by HiltBaseFragment from the fragment component (app.di3.ScopedComponent).
    lateinit var dataState: DeviceFactory

    val deviceId: String
        get() = requireArguments().getString("device_id", "")

    val viewModel: ShareLinkCreationViewModel by viewModels { ItemsDetailViewModelFactory(1, dataState, deviceId) }

    /** The consent dialog of an account in Korea; its listeners enable its positive button. */
    @JvmField
    var dialog: AlertDialog? = null

    lateinit var progressButton: FindBodyContainedButton

    /** The link's lifetimes offered by the duration drop-down, in seconds (1, 3 and 7 days). */
    @JvmField
    val durationOptions: List<Long> = listOf(86400L, 259200L, 604800L)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_share_link_creation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(ShareLinkClickListener(this, 0))
        view.findViewById<TextView>(R.id.share_link_creation_valid)!!.text =
            getString(R.string.share_link_valid_for, (viewModel.availableUntil / 86400L).toInt())
        val durationPicker = view.findViewById<FindDropDownLayout>(R.id.share_link_duration)!!
        durationPicker.binding.spinner.adapter = CheckedItemAdapter(requireContext(),
            ArrayList(durationOptions.map { getString(R.string.share_link_valid_for, (it / 86400L).toInt()) }))
        durationPicker.setSelection(durationOptions.indexOf(viewModel.availableUntil))
        durationPicker.setOnItemSelectedListener(DeviceHolder(this))
        // The app's spinner listener (kind 1) passes the picked duration to this screen's model.
        durationPicker.binding.spinner.onItemSelectedListener = DropDownItemSelectedListener(durationPicker, 1)
        progressButton = view.findViewById<FindBodyContainedButton>(R.id.share_link_create_button)!!
        progressButton.setText(getString(R.string.share_link_create))
        progressButton.setOnClickListener(ShareLinkClickListener(this, 1))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.collectLatest { progressButton.setProgress(it == true) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.linkStateFlow.collectLatest {
                // A made link has already opened its detail; a refusal leaves this screen up.
                if (it is DecryptFailure) {
                    Toast.makeText(requireContext(), getString(R.string.share_link_create_failed), Toast.LENGTH_SHORT).show()
                    (viewModel.linkState as MutableStateFlow<Any?>).value = null
                }
            }
        }
    }

    companion object {
        /** The fragment's delegated properties, which its listeners read. */
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(ShareLinkCreationFragment::viewModel)

        /** The same, under the name DropDownItemSelectedListener reads. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = propertyDelegates
    }
}
