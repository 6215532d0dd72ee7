package app.consent

/**
 * The share durations the share dialog offers (its three radio options), in the order the dialog's texts and the
 * analytics value (the ordinal) rely on; each says how PeopleSharingViewModel computes the expire time.
 */
enum class ShareTimeValue(val unit: DurationUnit) {
    ONE_HOUR(DurationUnit.HOUR),
    ONE_DAY(DurationUnit.DAY),
    INDEFINITELY(DurationUnit.INDEFINITELY),
}
