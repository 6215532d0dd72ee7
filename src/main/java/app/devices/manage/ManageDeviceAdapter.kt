package app.devices.manage

import androidx.recyclerview.widget.ItemTouchHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.ManageDeviceUiData
import app.devicedetail.DiffItemCallback
import app.permission.ActionType
import app.permission.StringDescriptionDelegate
import app.ui.binding.ItemDeviceDetailBinding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.DeviceType

/**
 * The device list of ManageDataFragment: the kind 0 case of the merged ManageListAdapter (its
 * device diff callback, DiffItemCallback kind 8; its row, ItemDeviceDetailBinding in
 * DetailViewHolder; the touch listener that starts a drag from the reorder handle,
 * DragTouchListener kind 0). Rows bind from the view model's devicesFlow, which the submitted list
 * copies.
 */
@Suppress("UNCHECKED_CAST")
class ManageDeviceAdapter(private val viewModel: ManageDataViewModel) :
    ListAdapter<ManageDeviceUiData, DetailViewHolder>(DiffItemCallback(8) as DiffUtil.ItemCallback<ManageDeviceUiData>),
    ItemMoveListener {

    /** Called with the row whose reorder handle was touched; it must be set before the first bind. */
    lateinit var onReorderClickListener: (RecyclerView.ViewHolder) -> Unit

    override fun getItemId(position: Int): Long = getItem(position).deviceModel.deviceId.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder =
        DetailViewHolder(ItemDeviceDetailBinding(LayoutInflater.from(parent.context).inflate(R.layout.layout_manage_item_item, parent, false)))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val binding = holder.binding
        val item = viewModel.devicesFlow.value[position]
        binding.device = item
        binding.invalidateAll()
        val reorderHandle = holder.itemView.requireViewById<View>(R.id.manage_item_reorder_handle)
        reorderHandle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onReorderClickListener(holder)
                true
            } else {
                false
            }
        }
        ViewCompat.setAccessibilityDelegate(
            reorderHandle,
            StringDescriptionDelegate(ActionType.LONG_CLICK, reorderHandle, R.string.manage_list_reorder_action)
        )
        val name = binding.title
        // The current device is shown by its type instead of its model name
        name.text = if (item.isCurrent) {
            when (item.deviceModel.deviceType) {
                DeviceType.PHONE -> name.context.getString(R.string.manage_this_phone)
                DeviceType.TAB -> name.context.getString(R.string.manage_this_tablet)
                else -> name.context.getString(R.string.manage_this_device)
            }
        } else {
            item.deviceModel.modelName
        }
        val checkBox = binding.checkBox
        checkBox.isChecked = item.deviceState.favoriteState.get() == true
        checkBox.contentDescription = name.text
        binding.layout.setOnClickListener {
            viewModel.toggleDevice(item)
            checkBox.isChecked = item.deviceState.favoriteState.get() == true
        }
    }

    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int) {
        viewModel.swapDeviceData(from, to)
        notifyItemMoved(from, to)
    }

    override fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        // The row is highlighted only while dragged; onItemDragEnded clears it.
        if (state == ItemTouchHelper.ACTION_STATE_DRAG) {
            (viewHolder as DetailViewHolder).binding.let {
                it.setChecked(true)
                it.layout.isSelected = true
            }
        }
    }

    override fun onItemDragEnded(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DetailViewHolder).binding.let {
            it.setChecked(false)
            it.layout.isSelected = false
            viewHolder.itemView.elevation = 0.0f
        }
    }
}
