/*
 * Shows ListItem entries in a RecyclerView, with two row kinds chosen by the item's placeType.
 * LOCATION items get a SecondaryViewHolder bound with the toggle and click handlers, and every
 * other type gets a PrimaryViewHolder bound with the add-click callback. The view type is the
 * ItemType ordinal, so creation and binding branch the same way. The three lateinit listeners must
 * be assigned before the first bind.
 */
package ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.devicedetail.DiffItemCallback
import app.find.lba.AddItem
import app.find.lba.ItemType
import app.find.lba.LeftBehindClickHandler
import app.find.lba.ListItem
import app.find.lba.OnLocationToggleListener
import app.find.lba.PlaceItem
import app.ui.binding.IconRowBinding
import app.ui.binding.ItemSafePlaceLocationBinding
import com.samsung.android.app.find.R

class SafePlaceAdapter(diffCallback: DiffUtil.ItemCallback<ListItem>) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        @Suppress("UNCHECKED_CAST")
        val diffCallback = DiffItemCallback(28) as DiffUtil.ItemCallback<ListItem>
    }

    /**
     * Each listener is read only in onBindViewHolder, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onAddItemClickListener: () -> Unit
    lateinit var onLocationItemClickListener: LeftBehindClickHandler
    lateinit var onLocationItemToggleListener: OnLocationToggleListener

    /**
     * Ids come from the item's hashCode, so two equal items share an id, and an item whose hash
     * changes gets a new id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    /**
     * For example, a LOCATION item yields ItemType.LOCATION.ordinal, which onCreateViewHolder
     * matches; any other ordinal takes the add-row branch.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).placeType.ordinal

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ItemType.LOCATION.ordinal -> {
            val layoutInflater = LayoutInflater.from(parent.getContext())
            val adapterBinder = DataBindingUtil.inflate<ItemSafePlaceLocationBinding>(layoutInflater, R.layout.item_safe_place_location, parent, false)
            SecondaryViewHolder(adapterBinder)
        }

        else -> {
            val layoutInflater = LayoutInflater.from(parent.getContext())
            val adapterBinder = DataBindingUtil.inflate<IconRowBinding>(layoutInflater, R.layout.item_safe_place_add, parent, false)
            PrimaryViewHolder(adapterBinder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        when (item.placeType) {
            ItemType.LOCATION -> (holder as SecondaryViewHolder).bind(
                item as PlaceItem,
                onLocationItemToggleListener,
                onLocationItemClickListener,
                position
            )

            else -> (holder as PrimaryViewHolder).bind(item as AddItem, onAddItemClickListener)
        }
    }
}
