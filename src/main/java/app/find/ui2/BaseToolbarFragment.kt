/*
 * Base fragment that, once its view exists, copies the toolbar's title onto the hosting activity's
 * title.
 */
package app.find.ui2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.devicedetail.NavigationHandler
import com.samsung.android.app.find.R

public open class BaseToolbarFragment : Fragment() {

    val navigationHandler = NavigationHandler(this, 8)

    fun F(value: Int): Unit {

    }

    public override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        requireActivity()
        // A nullable cast lets layouts without a view of id toolbar skip the title copy.
        val toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar?
        if (toolbar != null) {
            requireActivity().setTitle(toolbar.getTitle())
        }
    }
}
