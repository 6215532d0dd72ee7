package share

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel

/** A person in the item detail's share list (people == null for a row that names nobody). */
data class SharePeopleItem(val people: PeopleUiModel?)

/**
 * The item detail's share list: one row a person the item is shared with. A tap on a row goes to
 * onItemClick; handler is told after each list change.
 */
class ShareAdapter(diff: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diff) {
    var onItemClick: (Any?) -> Unit = {}
    var handler: (() -> Unit)? = null

    /** Starts with an empty list. */
    fun initialize() {
        submitList(emptyList())
    }

    override fun onCurrentListChanged(previousList: MutableList<Any>, currentList: MutableList<Any>) {
        handler?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = (item as? SharePeopleItem)?.people?.displayName ?: ""
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as? SharePeopleItem)?.people?.userId?.let { it == (newItem as? SharePeopleItem)?.people?.userId } ?: (oldItem == newItem)

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
