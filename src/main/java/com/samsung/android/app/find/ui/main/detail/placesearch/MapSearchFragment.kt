/*
 * Lets the user set a place and a radius on a map and confirm it with the Done menu item. The two
 * view models are shared through the place-search navigation graph, so the keyword picked on the
 * address search screen appears here on resume. The view model's flows drive the radius label, the
 * Done item's enabled state and confirmation dialogs. Done saves the place, returns it to the
 * calling activity as a result and finishes that activity.
 */
package com.samsung.android.app.find.ui.main.detail.placesearch

import account.SAManager
import app.find.search.InjectableFragment
import app.find.search.MapPositionFunction
import app.find.search.MapSearchSeekBarListener
import app.find.search.MapSearchViewModel
import app.find.search.PlaceSearchViewModel
import app.find.search.SearchInputFilter
import app.ui.binding.VoiceSearchBinding as FragmentMapSearchBinding
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.navigation.fragment.findNavController
import app.find.search.AddressSearchArgs
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import app.geofence3.GeofencingServiceImpl as LocationSettingsChecker
import dagger.hilt.android.AndroidEntryPoint
import maps.model.MapController
import geo.model.Geolocation as Coordinate
import app.permission.WindowUtils as HelperUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.find.search.appendMetric
import app.find.sharing.autoCleared

@AndroidEntryPoint
class MapSearchFragment : InjectableFragment() {
    // Scoped to the place-search graph: the address search (AddressSearchFragment) shares them and puts the picked place here.
    private val placeSearchViewModel: PlaceSearchViewModel by navGraphViewModels(R.id.map_search_nav_graph) { defaultViewModelProviderFactory }
    /**
     * The JvmName fixes the getter's JVM name to getMapViewModel.
     */
    @get:JvmName("getMapViewModel")
    internal val mapViewModel: MapSearchViewModel by navGraphViewModels(R.id.map_search_nav_graph) { defaultViewModelProviderFactory }

    var binding: FragmentMapSearchBinding by autoCleared()

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    private val mapSearchHandler = MapPositionFunction(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the root's layout params come from the container it is later
        // attached to.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_map_search, null, false)
        parentFragmentManager.setFragmentResultListener("key_map_fragment_ready", this) { _, _ ->
        }
        return binding.root
    }

    /**
     * Only the first recognition result is used; a cancelled or empty result leaves the title
     * unchanged.
     */
    private val voiceSearchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
            binding.titleView.setText(it)
        }
    }

    var mapController: MapController? = null
    /**
     * Set only in onCreateMenu, which can run after text changes or flow values arrive;
     * setDoneMenuEnabled checks isInitialized before touching it.
     */
    lateinit var menuDone: MenuItem
    var toolbarHolder: androidx.appcompat.app.AlertDialog? = null

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so a keyword set on the address search screen shows when the
        // user comes back; the voice button shows only while the keyword is empty.
        val searchKeyword = placeSearchViewModel.state.value.keyword
        binding.titleView.setText(searchKeyword)
        binding.voiceButton.isVisible = searchKeyword.isEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passed as a function reference, so the view model reads the padding from the view's
        // height at the time it needs it.
        mapViewModel.mapPadding = ::getPaddingForFitMap
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = ""
            addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_place_search, menu)
                    menuDone = menu.findItem(R.id.done)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == R.id.done) onDoneSelected()
                    // Returns true only for Done, so other items such as home go to the next
                    // handler.
                    return menuItem.itemId == R.id.done
                }
            }, viewLifecycleOwner)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }
        binding.floatingToolbar.run {
            setExpanded(true, false)
            setCollapsible(true, true)
            attach(requireContext())
        }
        binding.inputField.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Typing enables Done only when the text is not blank.
                    setDoneMenuEnabled(!s.isNullOrBlank())
                }
            })
            filters = arrayOf(SearchInputFilter(this@MapSearchFragment))
        }
        binding.voiceButton.launcher = voiceSearchLauncher
        binding.dividerView.setOnTouchListener { _, _ ->
            false
        }
        // Returning true marks every touch on contentRoot as handled, while dividerView returns
        // false and keeps its own handling.
        binding.contentRoot.setOnTouchListener { _, _ ->
            true
        }
        binding.titleView.setOnClickListener {
            // Opens the address search with null arguments; its result comes back through the
            // shared view model.
            findNavController().navigate(AddressSearchArgs(null))
        }
        binding.micButton.setOnClickListener {
        }
        binding.micIcon.setOnClickListener {
        }
        binding.volumeBar.setOnSeekBarChangeListener(MapSearchSeekBarListener(this))
        // All three collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.radius.collect { updateDistanceLabel(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.isDoneEnabled.collect { setDoneMenuEnabled(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.dialogMessages.collect { showConfirmDialog(this@MapSearchFragment, it) }
        }
        // The mic container shows only when the geofencing service reports support for Wi-Fi
        // BSSIDs.
        binding.micContainer.isVisible =
            (mapViewModel.geofencingService as LocationSettingsChecker).supportsWifiBssids()
    }

    /**
     * Done: a caller that picks a place (place_picker_mode) gets it back as "place_data" with RESULT_OK;
     * otherwise the place is saved as the device's safe place first. The screen then closes.
     */
    fun onDoneSelected() {
        // A null field gives an empty name, which is still passed to savePlace.
        val name = binding.inputField.text?.toString() ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed save ends here, with no result set and the activity left open.
            if (!mapViewModel.savePlace(name)) return@launch
            // A null place result also ends here without finishing.
            val place = mapViewModel.placeResult(name) ?: return@launch
            requireActivity().setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("place_data", place))
            requireActivity().finish()
        }
    }

    /**
     * A quarter of the root view's height, e.g. 2000 px gives 500 px of padding.
     */
    fun getPaddingForFitMap(): Int = binding.root.height / 4

    fun setDoneMenuEnabled(z: Boolean) {
        if (::menuDone.isInitialized) {
            menuDone.isEnabled = z
        }
    }

    /**
     * The radius is in metres and the 1000 threshold is on metres, whatever the unit shown. Below
     * 1000 it uses whole numbers: 500 gives "500" m, or 1640 ft (500 × 3.28) for a USA account.
     * From 1000 up it keeps one decimal, rounded half up: 1234 gives "1.2" km, while a USA account
     * still gets feet, 4047.5 shown as "4047.5" ft.
     */
    fun updateDistanceLabel(radius: Int) {
        val distance = radius.toDouble()
        // The unit follows the account's country code, not the device locale.
        val isUs = (mapViewModel.accountManager as SAManager).buildAccountInfo().countryCode == "USA"
        val distanceStr = when {
            distance < 1000f -> {
                DecimalFormat("#").run {
                    roundingMode = RoundingMode.HALF_UP
                    when (isUs) {
                        true -> format(distance * 3.28).appendMetric("ft")
                        else -> format(distance * 1).appendMetric("m")
                    }
                }
            }
            else -> {
                DecimalFormat("#.#").run {
                    roundingMode = RoundingMode.HALF_UP
                    when (isUs) {
                        true -> format(distance * 3.28).appendMetric("ft")
                        else -> format(distance * 0.001).appendMetric("km")
                    }
                }
            }
        }
        // The formatted distance with its unit fills the radius string resource.
        binding.statusText.text = getString(R.string.menu_geofencing_radius_value_in, distanceStr)
    }

    companion object {
        /**
         * The title comes from a string resource id; the OK button only dismisses the dialog.
         */
        fun showConfirmDialog(fragment: MapSearchFragment, dialogMsg: Int) {
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle(dialogMsg)
            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setOnDismissListener {
            }
            builder.show()
        }
        /**
         * Disables Done when the view model's current address lies at the given coordinates, as
         * judged by isSameLocation, and enables it otherwise. A failed fetch gives null and so
         * counts as a different location. The title and menu changes run on the main thread, so
         * this may be called from any dispatcher.
         */
        suspend fun fetchSearchStatus(fragment: MapSearchFragment, searchKeyword: String, latitude: Double, longitude: Double) {
            val currentMarker = fragment.mapViewModel.fetchAddress().getOrNull()
            val isFocused = when {
                (currentMarker != null) && HelperUtils.isSameLocation(currentMarker, Coordinate(latitude, longitude)) -> true
                else -> {
                    false
                }
            }
            withContext(Dispatchers.Main) {
                fragment.binding.titleView.setText(searchKeyword)
                fragment.setDoneMenuEnabled(!isFocused)
            }
        }
    }
}
