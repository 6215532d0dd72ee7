package app.nearby.ui

/** What the nearby finder is searching: the owner's own device over UWB, or an unknown tag. */
enum class SearchMode {
    OwnerDevice,
    UltraWideBand,
    UnknownTagAlert,
    UnknownTagSearch,
    OtherDevice
}
