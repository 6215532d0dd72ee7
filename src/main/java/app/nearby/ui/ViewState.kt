package app.nearby.ui

/**
 * What the nearby finder shows (absent from the tree): the searching view while searching or after
 * a miss, the found device, the BLE finder's signal, the UWB finder's direction and the approached
 * state. The names are the ones the finder views use.
 */
enum class ViewState {
    Unknown,
    Searching,
    Found,
    NotFound,
    Signal,
    Direction,
    Approached
}
