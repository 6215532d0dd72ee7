package onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.log.Logger2

/** Navigation of the onboarding steps. */
object NavigationUtils {
    /**
     * Navigates [navController] to [destinationId] with [args], when the graph holds that
     * destination and it is not the one shown; else only logs, so a second tap does not open the
     * destination twice.
     */
    @JvmStatic
    fun navigateSafely(fragment: Fragment, navController: NavController, destinationId: Int, args: Bundle?) {
        if (navController.currentDestination?.id == destinationId || navController.graph.findNode(destinationId) == null) {
            Logger2.d(fragment.javaClass.simpleName, "navigateSafely", "not navigated: $destinationId")
            return
        }
        navController.navigate(destinationId, args)
    }
}
