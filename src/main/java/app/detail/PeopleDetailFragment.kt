/*
 * Shows one person's sharing detail and lets the user change it. onCreateView inflates the binding
 * that the other methods read through binding!!, and onDestroyView clears it. onViewCreated wires
 * the toolbar and the switch, remove and search-nearby clicks, then collects
 * PeopleDetailViewModel.uiState on the view lifecycle and redraws everything with showDetail on
 * each non-null state. The switch and remove actions run PeopleSharingViewModel calls on
 * Dispatchers.IO and update their own views back on the main thread. They never write uiState, so
 * the drawn state changes only when the view model emits again.
 */
package app.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.consent.ShareLocationFragment
import app.device.ui.PeopleDetailUiData
import app.fragment.PeopleSharingViewModel
import app.permission.FragmentNavigator
import app.permission.TimeUtil
import app.ui.binding.GridPanelBaseBinding
import app.util3.BindingAdapters
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A person's detail (a People row's "more"; arguments "extra_user", "isSocialId" and
 * "extra_is_family_user"): who they are, whether and where their location is shared with me,
 * whether I share mine with them and for how long, and the family share with them. It is where the
 * user stops sharing with the person: the switch stops sharing my location with them (off, it offers
 * to share it: ShareLocationFragment), and "remove" ends the location shares both ways and closes
 * the screen. Search nearby looks for the person's phone (ConnectionsActivity, as the searcher).
 */
class PeopleDetailFragment : HiltFragmentBase() {
    /**
     * Non-null only between onCreateView and onDestroyView; the click handlers and showDetail
     * dereference it with !!, so they must run only while the view exists.
     */
    @JvmField
    var binding: GridPanelBaseBinding? = null

    /**
     * Supplies the PeopleDetailUiData this screen draws; the click handlers read its current value
     * at tap time instead of keeping their own copy.
     */
    private val viewModel: PeopleDetailViewModel by viewModels()

    /** Stops or ends the location shares with the person; its arguments are this screen's. */
    private val sharingViewModel: PeopleSharingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated into the generic grid-panel binding, so this screen's rows are
        // the binding's gridItem, switchItem, actionButton and similar views.
        val grid = DataBindingUtil.inflate<GridPanelBaseBinding>(inflater, R.layout.fragment_people_detail, container, false)
        binding = grid
        return grid.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, since the fragment can outlive its view on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has just set binding, so it is non-null here.
        val grid = binding!!
        view.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            // Back pops the activity's fragment back stack rather than finishing the activity.
            setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        }
        // The plain grid row of the shared layout is not used on this screen.
        grid.gridItem.visibility = View.GONE
        grid.switchItem.setOnClickListener {
            // A tap does nothing before the first state arrives or while a stop request shows
            // progress, so a second stop cannot start before the first ends.
            viewModel.uiState.value?.let { uiData ->
                if (!grid.switchItem.progressing) {
                    onSwitchClicked(uiData)
                }
            }
        }
        grid.actionButton.setOnClickListener { removeSharing() }
        grid.secondaryGridItem.setOnClickListener { searchNearby() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle scope stops with the view, so showDetail does not
            // run against a cleared binding; the initial null state is skipped.
            viewModel.uiState.collect { data -> if (data != null) showDetail(data) }
        }
    }

    /** Sharing my location with the person: on, it stops; off, the share dialog offers it. */
    fun onSwitchClicked(uiData: PeopleDetailUiData) {
        val switchItem = binding!!.switchItem
        if (uiData.info.hasSendPeopleShare) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Progress is shown before the IO call and cleared after it; the same flag gates
                // the click handler in onViewCreated.
                switchItem.setProgressing(true)
                withContext(Dispatchers.IO) { sharingViewModel.stopSharing() }
                switchItem.setProgressing(false)
            }
        } else {
            // With no share of mine, it opens ShareLocationFragment as a dialog carrying the
            // person's user id and name.
            FragmentNavigator.showDefaultDialog(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, ShareLocationFragment(),
                "ShareLocationFragment", uiData.userId, null, false, false, uiData.info.userName, 0x70)
        }
    }

    /** Ends the location shares with the person both ways; the person is gone from my people then. */
    private fun removeSharing() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Disabled before the request so a second tap cannot start another finishSharing; it
            // is not re-enabled because the screen is popped afterwards.
            binding!!.actionButton.isEnabled = false
            withContext(Dispatchers.IO) { sharingViewModel.finishSharing() }
            // Closes the detail once finishSharing returns.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun searchNearby() {
        // Uses the last state's name, or an empty string if no state has arrived yet.
        val name = viewModel.uiState.value?.info?.userName.orEmpty()
        val intent = Intent(requireContext(), ConnectionsActivity::class.java)
        // Restricting the intent to this app's own package keeps it from resolving to another app.
        intent.setPackage(requireContext().packageName)
        intent.putExtra("extra_is_searcher", true)
        intent.putExtra("extra_name", name)
        startActivity(intent)
    }

    /**
     * Redraws every view from one state, setting both the shown and hidden cases each time,
     * because the same views are reused across emissions.
     */
    private fun showDetail(peopleDetailUiData: PeopleDetailUiData) {
        val info = peopleDetailUiData.info
        val binding = this.binding!!
        val footerText = binding.footerText
        val valueView = binding.valueView
        val context = requireContext()
        val isFamilyUser = info.isFamilyUser
        val isWaitingObtaZo = info.isWaitingObtaZo
        val hasSendPeopleShare = info.hasSendPeopleShare
        val userName = info.userName
        val isRefreshing = info.isRefreshing
        val location = info.location
        // Any presence other than ONLINE, including the UNKNOWN the view model gives when the
        // location is not visible to me, shows the offline icon.
        val res = when (info.presence) {
            PresenceType.ONLINE -> R.drawable.presence_online_icon
            else -> R.drawable.presence_offline_icon
        }
        val colorRes = if (info.isShareActive()) R.color.items_detail_battery_text else R.color.people_detail_status_text
        BindingAdapters.loadImage(binding.iconView, info.imageUri, userName, true)
        BindingAdapters.setNameWithDescription(binding.statusView, userName, info.presence, info.hasAnyPeopleShare())
        binding.arrowView.setImageDrawable(ContextCompat.getDrawable(context, res))
        binding.secondaryIcon.visibility = if (info.hasAnyPeopleShare()) View.VISIBLE else View.GONE
        valueView.setTextColor(resources.getColor(colorRes, null))
        // Fallback name for the waiting and pending texts below when the person has no display
        // name.
        val name = if (userName.isBlank()) getString(R.string.notification_default_name) else userName
        var desc = location?.address
        // The first matching case sets the status line. For example, an active share with address
        // "Main St" and place name "Home" shows "Main St", the separator text, then "Home". An
        // active share that is refreshing shows the refreshing text, and an active share with a
        // blank address shows the scanning text. Without an active share, the texts for sharing,
        // waiting, family pending and family member follow in that order, and anything else shows
        // an empty line.
        if (info.isShareActive() && isRefreshing) {
            desc = getString(R.string.items_card_refreshing_location)
        } else if (info.isShareActive() && (desc == null || desc.isBlank())) {
            desc = getString(R.string.scanning_your_area)
        } else if (info.isShareActive()) {
            val placeName2 = location?.placeName
            if (placeName2 != null && !placeName2.isBlank()) {
                desc = "$desc ${getString(R.string.text_separator)} $placeName2"
            }
            if (desc == null) {
                desc = ""
            }
        } else if (info.hasAnyPeopleShare() && !info.isWaitingPeopleShare) {
            desc = getString(R.string.people_detail_sharing_your_location)
        } else if (hasSendPeopleShare) {
            desc = getString(R.string.people_detail_waiting_to_accept, name)
        } else if (isWaitingObtaZo) {
            desc = getString(R.string.family_share_parent_pending, name)
        } else if (isFamilyUser) {
            desc = getString(R.string.people_detail_family_member)
        } else {
            desc = ""
        }
        valueView.text = desc
        // The not-found row shows only for an active, non-refreshing share whose device was
        // flagged as not found.
        binding.detailView.visibility = if (!isRefreshing && info.isShareActive() && info.isShowNotFoundError) View.VISIBLE else View.GONE
        // The extra action row appears only for locations whose source is SATELLITE.
        binding.actionLayout.visibility = if (location?.source == LocationType.SATELLITE) View.VISIBLE else View.GONE
        val addr = location?.address
        // The elapsed-time footer shows only when the address is not blank, the share is active
        // and no refresh runs.
        val showTime = !(addr != null && !addr.isBlank()) || !info.isShareActive() || isRefreshing
        footerText.visibility = if (showTime) View.GONE else View.VISIBLE
        // A non-blank address implies location is non-null, so its timestamp can be read here.
        footerText.text = if (addr != null && !addr.isBlank()) TimeUtil.formatElapsed(context, location.timestamp) else ""

        val switchItem = binding.switchItem
        switchItem.setSwitchChecked(hasSendPeopleShare)
        if (hasSendPeopleShare) {
            val remainTime = peopleDetailUiData.remainingTime
            var desc2 = ""
            // remainingTime is in milliseconds. This constant, which the view model passes through
            // unchanged, shows the until-off text. 59000 gives min 0 and the under-a-minute text;
            // 90000 gives min 1; 7200000 gives hrs 2. A value of 86400000 or more, other than the
            // constant, leaves the text empty.
            if (remainTime == 30000000000000L) {
                desc2 = getString(R.string.people_detail_share_until_off)
            } else if (remainTime < 3600000) {
                val min = remainTime / 1000 / 60
                desc2 = if (min < 1) getString(R.string.people_detail_share_under_a_minute)
                else resources.getQuantityString(R.plurals.people_detail_share_minutes_left, min.toInt(), min)
            } else if (remainTime < 86400000) {
                val hrs = remainTime / 1000 / 60 / 60
                desc2 = resources.getQuantityString(R.plurals.people_detail_share_hours_left, hrs.toInt(), hrs)
            }
            switchItem.setDescriptionText(desc2)
        }
        switchItem.setDescriptionVisible(hasSendPeopleShare)

        binding.titleView.visibility = if (peopleDetailUiData.showObtaZoMenu) View.VISIBLE else View.GONE
        // A pending family share takes precedence over the on/off text.
        binding.headerLayout.text = if (isWaitingObtaZo) getString(R.string.family_share_parent_pending, name) else
            if (peopleDetailUiData.isObtaZoOn) getString(R.string.people_detail_child_sharing_on) else getString(R.string.people_detail_child_sharing_off)
        // Remove is offered only for plain location shares: some share in either direction, no
        // family share either way, and not a family user.
        val show = !info.hasReceiveObtaZo && !info.hasSendObtaZo &&
            (info.hasReceivePeopleShare || hasSendPeopleShare) && !isFamilyUser
        binding.actionButton.visibility = if (!show) View.GONE else View.VISIBLE
        binding.secondaryGridItem.visibility = if (peopleDetailUiData.showSearchNearbyMenu) View.VISIBLE else View.GONE
    }
}
