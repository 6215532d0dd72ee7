package app.devices.manage

import androidx.recyclerview.widget.ItemTouchHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.devicedetail.DiffItemCallback
import app.permission.ActionType
import app.permission.StringDescriptionDelegate
import app.ui.binding.DeviceCardBinding
import com.samsung.android.app.find.R

/**
 * The people list of ManagePeopleFragment: the kind 2 case of the merged ManageListAdapter (its
 * people diff callback, DiffItemCallback kind 10; its row holder; the touch listener that starts a
 * drag from the reorder handle, DragTouchListener kind 2).
 */
@Suppress("UNCHECKED_CAST")
class ManagePeopleAdapter :
    ListAdapter<ManagePeopleUiData, ManagePeopleAdapter.PeopleListViewHolder>(DiffItemCallback(10) as DiffUtil.ItemCallback<ManagePeopleUiData>),
    ItemMoveListener {

    /** Called on a drag move with the two positions; it must be set before the first drag. */
    lateinit var onSwapDataListener: (Int, Int) -> Unit

    /** Called with the row whose reorder handle was touched; it must be set before the first bind. */
    lateinit var onReorderClickListener: (RecyclerView.ViewHolder) -> Unit

    class PeopleListViewHolder(val binding: DeviceCardBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleListViewHolder =
        PeopleListViewHolder(DeviceCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: PeopleListViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setItem(item)
        val reorderHandle = holder.binding.reorderHandle
        // A touch down on the handle starts the drag at once and is consumed.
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
    }

    override fun onItemMoved(recyclerView: RecyclerView, from: Int, to: Int) {
        onSwapDataListener.invoke(from, to)
        notifyItemMoved(from, to)
    }

    override fun onDragStateChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        // The row is highlighted only while dragged; onItemDragEnded clears it.
        if (state == ItemTouchHelper.ACTION_STATE_DRAG) {
            (viewHolder as PeopleListViewHolder).binding.let {
                it.setChecked(true)
                it.root.isSelected = true
            }
        }
    }

    override fun onItemDragEnded(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as PeopleListViewHolder).binding.let {
            it.setChecked(false)
            it.root.isSelected = false
            viewHolder.itemView.elevation = 0.0f
        }
    }
}
