package app.device.ui

/**
 * The kind of a place saved in the user's account, as place search lists it: home, work, school,
 * or any other place. Place search orders account places in this order.
 */
enum class AccountPlaceType {
    HOME,
    WORK,
    SCHOOL,
    OTHERS,
}
