/*
 * Shows a device's registered payment cards in an alert dialog. onCreateDialog inflates the list
 * layout, wires its RecyclerView to a CardListAdapter in showCards, asks CardsViewModel to fetch,
 * then builds the dialog around the layout's root. Results arrive through the view model's cards
 * StateFlow, and only successful responses that carry data reach the adapter. newInstance stores
 * the two ids that the lazy properties read back.
 */
package app.devicedetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.response.BaseResponse
import app.find.sharing.autoCleared
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentCardListDialogBinding
import kotlinx.coroutines.launch

class CardListDialogFragment : MultiComponentFragment(0) {

    private val viewModel: CardsViewModel by viewModels()

    /**
     * Read lazily on first use in onCreateDialog. A missing key gives an empty string, while a
     * fragment created without arguments makes requireArguments throw.
     */
    private val deviceId: String by lazy { requireArguments().getString("device_id").orEmpty() }

    private val mobileCode: String by lazy { requireArguments().getString("mobile_code").orEmpty() }

    /**
     * The binding is created in onCreateDialog, whose dialog shows its root; the fragment itself
     * has no view (onCreateView), as a view already in the dialog cannot be the fragment's.
     */
    private var binding: FragmentCardListDialogBinding by autoCleared()

    private lateinit var cardListAdapter: CardListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = null

    private fun showCards() {
        // isKorea is passed once, when the adapter is created.
        cardListAdapter = CardListAdapter(viewModel.isKorea)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = cardListAdapter
        }

        // The collector runs in the fragment's lifecycleScope until the fragment is destroyed.
        // Empty, any other non-success response, and a Success with null data all leave the list
        // unchanged.
        lifecycleScope.launch {
            viewModel.cards.collect { response ->
                when (response) {
                    is BaseResponse.Success -> response.data?.also { cardListAdapter.submitList(it) }
                    else -> {}
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This must come before showCards, which reads binding.recyclerView.
        binding = FragmentCardListDialogBinding.inflate(requireActivity().layoutInflater)
        showCards()

        // Fetching starts once the list collects; the StateFlow replays the latest value.
        viewModel.fetchRegisteredCards(deviceId, mobileCode)

        return MaterialAlertDialogBuilder(requireContext()).apply {
            setView(binding.root)
            setTitle(R.string.registered_card_title)

            setNegativeButton(getString(R.string.devicesetting_close)) { dialog, _ -> dialog.dismiss() }
        }.create().also { it.show() }
    }

    companion object {
        /** The payment cards of the device [deviceId] whose wallet code is [mobileCode]. */
        fun newInstance(deviceId: String, mobileCode: String) = CardListDialogFragment().apply {
            // These keys must match the ones that deviceId and mobileCode read above.
            arguments = Bundle().apply {
                putString("device_id", deviceId)
                putString("mobile_code", mobileCode)
            }
        }
    }
}
