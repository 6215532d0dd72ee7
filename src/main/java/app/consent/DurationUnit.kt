package app.consent

/** How long a location share lasts, as PeopleSharingViewModel.addDuration reads it. */
enum class DurationUnit {
    HOUR,
    DAY,
    INDEFINITELY,
}
