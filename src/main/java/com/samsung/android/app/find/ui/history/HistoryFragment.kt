package com.samsung.android.app.find.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.TabPagerBinding
import app.find.history.HiltHostFragment
import app.find.history.TabPagerAdapter
import app.log.Logger2

/**
 * History screen with tabs for location check history and other history.
 */
class HistoryFragment : HiltHostFragment() {

    var binding: TabPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.logInfo("HistoryFragment", "onCreate", ">> HIT <<")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here; the !! uses in
        // onViewCreated throw if reached after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inflater2 = LayoutInflater.from(requireContext())
        // Inflated without attaching, then added to body explicitly on the next line.
        binding = TabPagerBinding.inflate(inflater2, rootBinding!!.body, false)
        rootBinding!!.body.addView(binding!!.root)
        nestedScrollAttach(binding!!.scroll, true)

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
        binding!!.pager.adapter = adapter

        // attach requires the pager to have an adapter already, so this must follow the assignment
        // above.
        TabLayoutMediator(binding!!.tabLayout, binding!!.pager, androidx.fragment.app.G_2(this, 23)).attach()
    }
}
