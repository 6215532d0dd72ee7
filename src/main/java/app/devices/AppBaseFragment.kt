package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType

/**
 * Base of the Devices tab page (DeviceListFragment): names the tab's list type and inflates the
 * page (layout fragment_device_list, a list of rows) into [binding], which lives from onCreateView
 * to onDestroyView.
 */
abstract class AppBaseFragment : Fragment() {

    abstract fun getListType(): ListType

    private var pageBinding: DeviceListPageBinding? = null

    val binding: DeviceListPageBinding
        get() = pageBinding ?: throw IllegalStateException("binding used outside the view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = DeviceListPageBinding.inflate(inflater, container)
        pageBinding = page
        return page.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageBinding = null
    }
}

/** The views of the Devices tab page (layout fragment_device_list). */
class DeviceListPageBinding(val root: View, val recyclerView: RecyclerView) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): DeviceListPageBinding {
            val root = inflater.inflate(R.layout.fragment_device_list, container, false)
            return DeviceListPageBinding(root, root.findViewById<RecyclerView>(R.id.recycler_view)!!)
        }
    }
}
