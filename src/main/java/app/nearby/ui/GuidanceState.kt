package app.nearby.ui

/**
 * What the UWB finder view's guidance text says (absent from the tree; names from the view's
 * updateGuidanceText, order from NearbyEventSwitchMap's five ordinals, which the view's `when`
 * follows): the distance, move around to find it, a rough direction (point the phone around),
 * it's here, and ranging paused (UWB stops while the device rings).
 */
enum class GuidanceState {
    Distance,
    MoveAround,
    Directional,
    ItsHere,
    Disabled
}
