package app.dispatch

/**
 * Stand-in for the session of the maker's mobile-service SDK (not served). BuddyContactFinder only
 * holds a reference to one and calls no member of it.
 */
class SeSessionBuilder
