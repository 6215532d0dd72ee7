package permission

import android.content.Intent
import app.dispatch.SeSessionBuilder

/**
 * Stand-in for the social permission helper of the maker's mobile-service SDK, which is not
 * served. Without the SDK no permission is pending, so nothing is requested.
 */
class SocialPermissionChecker(val session: SeSessionBuilder, val kind: Int) {
    fun isPermissionNeeded(): Boolean = false

    fun request(): Intent? = null
}
