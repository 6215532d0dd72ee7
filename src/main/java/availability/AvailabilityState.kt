package availability

/** Whether the items' serving app can be used (the availability form of MapSheetController starts at Available). */
enum class AvailabilityState {
    Available,
}
