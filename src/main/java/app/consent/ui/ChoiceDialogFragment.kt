/*
 * Builds an alert dialog from a custom layout with a header text, a footer text and one inflated
 * button per entry in buttons, each wired to that entry's onClick. headerText, footerText and
 * buttons are read only inside onCreateDialog, so they must be set before the dialog is created.
 * onCreateDialog also creates binding, which onCreateView returns as the fragment's view and
 * onDestroyView clears. Once the buttons are inflated, the widest one decides whether they stack
 * vertically or share one row split by text width, with thin dividers between them.
 */
package app.consent.ui

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SeslProgressBar
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.ui.binding.BaseTwoTextBinding
import app.ui.binding.ScaledTextBinding
import com.samsung.android.app.find.R
import java.util.ArrayList
import java.util.LinkedHashMap

open class ChoiceDialogFragment : DialogFragment() {
    // ---------------------------------------------------------------------
    // Data
    // ---------------------------------------------------------------------

    var headerText: String? = null

    /**
     * Shown in firstTextView, and null leaves it empty. A null headerText leaves secondTextView as
     * the layout defines it.
     */
    var footerText: String? = null

    val buttons = ArrayList<ButtonConfig>()

    // ---------------------------------------------------------------------
    // UI
    // ---------------------------------------------------------------------

    var binding: BaseTwoTextBinding? = null

    /**
     * Keyed by button text, so two entries with the same text keep only the later view here,
     * though both buttons are still shown.
     */
    val buttonViews = LinkedHashMap<String, View>()

    // ---------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding?.root ?: throw NullPointerException()

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ScaledTextBinding(LayoutInflater.from(requireContext()).inflate(R.layout.dialog_choice, null))

        // Header / footer
        headerText?.let { binding!!.secondTextView.text = it }
        binding!!.firstTextView.text = footerText ?: ""

        val builder = AlertDialogBuilder(requireContext())
        builder.setView(binding!!.root)

        val dialog = builder.create()

        dialog.initializeViewTreeOwners()

        val inflater = LayoutInflater.from(requireContext())

        // Inflate buttons
        val buttonViewList = buttons.map { item ->
            val buttonView = inflater.inflate(
                R.layout.item_consent,
                binding!!.contentLayout,
                false
            )

            // The item view was inflated with contentLayout as parent but not attached, so it gets
            // matching layout params now and is added only later, once the orientation is known.
            val button = buttonView.findViewById<AppCompatButton>(R.id.button)!!
            val progress = buttonView.findViewById<SeslProgressBar>(R.id.progressbar)

            // Text and font size, with the font scale capped at 1.3
            button.text = item.text

            val context = button.context
            // Divides out density and the user font scale to get a base size, then reapplies the
            // scale capped at 1.3. Example: 42 px at density 3 and scale 1.5 gives 42 / 4.5 =
            // 9.33, times 1.3 = 12.1 dp, so about 36 px instead of 42. At scale 1.0 it stays 14
            // dp.
            var textSize = button.textSize
            val fontSize = context.resources.configuration.fontScale
            textSize = textSize / (context.resources.displayMetrics.density * fontSize)
            if (fontSize > 1.3f) {
                textSize *= 1.3f
            } else {
                textSize *= fontSize
            }
            // The computed value is applied as dp.
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

            // Click: runs the item's action
            button.setOnClickListener {
                item.onClick.invoke()
            }

            // Track views for later rebuild
            buttonViews[item.text] = buttonView
            buttonView
        }

        // Widest button including its padding and margins
        val dialogContentWidth =
            resources.displayMetrics.widthPixels - binding!!.root.paddingStart - binding!!.root.paddingEnd

        // Largest value of text width plus padding plus margins across all buttons, measured with
        // the text size already set above. With no buttons it stays 0, which picks the horizontal
        // row.
        var requiredWidth = 0
        for (i in 0 until buttonViewList.count()) {
            val button =
                buttonViewList[i].findViewById<AppCompatButton>(R.id.button)!!

            val textWidth = button.paint.measureText(button.text.toString()).toInt()
            val paddingWidth = button.paddingStart + button.paddingEnd
            val marginWidth = when (val layoutParams = button.layoutParams) {
                is ViewGroup.MarginLayoutParams ->
                    layoutParams.marginStart + layoutParams.marginEnd
                else -> 0
            }

            requiredWidth = kotlin.math.max(requiredWidth, textWidth + paddingWidth + marginWidth)
        }

        // Decide vertical vs horizontal
        val needsVertical = requiredWidth > dialogContentWidth * 0.9
        // Buttons stack when the widest one needs more than 90% of the screen width minus the root
        // padding. Example: a 1080 px screen with 48 px padding on each side leaves 984, so the
        // limit is 885.6, and a button needing 900 px forces vertical.
        binding!!.contentLayout.orientation =
            if (needsVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

        // Clear old views then attach new ones
        binding!!.contentLayout.removeAllViews()

        // In a row, each button gets zero width and a weight equal to its text width, so text
        // widths of 100 and 300 split the space 1 to 3. Stacked buttons fill the width.
        buttonViewList.forEachIndexed { index, view ->
            val params: LinearLayout.LayoutParams =
                if (!needsVertical) {
                    // weight based on text width
                    val button =
                        view.findViewById<AppCompatButton>(R.id.button)!!

                    val textWidth = button.paint.measureText(button.text.toString())
                    LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { weight = textWidth }
                } else {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

            view.layoutParams = params
            binding!!.contentLayout.addView(view)

            // If horizontal layout, add divider
            if (!needsVertical && index < buttonViewList.lastIndex) {
                // Dividers go only between buttons, never after the last, so two buttons get one
                // divider. Each is 1 dp wide and inset top and bottom by the marginTop dimension.
                val marginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    resources.displayMetrics
                ).toInt()

                val divider = View(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        marginPx,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        val marginTop = resources.getDimensionPixelSize(R.dimen.marginTop)
                        setMargins(0, marginTop, 0, marginTop)
                    }

                    setBackgroundColor(
                        resources.getColor(
                            R.color.samsung_system_line,
                            null
                        )
                    )
                }
                binding!!.contentLayout.addView(divider)
            }
        }

        return dialog
    }
}
