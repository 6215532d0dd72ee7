package app.deviceshare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.PeopleItemBinding
import app.ui.binding.SwitchItemBinding2
import app.device.detail.DetailActionHandler
import app.diff.DiffCallbacks
import app.find.dispatch.ProviderSwitch

class DeviceShareAdapter(config: androidx.recyclerview.widget.b_2<DeviceShareItem>) :
    ListAdapter<DeviceShareItem, DeviceShareHolder>(config) {
    lateinit var onPeopleItemClickListener : DetailActionHandler
    lateinit var onAddItemClickListener : ProviderSwitch
    lateinit var onLocationItemClickListener : DetailActionHandler

    override fun getItemId(position: Int): Long {
        // Ids come from the item hash, so two equal items share an id and a changed item gets a
        // new one.
        return getItem(position).hashCode().toLong()
    }

    /**
     * The view type is the kind ordinal; onCreateViewHolder maps it back, sending any unmatched
     * kind to the people layout.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).kind.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceShareHolder {
        return when(viewType) {
            DeviceShareKind.AddItem.ordinal -> AddItemHolder(ImageLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
            DeviceShareKind.LocationItem.ordinal -> LocationHolder(SwitchItemBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false))
            else -> PeopleHolder(PeopleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: DeviceShareHolder, position: Int) {
        val item = getItem(position)
        when(getItem(position).kind) {
            DeviceShareKind.AddItem -> (holder as AddItemHolder).apply {
                val listener = onAddItemClickListener
                binding.container.setOnClickListener { listener() }
                binding.g()
            }
            DeviceShareKind.LocationItem -> (holder as LocationHolder).apply {
                item as DeviceShareItem.LocationItem
                onLocationItemClickListener.let {
                    // The switch is set only when it differs from the item state, so rebinding
                    // does not toggle it needlessly; a null state shows as off.
                    if(item.state != binding.switchItem.switchButton.isChecked) {
                        binding.setChecked(item.state ?: false)
                    }
                    binding.container.isEnabled = item.enabled
                    binding.switchItem.setProgressing(item.isProgressing)
                    binding.switchItem.isEnabled = item.enabled

                    // The listener is replaced on each bind so it holds the item at this position,
                    // not one from a recycled holder.
                    binding.switchItem.switchButton.setOnCheckedChangeListener(LocationSwitchListener(item, binding.switchItem, holder, it))
                    binding.g()
                }
            }
            else -> (holder as PeopleHolder).apply {
                item as DeviceShareItem.PeopleItem
                val listener = onPeopleItemClickListener
                binding.container.setOnClickListener { listener(item) }
                binding.setPerson(item.person)
                binding.g()
            }
        }
    }

    fun updateLocationProgress(progressing: Boolean) {
        // Only the first location item is updated; with none in the list nothing happens.
        currentList.indexOfFirst { it is DeviceShareItem.LocationItem}.takeIf { it != -1 }?.let {
            (this.currentList[it] as DeviceShareItem.LocationItem).isProgressing = progressing
            // The item is changed in place, so a diff would see no change; this refresh is what
            // redraws it.
            notifyItemRangeChanged(it, 1)
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = DiffCallbacks(23)
    }
}
