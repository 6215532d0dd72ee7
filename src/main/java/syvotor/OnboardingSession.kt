package syvotor

import app.log.Logger2

/**
 * The onboarding session of an item picked on the items onboarding screen: it starts before the item
 * onboarding request, and holds when it started.
 */
object OnboardingSession {
    @Volatile
    var startedAt: Long = 0L
        private set

    @JvmStatic
    fun start() {
        startedAt = System.currentTimeMillis()
        Logger2.logInfo("OnboardingSession", "start", "at $startedAt")
    }
}
