package app.geofencing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.geofence.NotificationType

/**
 * The rows of a GeofencingMainListFragment: each arrive/leave notification's place and when it
 * notifies, with its check box in the selection mode; a tap hands the row to [onClick], a long
 * press to [onLongClick] (PlaceActionHandler). (The decompiled list adapter is absent from the
 * tree.)
 */
class GeofencePlaceAdapter(val onClick: (PlaceItem) -> Unit, val onLongClick: (PlaceItem) -> Unit) :
    ListAdapter<PlaceItem, GeofencePlaceAdapter.Holder>(DIFF) {

    /** The rows show their check boxes (the host's selection mode). */
    var selectionMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.geofencing_place_name)!!
        val type: TextView = view.findViewById<TextView>(R.id.geofencing_place_type)!!
        val check: CheckBox = view.findViewById<CheckBox>(R.id.geofencing_place_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_geofencing_place, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.geofenceModel.placeName
        holder.type.setText(
            when (item.geofenceModel.notiType) {
                NotificationType.ENTER -> R.string.geofencing_type_enter
                NotificationType.EXIT -> R.string.geofencing_type_exit
                NotificationType.ALL -> R.string.geofencing_type_all
            }
        )
        holder.check.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holder.check.isChecked = item.isChecked
        val entry = ListItemState(selectionMode, item)
        holder.itemView.setOnClickListener(PlaceClickListener(onClick, entry, 0))
        holder.itemView.setOnLongClickListener(PlaceLongClickListener(onLongClick, entry))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PlaceItem>() {
            override fun areItemsTheSame(oldItem: PlaceItem, newItem: PlaceItem) = oldItem.placeId == newItem.placeId

            override fun areContentsTheSame(oldItem: PlaceItem, newItem: PlaceItem) = oldItem == newItem
        }
    }
}
