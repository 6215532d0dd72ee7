/*
 * Lets the user search for places by keyword and pick one result as the location of the place
 * being edited. The address and keyword view models are scoped to the map search nav graph, so
 * their state is shared with the other screens in that graph. A search runs from the keyword
 * navigation argument when the view is created, and again on each query submit. Each run goes
 * through searchByKeyword, which needs both an active network and a current place state. Results
 * from the keyword view model are copied into the list. Picking a result writes its coordinates
 * back into the address view model, hides the keyboard, navigates up and saves the search history.
 */
package com.samsung.android.app.find.ui.main.detail.lba

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.navGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.data.SearchAddress
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import app.ui.binding.SearchLayoutBinding as FragmentSearchAddressBinding
import app.find.sharing.autoCleared
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Logger2 as Logger
import app.device.ui.AccountPlaceType as PlaceCategory
import app.find.search.MapSearchViewModel as AddressViewModel
import app.find.search.PlaceSearchViewModel as KeywordViewModel
import app.find.lba.AddressSearchFragmentArgs
import app.find.lba.AddressSearchHiltFragment as BaseAddressSearchFragment
import app.find.lba.SearchAddressAdapter
import util.ActivityStarter as ContextUtils

class AddressSearchFragment : BaseAddressSearchFragment() {

    /**
     * Navigation arguments for this screen; a non-null keyword starts a search as soon as the view
     * is created.
     */
    private val searchArgsViewModel by navArgs<AddressSearchFragmentArgs>()

    private var binding: FragmentSearchAddressBinding by autoCleared()

    /**
     * Its placeState gives the centre for keyword searches and the radius that is kept when a
     * result is picked.
     */
    private val addressViewModel by navGraphViewModels<AddressViewModel>(R.id.map_search_nav_graph) { defaultViewModelProviderFactory }

    private val keywordViewModel by navGraphViewModels<KeywordViewModel>(R.id.map_search_nav_graph) { defaultViewModelProviderFactory }

    private var inputMethodManager: InputMethodManager? = null
    private var placeStateJob: Job? = null
    /**
     * Registered as a field so registration happens before the fragment starts, as the Activity
     * Result API requires; whatever result comes back, focus returns to the search view.
     */
    private val speechRecognizerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { binding.searchView.requestFocus() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsLogger.sendScreenView(AnalyticsScreen.ADD_PLACE_ARRIVE_LEAVE_NOTI)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        Logger.logDebug(TAG, "onCreateView", ">> HIT <<")
        // Cached here so the focus listener in onViewCreated can open the keyboard.
        inputMethodManager = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Inflated with no parent and without attaching; the fragment's container attaches the
        // returned root.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_address, null, false)

        return binding.root
    }

    override fun onStart() {
        // The previous collector is cancelled first so that repeated onStart calls never leave
        // more than one running; this collector only logs the place state.
        placeStateJob?.cancel()
        placeStateJob = viewLifecycleOwner.lifecycleScope.launch {
            addressViewModel.placeState.collect {
                Logger.logDebug(TAG, "placeState", it.toString())
            }
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchArgsViewModel.keyword?.let { keyword -> searchByKeyword(keyword) }

        // Pads the bottom by the keyboard height so the content stays above it; when the keyboard
        // is hidden the IME inset is 0 and the padding drops to 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight,
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigateUp()
                    }
                })

        binding.searchView.apply {
            // The listener is set before requestFocus below, so the keyboard also opens for that
            // first focus.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputMethodManager?.showSoftInput(findFocus(), 0)
                }
            }
            requestFocus()

            // Set the callback methods for the search edit text
            setOnQueryTextListener(queryTextListener)
        }

        binding.voiceButton.launcher = speechRecognizerLauncher
        binding.resultList.adapter = SearchAddressAdapter(::onSearchAddressClicked)
        // Passing false clears the query without submitting it, so no search runs.
        binding.emptyText.setOnClickListener { binding.searchView.setQuery("", false) }
        binding.sortRow.setOnClickListener { binding.searchView.requestFocus() }

        // Every emission replaces the adapter's whole list and redraws all rows.
        viewLifecycleOwner.lifecycleScope.launch {
            keywordViewModel.searchState.collect { state ->
                (binding.resultList.adapter as? SearchAddressAdapter)?.run { addresses.clear(); addresses.addAll(state.addressList); notifyDataSetChanged() }
            }
        }
    }

    /**
     * Returns Unit when the call is handled, either by showing the no-network screen or by
     * starting a search, and null when no place state exists yet; both callers ignore the result.
     */
    private fun searchByKeyword(keyword: String): Unit? {
        val connectivityManager = requireContext().getSystemService(
                Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetwork == null) {
            val context = requireContext()
            val intent = Intent(context, NoNetworkDialog::class.java)
            ContextUtils.startActivity(context, intent, intent)
            return Unit
        }

        // The search is centred on the current place's coordinates, so with no place state nothing
        // is searched.
        addressViewModel.placeState.value?.let { state ->
            keywordViewModel.searchByKeyword(
                    state.latitude, state.longitude, keyword
            )
            return Unit
        }
        // No place to search around yet
        return null
    }

    private val queryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            // A null query is ignored; returning true tells SearchView the submit is handled here.
            query?.let { searchByKeyword(it) }
            return true
        }

        // Returning false keeps SearchView's default behaviour, so typing alone never starts a
        // search.
        override fun onQueryTextChange(newText: String?): Boolean = false
    }

    private fun onSearchAddressClicked(address: SearchAddress) {
        Logger.logDebug(TAG, "searchAddressList.onItemClicked", address.toString())

        if (address.locationType == PlaceCategory.HOME) {
            AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ADD_PLACE_ARRIVE_LEAVE_NOTI,
                    AnalyticsEvent.ARRIVE_LEAVE_NOTIFICATION_HOME, null, 12)
        }

        // The radius comes from the current place, for example 300 stays 300, and falls back to
        // 150 when there is no place state; a null place name becomes an empty string.
        addressViewModel.setPlaceAt(
            address.latitude,
            address.longitude,
            addressViewModel.placeState.value?.radius ?: 150,
            placeName = address.placeName.orEmpty()
        )

        // The keyboard is hidden before leaving so it does not stay open over the previous screen.
        activity?.let {
            (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                    ?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
        findNavController().navigateUp()
        keywordViewModel.saveHistory(true)
    }

    companion object {
        private const val TAG = "AddressSearchFragment"
    }
}
