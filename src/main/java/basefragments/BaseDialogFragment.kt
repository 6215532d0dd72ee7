package basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListType

/**
 * Base of a list page of the main sheet (the Items tab, app.find.items.ItemsFragment through its
 * Hilt base): names the tab's [listType] and inflates the page (a coach card above the list) into
 * [binding], which lives from onCreateView to onDestroyView.
 */
abstract class BaseDialogFragment : Fragment() {

    abstract val listType: ListType

    private var _binding: ListPageBinding? = null

    val binding: ListPageBinding
        get() = _binding ?: throw IllegalStateException("binding used outside the view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = ListPageBinding.inflate(inflater, container)
        _binding = page
        return page.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/** The views of a list page (layout fragment_items_list). */
class ListPageBinding(
    val root: View,
    val layoutCoachContents: View,
    val coachText: TextView,
    val coachButton: Button,
    val recyclerView: RecyclerView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): ListPageBinding {
            val root = inflater.inflate(R.layout.fragment_items_list, container, false)
            return ListPageBinding(
                root,
                root.findViewById<View>(R.id.items_coach_contents)!!,
                root.findViewById<TextView>(R.id.items_coach_text)!!,
                root.findViewById<Button>(R.id.items_coach_button)!!,
                root.findViewById<RecyclerView>(R.id.recycler_view)!!
            )
        }
    }
}
