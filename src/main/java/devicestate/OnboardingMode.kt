package devicestate

/** What the start screen does once the splash is over, as SplashViewModel decides it. */
enum class OnboardingMode {
    /** Not decided yet. */
    NONE,
    /** First run (or another account): the whole onboarding wizard. */
    ONBOARDING,
    /** Onboarding is done but the notify-time notice is still due. */
    NOTIFY,
    /** Nothing left to show: the main screen stays. */
    MAIN,
}
