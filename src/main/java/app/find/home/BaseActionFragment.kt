package app.find.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.ScreenUtil
import com.samsung.android.app.find.R

/**
 * Base fragment for action views.
 * 
 * Provides common functionality shared across action fragments.
 */
abstract class BaseActionFragment : Fragment() {
    
    /**
     * Get the action type from the arguments, or an empty string if none is set.
     */
    fun getActionType(): String {
        return arguments?.getString("action_type") ?: ""
    }
    
    /**
     * Apply the large bottom sheet height for action views.
     */
    fun applyLargeLayout(view: View) {
        // The dimen holds a fraction of screen height, read as a float rather than a pixel size.
        val heightPercent = resources.getFloat(R.dimen.bottom_sheet_height_large)
        setViewHeight(view, heightPercent.toDouble())
    }
    
    /**
     * Set view height as percentage of screen height.
     */
    private fun setViewHeight(card: View, sizePercent: Double) {
        val layoutParams = card.layoutParams
        val calculatedHeight = ScreenUtil.getScreenHeight(card, sizePercent)
        // A zero result from ScreenUtil falls back to the baseline_0 dimension so the height is
        // never left at the raw zero.
        layoutParams.height = if (calculatedHeight == 0) {
            resources.getDimensionPixelSize(R.dimen.baseline_0)
        } else {
            calculatedHeight
        }
        // Reassigning layoutParams triggers a relayout; changing the height field alone does not.
        card.layoutParams = layoutParams
    }
    
    /**
     * Apply the space under a screen's description: [heightPercent] of the screen height (the
     * welcome step's find_welcome_description_bottom_margin_location).
     */
    fun applyDescriptionMargin(view: View, heightPercent: Float) {
        setViewHeight(view, heightPercent.toDouble())
    }

    /**
     * Apply the smaller bottom sheet height for confirmation dialogs.
     */
    fun applySmallLayout(view: View) {
        val heightPercent = resources.getFloat(R.dimen.bottom_sheet_height_small)
        setViewHeight(view, heightPercent.toDouble())
    }
    
    /**
     * Navigate to a nested page while preserving the BottomSheet action_type.
     */
    fun NavController.navigateWithAction(
        destinationId: Int,
        extras: Bundle? = null,
    ) {
        val nestedArgs = Bundle(0).apply {
            // Pass the current action type on if it is a known one
            var actionType: String? = null
            val parentActionType = getActionType()

            // Only the FAMILY and DEVICES actions pass on; any other value, including empty,
            // leaves action_type null in the child arguments.
            if (parentActionType.isNotEmpty() && parentActionType == "com.samsung.android.app.find.action.FAMILY") {
                actionType = "com.samsung.android.app.find.action.FAMILY"
            } else if (parentActionType.isNotEmpty() && parentActionType == "com.samsung.android.app.find.action.DEVICES") {
                actionType = "com.samsung.android.app.find.action.DEVICES"
            }
            putString("action_type", actionType)
            // Defaults to false when extras is null or lacks the key.
            putBoolean("parent_agreement", extras?.getBoolean("parent_agreement") ?: false)
        }

        // Check the graph if the action is not found on the current destination
        val action = currentDestination?.getAction(destinationId)
            ?: graph.getAction(destinationId)
        
        // An id unknown to both the current destination and the graph is ignored without
        // navigating or throwing.
        if (action != null) {
            val currentDest = currentDestination
            // Skip navigation when already at the action's destination
            if (currentDest == null || currentDest.id != action.destinationId) {
                navigate(destinationId, nestedArgs)
            }
        }
    }
    
}
