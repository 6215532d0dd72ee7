package app.permission

/**
 * The haptic patterns the search-nearby screens play through [HapticVibrator]: a detection tick,
 * a forward-detection tick, a failed-search buzz and the bounce while a tag rings.
 */
enum class HapticEffect {
    DETECTION,
    FORWARD_DETECTION,
    SEARCHING_FAIL,
    RING_BOUNCE,
}
