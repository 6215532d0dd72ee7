package holder

import androidx.recyclerview.widget.ListAdapter

/**
 * The device detail's share list (the people the device's location is shared with): its list's
 * adapter, to which DeviceDetailEventCollector (kind 0) hands each new share list. The first
 * commit's other callers name it app.share.DetailShareList (ShareListInitializer, which builds it,
 * and DetailResultHandler; both out), so DeviceDetailFragment.detailShareList stays unset for now.
 */
class ListHolder(@JvmField val adapter: ListAdapter<*, *>)
