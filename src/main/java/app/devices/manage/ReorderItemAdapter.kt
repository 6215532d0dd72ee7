/*
 * Shows people rows that the user can drag into a new order. submitData takes the view model's
 * item rows, and their people drive the diff and the row count. Each bind reads its row from the
 * view model's items at the same position. A touch down on a row's handle goes to the caller's
 * callback. Each move swaps the entries in the view model before the adapter animates it, and the
 * drag callbacks highlight the dragged row, then clear it when it drops.
 */
package app.devices.manage

import androidx.recyclerview.widget.ItemTouchHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.ManageItemUiData
import app.devicedetail.DiffItemCallback
import app.permission.ActionType
import app.permission.StringDescriptionDelegate
import app.ui.binding.PeopleItemBaseBindingImpl
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import com.samsung.android.app.find.R

/**
 * The list of ReorderItemFragment: the kind 4 case of the merged ManageListAdapter (its people diff
 * callback, DiffItemCallback kind 12; its row, PeopleItemBaseBindingImpl (layout_reorder_item) in
 * DeviceViewHolder; the touch listener that starts a drag from the reorder handle, DragTouchListener
 * kind 4, here [onReorderClickListener]). Rows bind from the view model's items, which a drag
 * swaps in place; the submitted list holds their people.
 */
@Suppress("UNCHECKED_CAST")
class ReorderItemAdapter(
    private val viewModel: ReorderItemViewModel,
    private val onReorderClickListener: (RecyclerView.ViewHolder) -> Unit,
) : ListAdapter<PeopleUiModel, DeviceViewHolder>(DiffItemCallback(12) as DiffUtil.ItemCallback<PeopleUiModel>),
    ItemMoveListener {

    /**
     * Only each row's people are submitted, so the diff compares PeopleUiModel values rather than
     * the item rows.
     */
    fun submitData(items: List<ManageItemUiData>) = submitList(items.map { it.peopleUiModel })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(DataBindingUtil.inflate<PeopleItemBaseBindingImpl>(LayoutInflater.from(parent.context), R.layout.layout_reorder_item, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The row is read from the view model's items rather than getItem, so those items must
        // match the submitted list in order and hold at least as many entries, since the submitted
        // list sets the row count.
        holder.binding.setPeople(viewModel.items.value[position].peopleUiModel)
        val reorderHandle = holder.binding.badgeView
        reorderHandle.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onReorderClickListener(holder)
                true
            } else {
                false
            }
        }
        ViewCompat.setAccessibilityDelegate(reorderHandle, StringDescriptionDelegate(ActionType.LONG_CLICK, reorderHandle, R.string.manage_list_reorder_action))
    }

    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int) {
        viewModel.swapItemData(from, to)
        notifyItemMoved(from, to)
    }

    override fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        if (state == ItemTouchHelper.ACTION_STATE_DRAG) {
            (viewHolder as DeviceViewHolder).binding.let {
                it.setHighlighted(true)
                it.rootLayout.isSelected = true
            }
        }
    }

    override fun onItemDragEnded(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as DeviceViewHolder).binding.let {
            it.setHighlighted(false)
            it.rootLayout.isSelected = false
            // Resets the row's elevation so that the view, once reused for another row, is not
            // left raised.
            viewHolder.itemView.elevation = 0.0f
        }
    }
}
