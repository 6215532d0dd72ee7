/*
 * A RecyclerView list adapter that serves five list modes, chosen once by whichever constructor
 * runs and kept in kind. Every override branches on that value. Construction fixes the diff
 * callback, the view model and a listener object, which later branches cast back to the exact type
 * that constructor accepted. onCreateViewHolder inflates the binding for the mode and
 * onBindViewHolder fills it and attaches a ReorderTouchListener. The ItemMoveListener callbacks
 * forward each move to the view model or to onSwapDataListener before calling notifyItemMoved, and
 * switch the drag highlight on and off.
 */
package app.devices.manage

import accessibility.AccessibilityActionType
import app.permission.StringDescriptionDelegate
import app.adapter.DelegatingAdapter
import compat.ViewCompatStore
import databinding.DeviceListItemBinding
import databinding.ItemListItemBinding
import databinding.PeopleListItemBinding
import databinding.ReorderListItemBinding
import app.find.compat.MultiTypeDelegate
import diff.DiffItemCallback
import app.nearby.ui.DispatchLambda
import app.location.MultiTypeHandler
import holder.DeviceHolder
import listener.ManageClickListener
import app.device.ui.ManageDeviceUiData

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

/**
 * Implementing ItemMoveListener lets a drag source report moves and drag state through
 * onItemMoved, onDragStateChanged and onItemDragEnded.
 */
class ManageListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>, ItemMoveListener {

    /**
     * Invoked only from the else branch of onItemMoved, which is kind 2. It must be assigned
     * before the first move in that mode, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var onSwapDataListener: (Int, Int) -> Unit

    /**
     * Read only when binding kind 2 rows, so it must be set before the first bind in that mode.
     */
    lateinit var onReorderClickListener: DispatchLambda

    // 0: device list, 1: item list, 2: people list, 3: reorder devices, 4: reorder items
    private val kind: Int
    /**
     * Held as Any and cast per branch to the view model type its constructor took. The kind 2
     * constructor leaves it null, and no kind 2 branch reads it.
     */
    private var viewModel:Any? = null
    /**
     * Like viewModel, this is cast per branch to the listener type its constructor took, and it
     * stays null for kind 2.
     */
    private var listener:Any? = null

    /**
     * Holds one shared callback per mode, and each constructor hands its own instance to
     * ListAdapter. The kind 2 constructor takes a caller-supplied AsyncDifferConfig instead.
     */
    companion object {
        @JvmField val DEVICE_DIFF_CALLBACK = DiffItemCallback(8)
        @JvmField val ITEM_DIFF_CALLBACK = DiffItemCallback(9)
        @JvmField val PEOPLE_DIFF_CALLBACK = DiffItemCallback(10)
        @JvmField val REORDER_DEVICE_DIFF_CALLBACK = DiffItemCallback(11)
        @JvmField val REORDER_ITEM_DIFF_CALLBACK = DiffItemCallback(12)
    }

    /**
     * This constructor and the kind 0 one both take ManageDataViewModel, so overload resolution
     * picks between them by the listener's static type. A DelegatingAdapter gives kind 1 and a
     * MultiTypeHandler gives kind 0.
     */
    constructor(vm: ManageDataViewModel, listener: DelegatingAdapter) : super(ITEM_DIFF_CALLBACK){
        this.kind = 1
        this.viewModel = vm
        this.listener = listener
    }
    constructor(vm: ReorderItemViewModel, listener: DeviceHolder) : super(REORDER_ITEM_DIFF_CALLBACK){
        this.kind = 4
        this.viewModel = vm
        this.listener = listener
    }

    constructor(vm: ReorderDeviceViewModel, listener: MultiTypeDelegate) : super(REORDER_DEVICE_DIFF_CALLBACK){
        this.kind = 3
        this.viewModel = vm
        this.listener = listener
    }

    /**
     * Kind 2 stores no view model or listener. Its drag and move behaviour depends entirely on the
     * two lateinit lambdas.
     */
    constructor(config: AsyncDifferConfig<Any>) : super(config){
        this.kind = 2
    }

    constructor(vm: ManageDataViewModel, listener: MultiTypeHandler) : super(DEVICE_DIFF_CALLBACK){
        this.kind = 0
        this.viewModel = vm
        this.listener = listener
    }

    /**
     * Derives IDs from the hashCode of an identifier string, so equal identifiers always give
     * equal IDs. Kinds 1 and 2 fall through to the base adapter, whose default returns
     * RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        when(kind){
            0 -> {
                // For example, two rows whose deviceModel.deviceId strings are equal get the same
                // Long ID, because the hashCode Int is widened unchanged.
                return currentList[position].let { item ->
                        (item as ManageDeviceUiData).deviceModel.deviceId.hashCode().toLong()}
            }
            3 -> {
                return currentList[position].let { item ->
                    (item as PeopleUiModel).userId.hashCode().toLong()
                }
            }
            4 -> {
                return currentList[position].let { item ->
                    (item as PeopleUiModel).userId.hashCode().toLong()
                }
            }
            else->{
                return super.getItemId(position)
            }
        }
    }

    /**
     * Every branch rewrites all bound state and listeners on each call, because recycled holders
     * still carry the previous row's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(kind){
            0->{
                (holder as DeviceListViewHolder).also {
                    val viewModel = viewModel as ManageDataViewModel
                    val onClickListener = listener as MultiTypeHandler
                    // The row comes from devicesFlow.value, not from currentList, so that list
                    // must have more than position elements.
                    val item = viewModel.devicesFlow.value[position]
                    it.binding.item = item
                    val reorderHandle = it.binding.reorderHandle
                    // The mode number is passed along so that ReorderTouchListener receives the
                    // same listener, holder and mode that this branch uses.
                    reorderHandle.setOnTouchListener(ReorderTouchListener(onClickListener, it, 0))
                    // Attaches a long-click accessibility description built from a string resource
                    // to the handle. The other branches that add a delegate use the same resource.
                    ViewCompatStore.setAccessibilityDelegate(
                        reorderHandle,
                        StringDescriptionDelegate(AccessibilityActionType.LONG_CLICK, reorderHandle, 2131887197)
                    )
                    val name = it.binding.name
                    // The current device is shown by its type instead of its model name
                    name.text = if (item.isMyDevice) {
                        when (item.deviceModel.deviceType) {
                            DeviceType.PHONE -> name.context.getString(2131887182)
                            DeviceType.TAB -> name.context.getString(2131887186)
                            else -> name.context.getString(2131887180)
                        }
                    } else {
                        item.deviceModel.modelName
                    }
                    val checkBox = it.binding.checkBox
                    // The box is checked only when visibility.checked is exactly true, so a null
                    // or false value leaves it cleared.
                    checkBox.isChecked = item.settings.visibility.checked == true
                    // This must run after name.text is set above. For a current phone, both the
                    // label and the checkbox description read the phone-type string.
                    checkBox.contentDescription = it.binding.name.text
                    // Each bind creates a new click listener that captures this holder, the view
                    // model and the current item.
                    it.binding.layout.setOnClickListener(ManageClickListener(it, viewModel, item, 1))
                }
            }
            1->{
                (holder as ItemListViewHolder).also {
                    val viewModel = viewModel as ManageDataViewModel
                    val onClickListener = listener as DelegatingAdapter
                    // Like kind 0, this reads from a view model flow (manageFlow) rather than
                    // currentList.
                    val item = viewModel.manageFlow.value[position]
                    // The layout receives the view model as well as the row, unlike the other
                    // modes.
                    it.binding.vm = viewModel
                    it.binding.item = item
                    it.binding.reorderHandle.setOnTouchListener(ReorderTouchListener(onClickListener, it, 1))
                }
            }
            2->{
                (holder as PeopleListViewHolder).also {
                    // Reading the lateinit property here throws if it was never assigned before
                    // binding in kind 2.
                    val onReorderClickListener = onReorderClickListener
                    // Kind 2 rows must be ManagePeopleUiModel instances, because any other element
                    // type fails this cast.
                    val item = currentList[position] as ManagePeopleUiModel
                    it.binding.item = item
                    val reorderHandle = it.binding.reorderHandle
                    reorderHandle.setOnTouchListener(ReorderTouchListener(onReorderClickListener, it, 2))
                    ViewCompatStore.setAccessibilityDelegate(
                        reorderHandle,
                        StringDescriptionDelegate(AccessibilityActionType.LONG_CLICK, reorderHandle, 2131887197)
                    )
                }
            }
            3->{
                (holder as ReorderDeviceViewHolder).also {
                    // Kind 3 rows are cast to PeopleUiModel, and the touch listener goes on the
                    // whole contentView rather than on a separate handle.
                    val item = currentList[position] as PeopleUiModel
                    val onClickListener = listener as MultiTypeDelegate
                    it.binding.item = item
                    val contentView = it.binding.contentView
                    // Because the whole content view takes touches in this mode, the accessibility
                    // delegate is also placed on contentView.
                    contentView.setOnTouchListener(ReorderTouchListener(onClickListener, it, 3))
                    ViewCompatStore.setAccessibilityDelegate(
                        contentView,
                        StringDescriptionDelegate(AccessibilityActionType.LONG_CLICK, contentView, 2131887197)
                    )
                }
            }
            else->{
                (holder as ReorderItemViewHolder).also {
                    // Kind 4 rows are cast to PeopleUiModel as well, but only the reorder handle
                    // receives touches and no accessibility delegate is added.
                    val item = currentList[position] as PeopleUiModel
                    val onClickListener = listener as DeviceHolder
                    it.binding.item = item
                    it.binding.reorderHandle.setOnTouchListener(ReorderTouchListener(onClickListener, it, 4))
                }
            }
        }
    }

    /**
     * viewType is ignored. Since kind never changes, every holder this adapter creates has the
     * same class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                DeviceListViewHolder(
                    DeviceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            1 -> {
                ItemListViewHolder(
                    ItemListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            2 -> {
                PeopleListViewHolder(
                    PeopleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            // Kinds 3 and 4 inflate the same ReorderListItemBinding and differ only in the holder
            // class that wraps it.
            3 -> {
                ReorderDeviceViewHolder(
                    ReorderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> {
                ReorderItemViewHolder(
                    ReorderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    /**
     * Each branch updates the backing data first and then calls notifyItemMoved. This way the next
     * bind, which reads that data, matches the animated positions.
     */
    override fun onItemMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int){
        when(kind){
            0 -> {
                val viewModel = viewModel as ManageDataViewModel
                viewModel.swapDeviceData(fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            1->{
                val viewModel = viewModel as ManageDataViewModel
                viewModel.swapItemData(fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            3->{
                // Only kind 3 checks its bounds here. With itemCount 5, a toPosition of 5 returns
                // without swapping or notifying, while other modes pass positions through
                // unchecked.
                if (fromPosition < 0 || fromPosition >= itemCount || toPosition < 0 || toPosition >= itemCount) return
                val viewModel = viewModel as ReorderDeviceViewModel
                viewModel.swapDeviceData(fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            4->{
                val viewModel = viewModel as ReorderItemViewModel
                viewModel.swapItemData(fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
            else->{
                // The else branch covers kind 2, where the owner supplies the swap through
                // onSwapDataListener.
                onSwapDataListener.invoke(fromPosition, toPosition)
                notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

    /**
     * Only an actionState of 2 does anything. For any other value the cast is skipped, so a null
     * viewHolder is dereferenced only in that state.
     */
    override fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when(kind){
            0->{
                if (actionState == 2) {
                    (viewHolder as DeviceListViewHolder).binding.let {
                        // The checked flag and the selected layout set here stay in place until
                        // onItemDragEnded clears them for the same holder.
                        it.checked = true
                        it.layout.isSelected = true
                    }
                }
            }
            1->{
                if (actionState == 2) {
                    (viewHolder as ItemListViewHolder).binding.let {
                        it.checked = true
                        it.itemLayout.isSelected = true
                    }
                }
            }
            2->{
                if (actionState == 2) {
                    (viewHolder as PeopleListViewHolder).binding.let {
                        it.checked = true
                        it.contentLayout.isSelected = true
                    }
                }
            }
            3->{
                if (actionState == 2) {
                    (viewHolder as ReorderDeviceViewHolder).binding.let {
                        // The reorder modes mark the drag with highlighted and rootLayout, where
                        // the list modes use checked and a mode-specific layout.
                        it.highlighted = true
                        it.rootLayout.isSelected = true
                    }
                }
            }
            else->{
                if (actionState == 2) {
                    (viewHolder as ReorderItemViewHolder).binding.let {
                        it.highlighted = true
                        it.rootLayout.isSelected = true
                    }
                }
            }
        }
    }

    /**
     * Undoes what onDragStateChanged set for the same mode, so a recycled holder does not keep the
     * drag look.
     */
    override fun onItemDragEnded(viewHolder: RecyclerView.ViewHolder) {
        when(kind){
            0->{
                (viewHolder as DeviceListViewHolder).binding.let {
                    it.checked = false
                    it.layout.isSelected = false
                    // Puts the row's elevation back to 0, whatever value it had during the drag.
                    viewHolder.itemView.setElevation(0.0f)
                }
            }
            1->{
                (viewHolder as ItemListViewHolder).binding.let {
                    it.checked = false
                    it.itemLayout.isSelected = false
                    viewHolder.itemView.setElevation(0.0f)
                }
            }
            2->{
                (viewHolder as PeopleListViewHolder).binding.let {
                    it.checked = false
                    it.contentLayout.isSelected = false
                    viewHolder.itemView.setElevation(0.0f)
                }
            }
            3->{
                (viewHolder as ReorderDeviceViewHolder).binding.let {
                    it.highlighted = false
                    it.rootLayout.isSelected = false
                    viewHolder.itemView.setElevation(0.0f)
                }
            }
            else->{
                (viewHolder as ReorderItemViewHolder).binding.let {
                    // As in the other branches, this clears the flag set at drag start and then
                    // flattens the elevation.
                    it.highlighted = false
                    it.rootLayout.isSelected = false
                    viewHolder.itemView.setElevation(0.0f)
                }
            }
        }

    }
}
