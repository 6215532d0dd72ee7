package app.account2

/**
 * Category of a place saved in the account's profile (the profile provider's "category" column).
 * An unknown value has no category; callers treat it as OTHERS.
 */
enum class PlaceCategory(val value: Int) {
    OTHERS(0),
    HOME(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): PlaceCategory? = entries.firstOrNull { it.value == value }
    }
}
