package com.samsung.android.app.find.domain.usecase.settings

/** Which use-of-location page a reader needs: an adult's, a guardian's or a child's. */
enum class CommandManager {
    ADULT,
    GUARDIAN,
    CHILD,
}
