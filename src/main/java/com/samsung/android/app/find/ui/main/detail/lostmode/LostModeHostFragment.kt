package com.samsung.android.app.find.ui.main.detail.lostmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.find.ui2.BaseToolbarFragment
import com.samsung.android.app.find.R

/**
 * The lost-mode screens of a device, opened from the device detail with its arguments
 * (device_id, device_type): a child NavHostFragment runs device_detail_nav_graph, whose screens
 * get those arguments.
 */
class LostModeHostFragment : BaseToolbarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lost_mode_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = (childFragmentManager.findFragmentById(R.id.lost_mode_nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.device_detail_nav_graph)
        // The lock screens open the graph at their own screen.
        val start = arguments?.getInt(START_DESTINATION) ?: 0
        if (start != 0) graph.setStartDestination(start)
        navController.setGraph(graph, arguments)
    }

    companion object {
        /** The argument naming the screen the graph starts at (the guide when absent). */
        const val START_DESTINATION = "start_destination"
    }
}
