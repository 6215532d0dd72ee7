/*
 * Hosts the geofencing screen: a toolbar, two tabs over a ViewPager2, a select-all header with a
 * count label and a bottom menu, driven by an activity-scoped GeofencingViewModel plus a history
 * view model. onViewCreated fills the account state once per view model, starts the geofence
 * refresh, collects state for the view lifecycle and wires the pager, tabs, menu provider and
 * fragment result listeners. onDestroyView unhooks them and drops the binding, so helpers that
 * read binding!! must run between those two calls. Whether the share dialog is showing is saved
 * and reopened on recreation, and both view models are cleared only when the activity is not
 * changing configuration.
 */
package app.geofencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.permission.WindowUtils
import app.find.history.TabPagerAdapter
import app.find.ui2.ViewLayoutListener
import app.find.ui2.BaseToolbarFragment
import app.log.Logger2
import app.permission.AccessibilityTextDelegate
import app.ui.binding.MainContentBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

class ShareLocationHost : BaseToolbarFragment() {
    /**
     * Kept as the Lazy itself, and getViewModel() reads its value.
     */
    val viewModelLazy = activityViewModels<GeofencingViewModel>()
    val historyViewModel by activityViewModels<GeofencingHistoryViewModel>()
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! reads elsewhere throw outside
     * that window.
     */
    var binding: MainContentBinding? = null
    /**
     * Non-null only between showShareDialog and onDestroyView, which dismisses the dialog and
     * clears this field.
     */
    var shareDialog: AlertDialog? = null
    var isDialogShown = false

    /**
     * Falls back to "receive_tab" when there are no arguments or no extra_tab_name, and is read
     * only when the view model holds no selectedTab.
     */
    val initialTabLazy = lazy { arguments?.getString("extra_tab_name") ?: "receive_tab" }
    val onBackCallback = SelectionBackCallback(this)
    val pageChangeCallback = PageSelectedCallback(this)
    val tabSelectedListener = TabSelectedCallback(this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Logger2.logInfo("GeofencingMainFragment", "onCreate", ">> HIT <<")
        // Registered with the fragment itself as lifecycle owner, so the callback lasts until the
        // fragment is destroyed rather than just its view.
        requireActivity().onBackPressedDispatcher.addCallback(this@ShareLocationHost, onBackCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated with no parent and attachToParent false, because the fragment framework
        // attaches the returned root.
        val mainContentBinding = DataBindingUtil.inflate<MainContentBinding>(inflater, R.layout.fragment_geofencing_main, null, false)
        binding = mainContentBinding
        return mainContentBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change such as rotation, the activity-scoped view models keep their
        // state; only a real teardown clears them.
        if (!requireActivity().isChangingConfigurations) {
            getViewModel().clear()
            historyViewModel.clear()
        }
    }

    override fun onDestroyView() {
        // The listener, page callback and adapter are removed before super.onDestroyView, so the
        // tabs and pager stop calling into this fragment once its view is gone.
        binding!!.mTabs.removeOnTabSelectedListener(tabSelectedListener)
        binding!!.mPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding!!.mPager.setAdapter(null)
        super.onDestroyView()
        if (shareDialog != null) {
            shareDialog!!.dismiss()
        }
        shareDialog = null
        // Closes any overflow or action-button popup still open on the toolbar.
        binding?.mToolbar?.dismissPopupMenus()
        binding = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Stores true only when a dialog exists and is showing, and onViewCreated reads this flag
        // to reopen it.
        bundle.putBoolean("isShowShareDialog", shareDialog != null && shareDialog!!.isShowing)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Missing extras become empty strings.
        val userId = arguments?.getString("extra_user") ?: ""
        val name = arguments?.getString("extra_name") ?: ""
        val mainViewModel = getViewModel()
        // Copying the account state and launching refreshGeofences on Dispatchers.IO happen once
        // per view model; a recreated view whose state is already initialized skips both, and the
        // launched job is kept in the view model's job field.
        if (!mainViewModel.accountState.value.initialized) {
            mainViewModel.accountStateMutable.value = mainViewModel.accountState.value.copy(userId, name, null)
            mainViewModel.job = mainViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { mainViewModel.refreshGeofences() }
            )
        }
        historyViewModel.initialize(userId, name)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch { collectStates() }
        val list = listOf("receive_tab", "send_tab")
        val viewPager2 = binding!!.mPager
        val childManager = childFragmentManager
        val lifecycleOwner = viewLifecycleOwner
        // Page order follows the list, so index 0 is the receive tab and index 1 the send tab,
        // which matches the selected-tab values worked out below.
        viewPager2.setAdapter(TabPagerAdapter(childManager, lifecycleOwner.lifecycle, list, 1))
        binding!!.mPager.registerOnPageChangeCallback(pageChangeCallback)
        val tabLayout = binding!!.mTabs
        // The tab count is read fresh at each of the two addTab calls below. If the layout starts
        // with no tabs, the first call gets true and the second gets false.
        // The sub-tab style (One UI's seslSetSubTabStyle, inlined here) is the tab text colours of
        // the theme; the material TabLayout has no sub-tab mode, so only the colours are set.
        tabLayout.tabTextColors = tabLayout.getResources().getColorStateList(
            if (!WindowUtils.isDarkMode(tabLayout.getContext())) R.color.geofencing_tab_text_light else R.color.geofencing_tab_text_dark
        )
        val firstTab = tabLayout.newTab()
        firstTab.setText(getPlaceName())
        tabLayout.addTab(firstTab, tabLayout.tabCount == 0)
        val secondTab = tabLayout.newTab()
        secondTab.setText(resources.getText(R.string.geofencing_tab_me))
        tabLayout.addTab(secondTab, tabLayout.tabCount == 0)
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // A tab already stored in the view model wins; otherwise the argument decides, so
        // extra_tab_name "send_tab" gives 1 and a missing extra gives 0.
        val intValue = getViewModel().accountState.value.selectedTab
            ?: if (initialTabLazy.value == "send_tab") 1 else 0
        Logger2.logInfo("GeofencingMainFragment", "setViewPager", "currentItem - $intValue")
        getViewModel().loadHistory(intValue)
        // The pager opens on that tab (the decompiled setViewPager logged it but never moved the pager).
        binding!!.mPager.setCurrentItem(intValue, false)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding!!.mToolbar)
        val actionBar = activity.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Tied to the view lifecycle owner, so the provider is removed when the view is destroyed.
        val actionMenuProvider = HomeMenuProvider(this)
        val menuLifecycleOwner = viewLifecycleOwner
        activity.addMenuProvider(actionMenuProvider, menuLifecycleOwner)
        val allContainer = binding!!.mHeaderLayout
        // The header gets an accessibility delegate built with the CheckBox class name and 0.
        ViewCompat.setAccessibilityDelegate(allContainer, AccessibilityTextDelegate("android.widget.CheckBox", 0))
        val checkBox = binding!!.mCheckBox
        // Passes the box's state after the click to checkAll.
        checkBox.setOnClickListener { getViewModel().checkAll(checkBox.isChecked) }
        updateCountLabel()
        val dividerLayout = binding!!.mDividerLayout
        dividerLayout.inflateMenu(R.menu.geofencing_main_bottom_menu)
        dividerLayout.setOnMenuItemClickListener { onBottomMenuItemClick(it) }
        updateMenu()
        val fragmentManager = requireActivity().supportFragmentManager
        val resultLifecycleOwner = viewLifecycleOwner
        // Both listeners sit on the activity's fragment manager and are removed with the view
        // lifecycle; the second ResultListener argument, 0 or 1, tells the two result keys apart.
        fragmentManager.setFragmentResultListener(
            "rep_device_dialog_dismiss", resultLifecycleOwner, ResultListener(this, 0)
        )
        val resultLifecycleOwner2 = viewLifecycleOwner
        fragmentManager.setFragmentResultListener("share_dialog_dismiss", resultLifecycleOwner2, ResultListener(this, 1))
        // Only a restored state with the flag set reopens the dialog, and a first launch has a
        // null bundle.
        if (bundle != null && bundle.getBoolean("isShowShareDialog", false)) {
            showShareDialog()
        }
    }

    fun getPlaceName(): String {
        val userName = getViewModel().getUserName()
        // Empty and whitespace-only names both count as blank and fall back to the default name
        // string.
        return if (userName.isBlank()) getString(R.string.notification_default_name) else userName
    }

    fun getViewModel(): GeofencingViewModel {
        return viewModelLazy.value
    }

    fun updateTabsEnabled(disabled: Boolean, shareUiState: ShareUiState) {
        // Tabs follow only `disabled`, but swiping also stops during selection mode or loading;
        // for example, disabled false with isLoading true leaves the tabs tappable at full alpha
        // while the pager ignores swipes.
        val swipeEnabled = !disabled && !shareUiState.isSelectionMode && !shareUiState.isLoading
        // Child 0 of the TabLayout is taken as the strip holding one view per tab, and the cast
        // throws if it is not a LinearLayout.
        val tabStrip = binding!!.mTabs.getChildAt(0) as LinearLayout
        for (child in tabStrip) {
            child.isEnabled = !disabled
            child.alpha = if (!disabled) 1.0f else 0.4f
        }
        binding!!.mPager.isUserInputEnabled = swipeEnabled
    }

    fun showShareDialog() {
        val string = getString(R.string.geofencing_share_request_message, getPlaceName())
        val builder = AlertDialogBuilder(requireContext())
        builder.setMessage(string)
        builder.setNegativeButton(R.string.dialog_button_cancel, null)
        // Only the positive button opens share location, and the negative button just closes the
        // dialog.
        builder.setPositiveButton(R.string.geofencing_share_request_button) { _, _ -> openShareLocation() }
        // The dialog is kept in the field so it can be saved, reopened and dismissed with the
        // view.
        shareDialog = builder.create()
        shareDialog!!.show()
    }

    fun updateMenu() {
        val showBottomMenu = getViewModel().accountState.value.showBottomMenu
        val menu = binding!!.mDividerLayout.getMenu()
        // True only when the bottom menu is shown and status is LoadingState. In that case item
        // R.id.geofencing_menu_delete stays visible but disabled, R.id.geofencing_menu_share is hidden, and R.id.geofencing_menu_deleting is shown.
        // With the bottom menu hidden, all three are hidden.
        val isStopAllShareEnable = showBottomMenu && getViewModel().status.value == LoadingState
        menu.findItem(R.id.geofencing_menu_delete)?.setVisible(showBottomMenu)
        menu.findItem(R.id.geofencing_menu_delete)?.setEnabled(!isStopAllShareEnable)
        menu.findItem(R.id.geofencing_menu_share)?.setVisible(!isStopAllShareEnable && showBottomMenu)
        menu.findItem(R.id.geofencing_menu_deleting)?.setVisible(isStopAllShareEnable)
        binding!!.mFloatingLayout.setVisibility(if (showBottomMenu) View.VISIBLE else View.GONE)
        // When the bottom menu is shown, the rest of the work is handed to a global layout
        // listener on the divider layout and the fixed padding below is skipped.
        if (showBottomMenu) {
            val dividerLayout = binding!!.mDividerLayout
            dividerLayout.getViewTreeObserver().addOnGlobalLayoutListener(ViewLayoutListener(dividerLayout, this, 1))
            return
        }
        // With the bottom menu hidden, the list uses a fixed bottom padding, which is written into
        // listBottomPadding from a coroutine in the view model's scope.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.geofencing_list_bottom_padding)
        val viewModel = getViewModel()
        viewModel.viewModelScope.launch(
            block = { viewModel.listBottomPadding.value = dimensionPixelSize }
        )
    }

    fun updateCountLabel() {
        val count = getViewModel().accountState.value.count
        // The count serves both as the quantity that picks the plural form and as the number
        // formatted into it.
        val pluralString = resources.getQuantityString(R.plurals.geofencing_selected_count, count, count)
        // The selected count is shown only while busy, and otherwise the plain subtitle is shown.
        binding!!.mSubtitle.setText(if (getViewModel().isBusy()) pluralString else getString(R.string.geofencing_subtitle))
    }
    /**
     * A representative device was chosen (its dialog was dismissed) while the share request was
     * waiting for one: the share dialog is asked again.
     */
    fun handlePendingResult() {
        showShareDialog()
    }
}
