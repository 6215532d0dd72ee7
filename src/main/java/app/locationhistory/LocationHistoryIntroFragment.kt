/*
 * Shows the location history intro screen. It inflates the intro layout, puts a non-empty
 * deviceName argument into the toolbar subtitle and initialises the view model with the device ID
 * and name. Bottom-navigation selections, and fragment results under the intro request key, are
 * handed to IntroMenuHandler. The toolbar's navigation icon pops the back stack.
 */
package app.locationhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.log.Logger2
import app.ui.binding.BaseBottomNavBinding
import com.samsung.android.app.find.R

class LocationHistoryIntroFragment : HiltDateSelectFragment() {
    private val TAG = "LocationHistoryIntroFragment"
    private val REQUEST_KEY_INTRO = "lh_intro_result"

    lateinit var binding: BaseBottomNavBinding

    val viewModel by viewModels<LocationHistoryIntroState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        val TAG = TAG
        val method = "onCreate"
        val msg = ">> HIT <<"
        Logger2.logDebug(TAG, method, msg)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var tag = TAG
        var method = "onCreateView"
        var msg = ">> HIT <<"
        Logger2.logDebug(tag, method, msg)

        // Inflated with a null parent and attachToRoot false; the fragment attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_history_intro, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var tag = TAG
        var method = "onViewCreated"
        var msg = ">> HIT <<"
        Logger2.logDebug(tag, method, msg)
        super.onViewCreated(view, savedInstanceState)

        // A missing or empty name leaves the subtitle unchanged.
        arguments?.getString("deviceName")
            ?.takeIf { it.isNotEmpty() }
            ?.let { binding.toolbar.subtitle = it }

        binding.bottomNavigation.setOnItemSelectedListener(IntroMenuHandler(this))

        // The intro layout's binding (BottomNavBinding) holds no view-model variable.

        binding.lifecycleOwner = viewLifecycleOwner

        // Missing arguments are passed as empty strings.
        viewModel.init(
            deviceId = arguments?.getString("deviceId") ?: "",
            deviceName = arguments?.getString("deviceName") ?: "",
        )

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The listener is registered on the activity's fragment manager and tied to the view
        // lifecycle, so it is removed when this view is destroyed. It uses a separate
        // IntroMenuHandler instance from the bottom-navigation listener.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_INTRO,
            viewLifecycleOwner,
            IntroMenuHandler(this)
        )
    }
}
