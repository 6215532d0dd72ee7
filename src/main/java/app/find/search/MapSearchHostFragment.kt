/*
 * Hosts the map search flow: the view is inflated from its binding, and once it exists the nested
 * NavHostFragment is given the map search navigation graph along with this fragment's own
 * arguments.
 */
package app.find.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.find.ui2.BaseToolbarFragment
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.FragmentMapSearchHostBinding

class MapSearchHostFragment : BaseToolbarFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentMapSearchHostBinding.inflate(inflater).root

    /**
     * The graph is set only after the view exists, because the child NavHostFragment is looked up
     * by its container id in childFragmentManager. Passing arguments hands this fragment's
     * arguments to the graph's start destination.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController.also { navController ->
                navController.setGraph(
                    navController.navInflater.inflate(
                        R.xml.map_search_nav_graph
                    ),
                    arguments
                )
            }
    }
}
