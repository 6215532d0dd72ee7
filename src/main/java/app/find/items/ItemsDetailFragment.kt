/*
 * Shows one item's detail screen, picked by the device_id argument, and binds it to an
 * ItemsDetailViewModel built by ItemsDetailViewModelFactory with type 0. onCreateView inflates the
 * binding. onViewCreated wires the view model, the LiveData observers and one coroutine per flow
 * in the view lifecycle scope, then sets up the share list adapter and the share-link row.
 * onDestroyView detaches the layout listener. itemsDetailFactory must be set before the view model
 * is first read. A lost-mode click asks the item detail use case for the item's lost mode and
 * opens either the viewer or the guide screen.
 */
package app.find.items

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DetailViewBaseBinding
import app.di3.ItemFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.log.Logger2
import app.sync.BuddyManager
import app.util.DeviceIdMasker as IdMasker
import share.ShareAdapter
import share.SharePeopleItem
import app.find.lba.LeftBehindAlertFragment
import app.permission.FragmentNavigator
import com.samsung.android.app.find.core.model.type.ListType
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import androidx.core.os.bundleOf
import app.milebex.viewer.MileBexGuideFragment
import app.milebex.viewer.MileBexViewerFragment
import app.tagsettings.GetItemDetailUseCase
import com.samsung.android.app.find.domain.model.ItemModel
import com.samsung.android.app.find.R

@AndroidEntryPoint
class ItemsDetailFragment : HiltFragment() {

    // Set by HiltFragment.inject from the fragment component (app.di3.ScopedComponent).
    lateinit var itemsDetailFactory: ItemFactory

    @Inject
    lateinit var preferences: BuddyManager

    lateinit var binding: DetailViewBaseBinding
    lateinit var shareAdapter: ShareAdapter

    /**
     * The factory lambda runs on first access, so itemsDetailFactory and the fragment arguments
     * must already be present; an unset lateinit throws UninitializedPropertyAccessException.
     */
    val viewModel: ItemsDetailViewModel by viewModels {
        ItemsDetailViewModelFactory(0, itemsDetailFactory, deviceId)
    }

    /**
     * Read from the arguments on every access; requireArguments throws IllegalStateException when
     * the fragment has none, and a missing key yields an empty string.
     */
    val deviceId: String
        get() = requireArguments().getString("device_id", "")

    /**
     * Lazy, so onViewCreated adds and onDestroyView removes the same listener instance; a fresh
     * instance would not be removed.
     */
    private val layoutChangeListener by lazy {
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        }
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val socialPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        }

    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("ItemsDetailFragment", "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailViewBaseBinding.inflate(inflater)
        
        binding.progressBar.visibility = View.VISIBLE
        binding.imageView.setOnClickListener { onShareClick() }
        
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.summaryIcon.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onPause() {
        super.onPause()
        Logger2.logDebug("ItemsDetailFragment", "onPause", ">> HIT <<")
    }

    override fun onResume() {
        super.onResume()
        Logger2.logDebug("ItemsDetailFragment", "onResume", ">> HIT <<")
        // Runs on every resume, including a return from a screen opened on top, so the detail is
        // refreshed each time the fragment comes back.
        viewModel.refresh()
    }

    override fun onStart() {
        super.onStart()
        Logger2.logDebug("ItemsDetailFragment", "onStart", ">> HIT <<")
    }

    override fun onStop() {
        super.onStop()
        Logger2.logDebug("ItemsDetailFragment", "onStop", ">> HIT <<")
    }

    private fun onShareClick() {

    }

    private fun onClickCard() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.viewModel = viewModel
        
        // Gives the data-binding layout the view's lifecycle, so LiveData expressions in it update
        // only while the view exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        
        binding.fragmentManager = parentFragmentManager
        
        binding.summaryIcon.setOnClickListener { onClickCard() }
        binding.summaryIcon.addOnLayoutChangeListener(layoutChangeListener)

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again for a new view.
        viewModel.isSharingFlow.observe(viewLifecycleOwner) { isSharing ->
            binding.loadingBar.visibility = if (isSharing) View.VISIBLE else View.GONE
        }
        viewModel.lostModeOnFlow.observe(viewLifecycleOwner) { isLostModeOn ->

        }
        // Compares with true, so a null value is treated as false and the switch listener is
        // cleared.
        viewModel.isNotSharingItemFlow.observe(viewLifecycleOwner) { isNotSharingItemFlow ->
            bindSwitchListener(isNotSharingItemFlow == true)
        }
        viewModel.toastEvents.observe(viewLifecycleOwner) {

        }
        viewModel.isLostModeVisibleFlow.observe(viewLifecycleOwner) { isLostModeVisibleFlow ->
            binding.switchView.visibility = if (isLostModeVisibleFlow) View.VISIBLE else View.GONE

        }
        // Each collector gets its own coroutine because collect suspends until the flow ends; in
        // one coroutine the later collectors would never start. All are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadDetail()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deviceStatusFlow.collect { status ->

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lostModeFlow.collect { isOn ->

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationFlow.collect {

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.peopleListFlow.collect {

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareFlow.collect {

            }
        }
        binding.primarySwitch.switchButton.setOnCheckedChangeListener { _, isChecked -> onPrimarySwitch(isChecked) }
        Logger2.logDebug("ItemsDetailFragment", "initShareList", ">> HIT <<")
        shareAdapter = ShareAdapter(
            ShareAdapter.diffCallback
        )
        shareAdapter.initialize()

        shareAdapter.onItemClick = {
            onShareItemClick(it)
        }

        shareAdapter.handler = { onShareListChanged(shareAdapter) }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = shareAdapter
            // Clearing the pool and dropping the item animator means each rebound row is drawn
            // without a change animation and without reusing old holders.
            recycledViewPool.clear()
            itemAnimator = null
        }
        Logger2.logDebug("ItemsDetailFragment", "initShareLink", ">> HIT <<")
        binding.rowBindingField.title.text = getString(R.string.items_detail_share_link_title)
        binding.rowBindingField.subtitle.text = getString(R.string.items_detail_share_link_summary)
        // A null link value passes null, which updateShareLinkState shows as the off state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareLink.collect { updateShareLinkState(it?.url) }
        }

        viewModel.initLostModeInfo()

        binding.retryButton.setOnClickListener { onRetry() }
        binding.switchView.setOnClickListener { onLostModeClick() }
    }

    /**
     * The lost-mode row (ClickHandler kind 2 of the first commit): while the item's lost mode is on it
     * opens the item's lost-mode viewer, while it is off the guide. Clicks are ignored while the detail loads.
     */
    private fun onLostModeClick() {
        // A click while the detail is loading does nothing; isLoading.value is read once, at click
        // time.
        if (viewModel.isLoading.value) return
        viewLifecycleOwner.lifecycleScope.launch {
            // The item's lost mode as the Find service holds it (the view model keeps its own read private).
            val detail = (itemsDetailFactory.delegate.component.itemDetailUseCaseProvider.get() as GetItemDetailUseCase)(viewModel.deviceId, true)
            val lostMode = (detail.getOrNull() as ItemModel?)?.lostMode
            Logger2.logDebug("ItemsDetailViewModel", "onLostModeClicked", "deviceId: ${IdMasker.mask(viewModel.deviceId, false)}, lostmode: ${lostMode?.enabled}")
            // For example, lostMode.enabled true opens MileBexViewerFragment; false or unknown
            // opens MileBexGuideFragment. Both get the device id under the key deviceId.
            FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, if (lostMode?.enabled == true) MileBexViewerFragment() else MileBexGuideFragment(), bundleOf("deviceId" to viewModel.deviceId), 56)
            AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_LOST_MODE, null, 12)
        }
    }

    private fun onPrimarySwitch(isChecked: Boolean) {

    }

    private fun onSecondarySwitch(isChecked: Boolean) {

    }

    private fun onSwitchContainerClick() {
        // The left behind alert settings of this item (ClickHandler kind 0 of the first commit).
        FragmentNavigator.INSTANCE.showDeviceListDialog(requireActivity().supportFragmentManager, LeftBehindAlertFragment(), deviceId, viewModel.name.value, ListType.Items)
    }

    private fun onShareItemClick(item: Any?) {

    }

    private fun onShareListChanged(adapter: ShareAdapter) {

    }

    private fun onRetry() {

    }

    /**
     * Alpha and colour are reset first because the row is reused across emissions. Blocked wins
     * over everything: alpha 0.4 and the blocked text. Otherwise a non-empty link shows the on
     * text in the on colour, and null or "" shows the off text.
     */
    fun updateShareLinkState(shareLink: String?) {
        binding.rowBindingField.container.alpha = 1.0f
        binding.rowBindingField.subtitle.setTextColor(requireContext().getColor(R.color.items_detail_link_default))
        if (viewModel.isShareLinkBlocked.value) {
            binding.rowBindingField.container.alpha = 0.4f
            binding.rowBindingField.subtitle.text = getString(R.string.items_detail_share_link_blocked)
            return
        }
        if (!shareLink.isNullOrEmpty()) {
            binding.rowBindingField.subtitle.setTextColor(requireContext().getColor(R.color.items_detail_link_on))
            binding.rowBindingField.subtitle.text = getString(R.string.items_detail_share_link_on)
            return
        }
        binding.rowBindingField.subtitle.text = getString(R.string.items_detail_share_link_off)
    }

    private fun setListVisible(visible: Boolean) {

        binding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Runs on every isNotSharingItemFlow emission. The container click is always wired, but the
     * switch listener is set only for a non-shared item and otherwise cleared, so toggling a
     * shared item's switch never reaches onSecondarySwitch.
     */
    private fun bindSwitchListener(isNotSharingItem: Boolean) {
        val switchItem = binding.secondarySwitch
        switchItem.container.setOnClickListener { onSwitchContainerClick() }

        if (isNotSharingItem) {
            switchItem.switchButton.setOnCheckedChangeListener { _, isChecked -> onSecondarySwitch(isChecked) }
        } else {
            switchItem.switchButton.setOnCheckedChangeListener(null)
        }
    }

    fun showSocialPicker() {
        Logger2.logDebug("ItemsDetailFragment", "showSocialPicker", ">> HIT <<")
        // Only SharePeopleItem rows count; an item whose people is null contributes a null user
        // id, which is still passed on.
        val peopleList = viewModel.peopleListFlow.value.filterIsInstance<SharePeopleItem>()
        val userIdList = peopleList.map { it.people?.userId }
        
        userIdList.forEach { userId ->
            Logger2.logDebug("ItemsDetailFragment", "showSocialPicker", "userIdList = " + IdMasker.mask(userId, false))
        }
        
        // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            emitItemsWithOwners(userIdList)
        }
    }

    private suspend fun emitItemsWithOwners(userIds: List<String?>) {

    }
}
