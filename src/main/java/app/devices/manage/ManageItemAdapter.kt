package app.devices.manage

import androidx.recyclerview.widget.ItemTouchHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.ManageItemUiData
import app.devicedetail.DiffItemCallback
import app.ui.binding.AbstractCheckItemBindingImpl
import com.samsung.android.app.find.R

/**
 * The item list of ManageDataFragment: the kind 1 case of the merged ManageListAdapter (its item
 * diff callback, DiffItemCallback kind 9; its row, AbstractCheckItemBindingImpl in HeaderViewHolder, whose
 * click toggles the item's box; the touch listener that starts a drag from the reorder handle,
 * DragTouchListener kind 1). Rows bind from the view model's manageFlow, which the submitted list
 * copies.
 */
@Suppress("UNCHECKED_CAST")
class ManageItemAdapter(private val viewModel: ManageDataViewModel) :
    ListAdapter<ManageItemUiData, HeaderViewHolder>(DiffItemCallback(9) as DiffUtil.ItemCallback<ManageItemUiData>),
    ItemMoveListener {

    /** Called with the row whose reorder handle was touched; it must be set before the first bind. */
    lateinit var onReorderClickListener: (RecyclerView.ViewHolder) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(AbstractCheckItemBindingImpl(LayoutInflater.from(parent.context).inflate(R.layout.layout_manage_item, parent, false)))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val binding = holder.binding
        binding.viewModel = viewModel
        binding.device = viewModel.manageFlow.value[position]
        binding.invalidateAll()
        binding.actionIcon.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onReorderClickListener(holder)
                true
            } else {
                false
            }
        }
    }

    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int) {
        viewModel.swapItemData(from, to)
        notifyItemMoved(from, to)
    }

    override fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        if (state == ItemTouchHelper.ACTION_STATE_DRAG) {
            (viewHolder as HeaderViewHolder).binding.let {
                it.setChecked(true)
                it.layout.isSelected = true
            }
        }
    }

    override fun onItemDragEnded(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as HeaderViewHolder).binding.let {
            it.setChecked(false)
            it.layout.isSelected = false
            viewHolder.itemView.elevation = 0.0f
        }
    }
}
