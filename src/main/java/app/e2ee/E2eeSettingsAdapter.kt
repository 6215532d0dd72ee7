/*
 * Feeds a RecyclerView on the e2ee settings screen with two kinds of row: offline-find rows
 * carrying an e2ee switch, and tag rows bound through the device settings view model. Items are
 * diffed by DIFF_CALLBACK and get stable ids from their keys. submitList prepares each list before
 * handing it to ListAdapter by flagging only the last item as selected and rebuilding viewTypes.
 * Switch toggles reach the fragment through ToggleCheckListener, together with the row's holder,
 * item and position.
 */
package app.e2ee

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.devicedetail.DiffItemCallback as ItemDiffCallback
import app.device.ui.OfflineFindUiData
import app.device.ui.TagE2EeUiData
import app.device.ui.UiData
import app.permission.WindowUtils
import app.allowdevice.ToggleCheckListener
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment

class E2eeSettingsAdapter(
    private val viewModel: DeviceSettingsViewModel,
    private val listener: E2eeSettingsFragment,
) : ListAdapter<UiData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = ItemDiffCallback(17) as DiffUtil.ItemCallback<UiData>
    }

    private val LIST_ITEM_FIRST = 3
    private val TYPE_EMPTY = 0
    private val TYPE_TAG = 1
    private val viewTypes = ArrayList<Int>()

    init {
        setHasStableIds(true)
    }

    /**
     * Derived from the hash of each item's key, as setHasStableIds(true) requires.
     */
    override fun getItemId(position: Int): Long = getItem(position).getKey().hashCode().toLong()

    /**
     * Only OfflineFindUiData maps to TYPE_EMPTY and every other item becomes TYPE_TAG, so the
     * throwing branch below is reached only for any other viewType value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is OfflineFindUiData -> TYPE_EMPTY
            else -> TYPE_TAG
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_EMPTY -> {
            E2eeEmptyViewHolder.from(parent)
        }

        TYPE_TAG -> {
            E2eeDeviceViewHolder.from(parent)
        }


        else -> {
            throw Exception("Not supported type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is E2eeEmptyViewHolder -> {
                val item = getItem(position) as OfflineFindUiData
                holder.binding.switchItem.setSwitchChecked(item.e2eeState)
                holder.binding.progressing = !item.isRequestCompleted
                holder.binding.deviceName = item.deviceModel.modelName
                holder.binding.switchItem.apply {

                    // The current device needs offline finding on and its request completed, and
                    // any other device must also be connected. For example, a connected
                    // non-current device with offline finding on but a pending request stays
                    // disabled.
                    val disabled = when (item.isCurrent) {
                        true -> {
                            (item.offlineFindingState && item.isRequestCompleted).not()
                        }

                        else -> {
                            ((item.isConnected).not() ||
                            (item.offlineFindingState && item.isRequestCompleted).not()
                            )
                        }
                    }
                    isEnabled = !disabled
                }
                holder.binding.pkiPath = item.pkiPath
                holder.binding.deviceIcon = WindowUtils.getDeviceIconResId(
                    item.deviceModel.deviceType,
                    item.deviceModel.subType,
                    ""
                )
                holder.binding.switchItem.switchButton.setOnCheckedChangeListener(
                    ToggleCheckListener(holder, item, listener, position, 2)
                )
            }

            is E2eeDeviceViewHolder -> {
                // Only the item's tag is passed to the holder.
                val item = getItem(position) as TagE2EeUiData
                holder.bind(viewModel, item.tag)
            }

        }
    }

    /**
     * Mutates the items in place before diffing. viewTypes gets 3 at the first index and 0
     * elsewhere, plus 12 at the last index: three items give [3, 0, 12], and a single item gives
     * [15]. A null list only clears viewTypes.
     */
    override fun submitList(list: List<UiData>?) {
        viewTypes.clear()
        list?.let {
            for ((idx, data) in list.withIndex()) {
                data.isSelected = idx == it.size - 1

                if (idx == 0) {
                    viewTypes.add(LIST_ITEM_FIRST)
                } else {
                    viewTypes.add(0)
                }
                if (idx == it.size - 1) viewTypes[idx] += 12
            }
        }

        super.submitList(list)
    }

}
