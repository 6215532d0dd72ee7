package com.samsung.android.app.find.ui.main

import com.google.android.material.bottomsheet.BottomSheetBehavior
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.samsung.android.app.find.ui.notices.NoticeActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import app.ui.binding.SheetContentFragmentBindingImpl
import app.ui.binding.SheetContentFragmentBinding
import app.devices.DeviceListFragment
import app.devices.DeviceListViewModel
import app.find.items.ItemListViewModel
import app.find.items.ItemsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import app.find.coroutine3.PeopleFragment
import app.find.coroutine3.PeopleListViewModel
import app.find.coroutine3.locationState
import app.obtazo.ui.GenericMotionFilter
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MapViewModel
import app.obtazo.ui.SheetContentCollector
import app.obtazo.ui.SheetPagerAdapter
import app.obtazo.ui.TabSelectionListener
import androidx.recyclerview.widget.RecyclerView
import app.permission.FragmentNavigator
import syvotor.SyvoTorFragment

class SheetContentFragment : Fragment(), View.OnClickListener {

    val itemViewModel: ItemListViewModel by activityViewModels()
    val dialogViewModel: PeopleListViewModel by activityViewModels()

    lateinit var binding: SheetContentFragmentBinding

    var popupMenuHelper: PopupMenu? = null

    val listViewModel: MainViewModel by activityViewModels()

    private val detailViewModel: MapViewModel by activityViewModels()

    val menuViewModel: DeviceListViewModel by activityViewModels()

    /**
     * The two switches of the items' availability form (ItemListViewModel.appDelegator): the first
     * lets the add icon show on Items, a change of the second reloads the Items list.
     */
    @Suppress("UNCHECKED_CAST")
    val itemAddFlow: StateFlow<Boolean> get() = itemViewModel.appDelegator.callbackRef as StateFlow<Boolean>

    @Suppress("UNCHECKED_CAST")
    val itemRefreshFlow: StateFlow<Boolean> get() = itemViewModel.appDelegator.pendingActions as StateFlow<Boolean>

    fun isMyOwner(): Boolean {
        return listViewModel.ownerTypeFlow.value == ListOwnerType.MY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SheetContentFragmentBindingImpl.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swiping is turned off so that pages change only through the bottom navigation, which
        // keeps getCurrentType in step with the visible page.
        binding.pager.apply {
            isUserInputEnabled = false
            adapter = SheetPagerAdapter(this@SheetContentFragment)
            // The pager's own list swallows scroll events (action 8); others go to its handler.
            (getChildAt(0) as RecyclerView).let {
                it.setOnGenericMotionListener(GenericMotionFilter(1))
            }
        }
        // When tab index 4 is active, the whole sheet and its children are hidden from
        // accessibility services.
        binding.rootLayout.importantForAccessibility = if (listViewModel.listTabIndex != BottomSheetBehavior.STATE_COLLAPSED) {
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        // The list and icons are set up before the listeners and collectors start, so the first
        // frame already matches the selected tab.
        // The type is the view model's list (kept over a new view); the tab follows it.
        val shownType = listViewModel.deviceListFlow.value ?: getCurrentType()
        refreshList(shownType)
        updateIcons(shownType)

        binding.bottomNav.setOnItemSelectedListener(TabSelectionListener(this))

        val moreIcon = binding.moreIcon
        val popupMenu =
            PopupMenu(ContextThemeWrapper(context, R.style.PopupMenuStyle), moreIcon)
        popupMenuHelper = popupMenu
        // The menu's notices entry opens the notices (NoticeActivity); the red dot on the more button tells of new ones.
        popupMenu.setOnMenuItemClickListener { item -> (item.itemId == R.id.action_notices).also { if (it) NoticeActivity.start(requireContext()) } }
        binding.setSheetFragment(this)
        // Each collector is started in the view lifecycle scope, so it is cancelled when the view
        // is destroyed and started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 0).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 1).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 2).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 4).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 12).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 14).invokeSuspend() }
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 6).invokeSuspend() }
        // (MainViewModel's device-list event, which refreshed the tab and the device count, is
        // private there and nothing posts it.)
        viewLifecycleOwner.lifecycleScope.launch { SheetContentCollector(this@SheetContentFragment, 8).invokeSuspend() }
    }

    /**
     * The add icon is shown only outside the people's family mode (locationState) and either the
     * People list is active or the Items list is active with itemAddFlow true; the more icon is
     * hidden in family mode.
     */
    fun updateIcons(type: ListType) {
        with(binding.addIcon) {
            visibility = if (!dialogViewModel.locationState.value &&
                (type == ListType.People || type == ListType.Items && itemAddFlow.value)
            ) View.VISIBLE else View.GONE
        }
        binding.setListType(type)
        with(binding.moreIcon) {
            visibility = if (dialogViewModel.locationState.value) View.GONE else View.VISIBLE
        }
    }

    /**
     * The work runs in the view lifecycle scope, so this may be called only while the fragment has
     * a view.
     */
    fun refreshList(type: ListType) {
        // The list shown is this type's (MainFragment hands it on to the map, which keeps its
        // markers in step with the list's data).
        listViewModel.deviceListFlowSource.value = type
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.reload_button -> {
                val context = requireContext()
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, nothing is refreshed and no analytics event is sent;
                // only the no-network screen is opened.
                if (connectivityManager.activeNetwork != null) {
                    when (getCurrentType()) {
                        ListType.People -> {
                            AnalyticsLogger.sendEventDefaults(
                                    AnalyticsScreen.FIND_MAIN,
                                    AnalyticsEvent.PEOPLE_TAB_UPDATE, null, 12
                            )
                        }
                        ListType.Devices -> {
                            // The owner flag is sent both as the numeric value and as its string,
                            // for example 1L and "1" when the owner type is MY.
                            val ownerValue = if (isMyOwner()) 1L else 0L
                            AnalyticsLogger.sendEvent(
                                    AnalyticsScreen.FIND_MAIN,
                                    AnalyticsEvent.DEVICE_TAB_UPDATE,
                                    ownerValue,
                                    ownerValue.toString()
                            )
                        }
                        ListType.Items -> {
                        }
                    }
                    // Both the list coroutine and the view model refresh run only after the
                    // analytics event, and only when a network is present.
                    refreshList(getCurrentType())
                    // The list is loaded again from the server, with the owner chosen for it
                    // (Items keeps its own).
                    val type = listViewModel.deviceListFlow.value ?: getCurrentType()
                    val owner = if (type == ListType.Items) listViewModel.ownerTypeState.value else listViewModel.ownerTypeFlow.value
                    listViewModel.loadListDataAsync(type, owner ?: ListOwnerType.MY)
                    // The shown list's tab fetches its data again (PeopleFragment collects refreshFlow).
                    listViewModel.refresh(type)
                } else {
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    context.startActivity(intent)
                }
            }
            R.id.filter_button -> {
                popupMenuHelper?.run {
                    val menu = this.menu
                    // The menu is cleared and inflated again on every tap, so titles and
                    // visibility set for an earlier list type never carry over to the next one.
                    menu.clear()
                    requireActivity().menuInflater.inflate(
                        R.menu.add_menu,
                        menu,
                    )
                    requireActivity().menuInflater.inflate(R.menu.sheet_more_notices, menu)
                    // The title follows deviceListFlow rather than the selected bottom tab, so the
                    // two must agree for the label to match the visible list.
                    val menuItem = menu.findItem(R.id.action_add)
                    // On the owner's own Items list the add entry opens the items onboarding screen (the
                    // SmartThings catalog's trackers) over the main content.
                    menuItem.setOnMenuItemClickListener {
                        val onItems = (listViewModel.deviceListFlow.value ?: getCurrentType()) == ListType.Items &&
                            listViewModel.ownerTypeState.value == ListOwnerType.MY
                        if (onItems) {
                            FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, SyvoTorFragment(), null, 60)
                        }
                        onItems
                    }
                    menuItem.title = when (listViewModel.deviceListFlow.value) {
                        ListType.People -> {
                            getString(R.string.title_people_card)
                        }
                        ListType.Devices -> {
                            if (isMyOwner()) {
                                getString(R.string.title_add_mobile_device)
                            } else {
                                getString(R.string.title_add_sharing_device)
                            }
                        }
                        else -> {
                            // Unlike the Devices branch, this branch reads ownerTypeState instead
                            // of ownerTypeFlow through isMyOwner().
                            if (listViewModel.ownerTypeState.value == ListOwnerType.MY)
                                getString(R.string.title_add_item)
                            else
                                getString(R.string.title_add_sharing_item)
                        }

                    }
                    // The manage entry opens the shown list's manage screen (reorder, show or hide its
                    // rows) through WindowUtils.openManageList, which names the list by its type.
                    requireActivity().menuInflater.inflate(R.menu.sheet_more_manage, menu)
                    val shownType = listViewModel.deviceListFlow.value ?: getCurrentType()
                    menu.findItem(R.id.action_manage).apply {
                        title = getString(when (shownType) {
                            ListType.People -> R.string.sharing_settings_manage_people_toolbar_title
                            ListType.Items -> R.string.manage_items
                            else -> R.string.manage_devices
                        })
                        setOnMenuItemClickListener {
                            app.permission.WindowUtils.openManageList(requireActivity() as androidx.appcompat.app.AppCompatActivity, shownType.name)
                            true
                        }
                    }
                    // (The badge updates of the menu's notification and store entries, R8 lambda
                    // cases, have no entries in this menu; MainViewModel's first-launch flag for
                    // the Items entry is private there.)
                    show()
                }
                // The analytics event is sent once for each matching child fragment, so zero
                // matches send nothing and duplicates send it more than once.
                when (getCurrentType()) {
                    ListType.People -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is PeopleFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.PEOPLE_TAB_MORE, null, 12
                                )
                            }
                        }
                    }
                    ListType.Devices -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is DeviceListFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.DEVICE_TAB_MORE, null, 12
                                )
                            }
                        }
                    }
                    ListType.Items -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is ItemsFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.ITEM_MORE_BUTTON, null, 12
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The current type comes from the bottom navigation's selected item as mapped by the pager
     * adapter, so it depends on the adapter set in onViewCreated.
     */
    fun getCurrentType(): ListType {
        return (binding.pager.adapter as SheetPagerAdapter).getListTypeForId(binding.bottomNav.selectedItemId)
    }

}
