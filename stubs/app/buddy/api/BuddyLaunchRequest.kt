package app.buddy.api

/** Stand-in for the launch request of the maker's mobile-service buddy SDK (not served). */
class BuddyLaunchRequest(val userId: String, val requests: List<BuddyApiRequest?>)
