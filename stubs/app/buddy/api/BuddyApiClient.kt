package app.buddy.api

import app.dispatch.SeSessionBuilder

/**
 * Stand-in for the buddy api client of the maker's mobile-service SDK, which is not served.
 * Without the SDK no session connects, so callers never reach it; a call reports result code -1.
 */
class BuddyApiClient(val session: SeSessionBuilder, val resultCode: Int) {
    fun requestAppUpdateAndLaunch(request: BuddyLaunchRequest, callback: (Int) -> Unit) {
        callback(-1)
    }
}
