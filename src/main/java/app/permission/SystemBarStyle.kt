package app.permission

/**
 * How the status and navigation bar icons are coloured (WindowUtils.setLightSystemBar): DARK and
 * LIGHT force dark or light bars, NONE judges from the theme and the background colour.
 */
enum class SystemBarStyle {
    NONE,
    LIGHT,
    DARK,
}
