package app.blur

/**
 * Whether the app's blur effect is on: the hidden menu's "blur effect" option (SwitchCheckListener kind 1) sets it,
 * process-wide; it starts off.
 */
object BlurEffectSettings {
    @JvmField
    var enabled: Boolean = false
}
