package com.samsung.android.app.find.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.find.R
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import app.find.history.HiltHostFragment
import app.find.history.TabPagerAdapter
import app.log.Logger2

/**
 * History screen with tabs for location check history and other history.
 */
class HistoryFragment : HiltHostFragment() {

    var subBinding: TabPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logInfo("HistoryFragment", "onCreate", ">> HIT <<")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here; the !! uses in
        // onViewCreated throw if reached after this.
        subBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater2 = LayoutInflater.from(requireContext())
        // Inflated without attaching, then added to body explicitly on the next line.
        subBinding = DataBindingUtil.inflate(inflater2, R.layout.fragment_history, binding!!.body, false)
        binding!!.body.addView(subBinding!!.root)
        setScrollView(subBinding!!.scrollView, true)

        // List order sets tab order.
        val fragmentTags = listOf(
            "location_check_history",
            "other_history"
        )

        val adapter = TabPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentTags,
            0
        )
        subBinding!!.pager.adapter = adapter

        // attach requires the pager to have an adapter already, so this must follow the assignment
        // above.
        TabLayoutMediator(subBinding!!.tabLayout, subBinding!!.pager) { tab, position ->
            // The tab titles follow fragmentTags.
            tab.setText(if (position == 0) R.string.history_tab_location_check else R.string.history_tab_other)
        }.attach()
    }
}
