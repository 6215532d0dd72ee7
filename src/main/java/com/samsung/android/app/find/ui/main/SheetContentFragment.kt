package com.samsung.android.app.find.ui.main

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
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import app.lba.notification.TaskCoroutine
import databinding.SheetContentFragmentBinding
import delegate.wrapFragment
import app.devices.DeviceListFragment
import app.devices.DeviceListViewModel
import app.util.DeviceListListener
import items.ItemListViewModel
import items.ItemsFragment
import kotlinx.coroutines.launch
import app.find.coroutine3.PeopleFragment
import app.find.coroutine3.PeopleListViewModel
import popup.OffsetPopupMenu

class SheetContentFragment : Fragment(), View.OnClickListener {

    val itemViewModel: ItemListViewModel by activityViewModels()
    val dialogViewModel: PeopleListViewModel by activityViewModels()

    var binding: SheetContentFragmentBinding by wrapFragment(this)

    var popupMenuHelper: OffsetPopupMenu? = null

    val listViewModel: MainViewModel by activityViewModels()

    private val detailViewModel: MapViewModel by activityViewModels()

    private val menuViewModel: DeviceListViewModel by activityViewModels()

    fun isMyOwner(): Boolean {
        return listViewModel.ownerTypeFlow.value == ListOwnerType.MY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SheetContentFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swiping is turned off so that pages change only through the bottom navigation, which
        // keeps getCurrentType in step with the visible page.
        binding.pager.apply {
            isUserInputEnabled = false
            adapter = BottomTabAdapter(this@SheetContentFragment)
            j.let {
                it.h2 = false
                it.i2 = true
                it.setOnGenericMotionListener(GenericMotionFilter(1))
            }
        }
        // When tab index 4 is active, the whole sheet and its children are hidden from
        // accessibility services.
        binding.rootLayout.importantForAccessibility = if (listViewModel.listTabIndex != 4) {
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }

        // The list and icons are set up before the listeners and collectors start, so the first
        // frame already matches the selected tab.
        refreshList(getCurrentType())
        updateIcons(getCurrentType())

        binding.bottomNav.setOnItemSelectedListener(TabSelectionListener(this))

        val moreIcon = binding.moreIcon
        val popupMenu =
            OffsetPopupMenu(ContextThemeWrapper(context, R.style.PopupMenuStyle), moreIcon)
        // The same offset is also passed to tryShow when the popup opens.
        val margin = resources.getDimensionPixelOffset(R.dimen.popup_menu_offset_y)
        // The popup offset is mirrored for right-to-left layouts.
        if (moreIcon.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            popupMenu.horizontalOffset = -margin
        } else {
            popupMenu.horizontalOffset = margin
        }
        popupMenu.onMenuItemClickListener = TabSelectionListener(this)
        popupMenuHelper = popupMenu
        binding.sheetFragment = this
        binding.addIcon.setOnClickListener(SheetClickListener(this, 0))
        // Each collector is started in the view lifecycle scope, so it is cancelled when the view
        // is destroyed and started again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 2))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 4))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 12))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 14))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 6))
        // Every change to the device list refreshes the current tab and then updates the device
        // count.
        listViewModel.liveDeviceList.observe(viewLifecycleOwner, DeviceListListener({
            refreshList(getCurrentType())
            listViewModel.updateDeviceCount()
        }, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = SheetContentCollector(this, null, 8))
    }

    /**
     * The add icon is shown only when locationFlow is false and either the People list is active
     * or the Items list is active with itemFlow true; the more icon is hidden whenever
     * locationFlow is true.
     */
    fun updateIcons(type: ListType) {
        with(binding.addIcon) {
            visibility = if (!dialogViewModel.locationFlow.value &&
                (type == ListType.People || type == ListType.Items && itemViewModel.itemFlow.value)
            ) View.VISIBLE else View.GONE
        }
        binding.listType = type
        with(binding.moreIcon) {
            visibility = if (dialogViewModel.locationFlow.value) View.GONE else View.VISIBLE
        }
    }

    /**
     * The work runs in the view lifecycle scope, so this may be called only while the fragment has
     * a view.
     */
    fun refreshList(type: ListType) {
        viewLifecycleOwner.lifecycleScope.launch(block = TaskCoroutine(this, type, null, 10))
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
                                    AnalyticsEvent.PEOPLE_TAB_UPDATE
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
                    listViewModel.refresh(listViewModel.deviceListFlow.value)
                } else {
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    context.startActivity(intent)
                }
            }
            R.id.filter_button -> {
                popupMenuHelper?.run {
                    val menu = this.menu as MenuBuilder
                    // The menu is cleared and inflated again on every tap, so titles and
                    // visibility set for an earlier list type never carry over to the next one.
                    menu.clear()
                    requireActivity().menuInflater.inflate(
                        R.menu.add_menu,
                        menu,
                    )
                    // The title follows deviceListFlow rather than the selected bottom tab, so the
                    // two must agree for the label to match the visible list.
                    val menuItem = menu.findItem(R.id.action_add)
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
                    viewLifecycleOwner.lifecycleScope.launch(
                            block = MenuUpdateLambda(this@SheetContentFragment, menu, null, 1)
                    )

                    viewLifecycleOwner.lifecycleScope.launch(
                            block = MenuUpdateLambda(this@SheetContentFragment, menu, null, 3)
                    )
                    when (listViewModel.deviceListFlow.value) {
                        ListType.People -> {
                            viewLifecycleOwner.lifecycleScope.launch(
                                    block = MenuUpdateLambda(this@SheetContentFragment, menu, null, 4)
                            )
                        }
                        ListType.Items -> {
                            // On the Items list the add entry is shown only while isFirstLaunch is
                            // true.
                            menu.findItem(R.id.action_add).isVisible = listViewModel.isFirstLaunch

                        }
                        else -> {
                        }
                    }

                    // The cast and result check replace the popup's own show call so the
                    // horizontal offset set in onViewCreated is applied; a false result means the
                    // popup had no anchor, and that is turned into an exception.
                    if (!(popupHelper as MenuPopupHelper).tryShow(horizontalOffset, 0)) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                }
                // The analytics event is sent once for each matching child fragment, so zero
                // matches send nothing and duplicates send it more than once.
                when (getCurrentType()) {
                    ListType.People -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is PeopleFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.PEOPLE_TAB_MORE
                                )
                            }
                        }
                    }
                    ListType.Devices -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is DeviceListFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.DEVICE_TAB_MORE
                                )
                            }
                        }
                    }
                    ListType.Items -> {
                        childFragmentManager.fragments.forEach { fragment ->
                            if (fragment is ItemsFragment) {
                                AnalyticsLogger.sendEventDefaults(
                                        AnalyticsScreen.FIND_MAIN,
                                        AnalyticsEvent.ITEM_MORE_BUTTON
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
        return (binding.pager.adapter as BottomTabAdapter).getListType(binding.bottomNav.selectedItemId)
    }

}
