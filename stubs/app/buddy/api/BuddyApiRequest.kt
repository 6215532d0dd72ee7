package app.buddy.api

/** Stand-in for one app request of the maker's mobile-service buddy SDK (not served). */
class BuddyApiRequest {
    var appId: String? = null
    var userId: String? = null
    var packageName: String? = null
}
