package app.milebex.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.log.Logger2
import app.permission.FragmentNavigator
import app.ui.binding.LostModeGuideBinding
import com.samsung.android.app.find.R

/**
 * The item lost-mode guide, opened from the item detail's lost-mode row while lost mode is off: what lost
 * mode does; "next" goes on to the set screen (TaggedCallback case 17), cancel and up go back.
 */
class MileBexGuideFragment : HiltBaseFragment() {

    lateinit var deviceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = requireArguments().getString("deviceId", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LostModeGuideBinding>(inflater, R.layout.fragment_items_lost_mode_guide, container, false)
        binding.toolbar.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_bar_cancel -> requireActivity().supportFragmentManager.popBackStack()
                R.id.menu_start_now -> {
                    Logger2.logInfo("MileBexGuideFragment", "OnItemSelectedListener", "Start now")
                    // The guide is popped before the set screen is added, so back from the set screen skips the guide.
                    val fragmentManager = requireActivity().supportFragmentManager
                    fragmentManager.popBackStack()
                    FragmentNavigator.INSTANCE.showDeviceActionFragment(fragmentManager, MileBexSetFragment(), deviceId)
                }
            }
            true
        }
        return binding.root
    }
}
