package sharing

import com.samsung.android.app.find.core.model.items.ItemShareModel

/** A person an item is shared with, as a row of the item detail's share list. */
data class SharedPersonItem(val share: ItemShareModel)

/** Orders the share list by when each share was made, the oldest first. */
class SharedPersonComparator : Comparator<SharedPersonItem> {
    override fun compare(a: SharedPersonItem, b: SharedPersonItem): Int = a.share.createdTime.compareTo(b.share.createdTime)
}
