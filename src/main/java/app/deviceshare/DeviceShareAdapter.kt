/*
 * Adapter for the device-share list, which has three row kinds: an add button, a location-sharing
 * switch and person rows. Each item's ViewType ordinal picks the layout and holder.
 * onBindViewHolder wires the lateinit handlers into each row. The location row gets a fresh
 * LocationSwitchListener on every bind. updateLocationProgress changes the location item in place
 * and rebinds only that row.
 */
package app.deviceshare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.ItemDeviceShareLocationBinding
import app.device.detail.DetailActionHandler
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import app.devicedetail.DiffItemCallback as DiffCallbacks
import com.samsung.android.app.find.R
import app.deviceshare.ListItem as DeviceShareItem
import app.deviceshare.BaseViewHolder as DeviceShareHolder
import app.deviceshare.AddViewHolder as AddItemHolder
// The holders are named after the other row: PeopleViewHolder holds the location switch's binding, LocationViewHolder the person's.
import app.deviceshare.PeopleViewHolder as LocationHolder
import app.deviceshare.LocationViewHolder as PeopleHolder

class DeviceShareAdapter(config: AsyncDifferConfig<DeviceShareItem>) :
    ListAdapter<DeviceShareItem, DeviceShareHolder>(config) {
    /**
     * All three handlers must be assigned before their row kind is first bound, otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var onPeopleItemClickListener : DetailActionHandler
    lateinit var onAddItemClickListener : () -> Any?
    lateinit var onLocationItemClickListener : DetailActionHandler

    /**
     * The id is the item's hashCode widened to Long, so equal items share an id, and so do unequal
     * items whose hashes collide.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).hashCode().toLong()
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder matches on the same ordinals, so
     * the two stay consistent if the enum is reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * Any view type other than ADD or LOCATION falls through to the person layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceShareHolder {
        return when(viewType) {
            ViewType.ADD.ordinal -> AddItemHolder(DataBindingUtil.inflate<ImageLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.item_device_share_add, parent, false))
            ViewType.LOCATION.ordinal -> LocationHolder(DataBindingUtil.inflate<ItemDeviceShareLocationBinding>(
                LayoutInflater.from(parent.context), R.layout.item_device_share_location, parent, false))
            else -> PeopleHolder(DataBindingUtil.inflate<PeopleItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_device_share_people, parent, false))
        }
    }

    override fun onBindViewHolder(holder: DeviceShareHolder, position: Int) {
        val item = getItem(position)
        // The casts below hold only because onCreateViewHolder used the same viewType mapping; a
        // mismatch throws ClassCastException.
        when(getItem(position).viewType) {
            ViewType.ADD -> (holder as AddItemHolder).apply {
                // Copied into a local, so a row keeps the handler it was bound with; a later
                // reassignment reaches only rows bound after it.
                val listener = onAddItemClickListener
                binding.container.setOnClickListener { listener() }
                binding.executePendingBindings()
            }
            ViewType.LOCATION -> (holder as LocationHolder).apply {
                item as LocationItem
                onLocationItemClickListener.let {
                    // The old listener is still attached here, so the switch is only set when it
                    // differs from the item. A null item state is treated as unchecked.
                    if(item.isChecked != binding.switchItem.switchButton.isChecked) {
                        binding.setChecked(item.isChecked ?: false)
                    }
                    binding.root.isEnabled = item.enabled
                    // The spinner follows item.highlighted, which updateLocationProgress sets.
                    binding.switchItem.setProgressing(item.highlighted)
                    binding.switchItem.isEnabled = item.enabled

                    // Replaces the previous listener with one that captures this bind's item and
                    // holder.
                    binding.switchItem.switchButton.setOnCheckedChangeListener(LocationSwitchListener(item, binding.switchItem, holder, it))
                    binding.executePendingBindings()
                }
            }
            else -> (holder as PeopleHolder).apply {
                item as PeopleItem
                val listener = onPeopleItemClickListener
                binding.container.setOnClickListener { listener(item.people) }
                binding.setPeople(item.people)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Sets highlighted on the first LocationItem in place and notifies that single position. For
     * example, a location row at index 1 gives notifyItemRangeChanged(1, 1). With no location row,
     * nothing happens.
     */
    fun updateLocationProgress(progressing: Boolean) {
        currentList.indexOfFirst { it is LocationItem}.takeIf { it != -1 }?.let {
            (this.currentList[it] as LocationItem).highlighted = progressing
            notifyItemRangeChanged(it, 1)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallbacks(23) as androidx.recyclerview.widget.DiffUtil.ItemCallback<DeviceShareItem>
    }
}
