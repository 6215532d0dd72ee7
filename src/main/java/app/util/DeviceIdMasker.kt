package app.util

/**
 * Masks identifiers, tokens and coordinates before they are written to the log. The app names
 * this helper under several spellings (privacy.DeviceIdMasker, masking.DeviceIdMasker, ...);
 * this is the one they point at.
 */
object DeviceIdMasker {

    /** Whether log values are masked at all; callers read it before building log text. */
    @JvmField
    var enabled: Boolean = true

    /**
     * Keeps the first and last two characters of [value] and stars the rest; with [default] set
     * (tokens, account ids) nothing of the value is kept.
     */
    @JvmStatic
    @JvmOverloads
    fun mask(value: String?, default: Boolean = false): String {
        if (value == null) return "null"
        if (!enabled || value.isEmpty()) return value
        if (default || value.length <= 4) return "*".repeat(value.length)
        return value.take(2) + "*".repeat(value.length - 4) + value.takeLast(2)
    }

    /** A coordinate keeps its integer degrees only. */
    @JvmStatic
    fun mask(value: Double): String = maskCoordinate(value)

    @JvmStatic
    fun maskCoordinate(value: Double): String {
        if (!enabled) return value.toString()
        val text = value.toString()
        val dot = text.indexOf('.')
        return if (dot < 0) text else text.substring(0, dot + 1) + "*".repeat(text.length - dot - 1)
    }

    /** A coordinate held as text ("37.5665") keeps its integer degrees only. */
    @JvmStatic
    fun maskCoordinate(value: String?): String {
        if (value == null) return "null"
        val dot = value.indexOf('.')
        return if (!enabled || dot < 0) value else value.substring(0, dot + 1) + "*".repeat(value.length - dot - 1)
    }
}

/** The same masking as [DeviceIdMasker.mask], for string templates. */
fun String?.mask(default: Boolean = false): String = DeviceIdMasker.mask(this, default)
