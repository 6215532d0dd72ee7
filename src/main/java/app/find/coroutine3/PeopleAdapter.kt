package app.find.coroutine3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.device.ui.PeopleStateHolder
import app.device.ui.PeopleUiData
import app.ui.DeviceViewUtils
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.PeopleListType

/**
 * The People tab's list (written for PeopleFragment, which sets the delegates and submits the
 * people with their first and last rows marked). A row shows the person's name and sharing
 * state; tapping it selects the person (select, as the row bindings call it) and opens the row's
 * actions: refresh, navigate, add a place and more. The delegates are the fragment's handlers:
 * peopleDelegate focuses the map on the person, selectionDelegate records the selection, and the
 * four actions go to headerDelegate (refresh), familyDelegate (navigate), connectionDelegate
 * (add a place) and shareDelegate (more), as the grid binding routes its callbacks 2, 1, 3 and 4.
 * The geofencing action (add a place) shows only where geofencing is supported.
 */
class PeopleAdapter(val isGeofencingSupported: Boolean) :
    ListAdapter<PeopleUiData, PeopleAdapter.PersonHolder>(DIFF) {

    var scrollToTopEnabled: () -> Any? = { false }
    var expandedItems: () -> Any? = {}
    var peopleDelegate: (PeopleUiData) -> Any? = {}
    var selectionDelegate: (PeopleUiData?) -> Any? = {}
    var headerDelegate: (PeopleUiData) -> Any? = {}
    var familyDelegate: (PeopleUiData) -> Any? = {}
    var connectionDelegate: (PeopleUiData) -> Any? = {}
    var shareDelegate: (PeopleUiData) -> Any? = {}

    /** The user id of the expanded (selected) row, or null when none is. */
    var selectedUserId: String? = null
        private set

    /** Selects the person (null clears the selection); a second tap on the selected row closes it. */
    fun select(item: PeopleUiData?) {
        val previous = selectedUserId
        val target = if (item == null || item.userId == previous) null else item
        selectedUserId = target?.userId
        selectionDelegate(target)
        if (target != null) peopleDelegate(target)
        for (i in 0 until itemCount) {
            val id = getItem(i).userId
            if (id == previous || id == selectedUserId) notifyItemChanged(i)
        }
    }

    /** Rebinds every row, so that the "updated ... ago" times shown are current. */
    fun refreshTimer() {
        if (itemCount > 0) notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonHolder =
        PersonHolder(LayoutInflater.from(parent.context).inflate(R.layout.people_tab_row, parent, false))

    override fun onBindViewHolder(holder: PersonHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.displayName
        holder.watch(item.state) { showState(holder, item) }
        holder.itemView.setOnClickListener { select(item) }
        val expanded = item.userId == selectedUserId
        holder.actions.visibility = if (expanded) View.VISIBLE else View.GONE
        // Refresh and navigate need a shared location; add a place needs geofencing.
        val receiver = item.isShareReceiver()
        holder.refresh.visibility = if (receiver) View.VISIBLE else View.GONE
        holder.navigate.visibility = if (receiver) View.VISIBLE else View.GONE
        holder.addPlace.visibility = if (isGeofencingSupported) View.VISIBLE else View.GONE
        holder.refresh.setOnClickListener { headerDelegate(item) }
        holder.navigate.setOnClickListener { familyDelegate(item) }
        holder.addPlace.setOnClickListener { connectionDelegate(item) }
        holder.more.setOnClickListener { shareDelegate(item) }
    }

    /** The row's status and time, from the person's state. */
    private fun showState(holder: PersonHolder, item: PeopleUiData) {
        holder.status.text = statusText(holder.itemView, item)
        DeviceViewUtils.setTimeAgoText(holder.time, item.state.timestampState.get() as String?, item.state.addressState.get() as String?)
        holder.time.visibility = if (holder.time.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** The sharing state line, as the person row binding words it. */
    private fun statusText(view: View, item: PeopleUiData): String {
        val context = view.context
        val state = item.state
        val address = state.addressState.get() as String?
        val place = state.placeNameState.get() as String?
        if (item.isShareReceiver()) {
            return when {
                state.requestingLocationState.get() == true -> context.getString(R.string.status_requesting_location)
                address.isNullOrBlank() -> context.getString(R.string.share_status_offline)
                place.isNullOrBlank() -> address
                else -> address + " " + context.getString(R.string.at) + " " + place
            }
        }
        val name = item.displayName.ifBlank { context.getString(R.string.someone) }
        val sendShare = item.shareInfo.sendShare
        return when {
            (sendShare != null && sendShare.accepted == 1) || item.obtaZoType == "family_owner" -> context.getString(R.string.share_accepted)
            sendShare != null -> context.getString(R.string.share_sent_succinct_sharee, name)
            item.obtaZoType == "family_owner_send" -> context.getString(R.string.share_sent_succinct_sharer, name)
            item.listType == PeopleListType.FAMILY -> context.getString(R.string.no_location_shared)
            else -> ""
        }
    }

    class PersonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.people_row_name)!!
        val status: TextView = view.findViewById<TextView>(R.id.people_row_status)!!
        val time: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.people_row_time)!!
        val actions: View = view.findViewById<View>(R.id.people_row_actions)!!
        val refresh: View = view.findViewById<View>(R.id.people_row_refresh)!!
        val navigate: View = view.findViewById<View>(R.id.people_row_navigate)!!
        val addPlace: View = view.findViewById<View>(R.id.people_row_add_place)!!
        val more: View = view.findViewById<View>(R.id.people_row_more)!!
        private var fields: List<ObservableField<*>> = emptyList()
        private var show: () -> Unit = {}
        private val changed = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { itemView.post { show() } }
        }

        /** Shows the state now and again on each change of it (on the main thread), as the row binding did; a rebound holder leaves the previous person's state. */
        fun watch(state: PeopleStateHolder, show: () -> Unit) {
            fields.forEach { it.removeOnPropertyChangedCallback(changed) }
            fields = listOf(state.addressState, state.placeNameState, state.requestingLocationState, state.timestampState)
            fields.forEach { it.addOnPropertyChangedCallback(changed) }
            this.show = show
            show()
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<PeopleUiData>() {
            override fun areItemsTheSame(oldItem: PeopleUiData, newItem: PeopleUiData) = oldItem.userId == newItem.userId
            override fun areContentsTheSame(oldItem: PeopleUiData, newItem: PeopleUiData) = oldItem == newItem
        }
    }
}
