/*
 * Labelled drop-down built from a spinner layout binding. It forwards spinner selections to one
 * optional listener and exposes selection, title and enabled state. A lambda passed to
 * setViewModel opens the spinner by performing a click on it.
 */
package com.samsung.android.app.find.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import app.ui.binding.SpinnerBaseBinding
import androidx.core.view.ViewCompat as ViewCompatStore
import listener.ViewListener
import app.consent.ui.CheckedItemAdapter
import app.consent.ui.SelectionHolder as SpinnerSelectionListener

class FindDropDownLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    @JvmField val binding: SpinnerBaseBinding =
        SpinnerBaseBinding.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            this,
            true,
        ).apply {
            setViewModel {
                spinner.performClick() }
            // The anonymous listener reads listener at each callback, so a listener set after
            // construction still gets events. When none is set, events are dropped.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    listener?.onItemSelected(parent, view, position, id)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    listener?.onNothingSelected(parent)
                }
            }
        }

    @JvmField var listener: SpinnerSelectionListener? = null
    @JvmField var initialPosition: Int? = null

    override fun setEnabled(enabled: Boolean) {
        binding.apply {
            root.isEnabled = enabled
            label.isEnabled = enabled
            spinner.isEnabled = enabled
            // A disabled spinner is drawn at 40% opacity and an enabled one fully opaque.
            spinner.alpha = if (enabled) 1f else 0.4f
        }
    }

    fun setOnItemSelectedListener(l: SpinnerSelectionListener) {
        this.listener = l
    }

    fun setSelection(position: Int) {
        // Positions outside the adapter range are ignored. With 3 items, a position of 3 or -1
        // changes nothing.
        if (position in 0 until binding.spinner.count) {
            binding.spinner.setSelection(position)
            (binding.spinner.adapter as? CheckedItemAdapter)?.selectedPosition = position
        }
    }

    fun setTitle(title: String) {
        binding.selectedItem = title
    }

    init {
        ViewCompatStore.setAccessibilityDelegate(binding.root, ViewListener(this))
    }
}
