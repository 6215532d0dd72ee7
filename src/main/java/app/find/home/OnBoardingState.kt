package app.find.home

/**
 * Where the welcome step leads (WelcomeViewModel.getOnBoardingState, read by
 * WelcomeFragmentCoroutine): sign in first ([NoState]), the account service's error ([UserError]),
 * the location-information step ([LocationError]), the permission step ([PermissionRequired]), the
 * main screen ([Done]) or the welcome's own setup ([Ready]).
 */
sealed class OnBoardingState {
    object NoState : OnBoardingState()
    object Ready : OnBoardingState()
    object LocationError : OnBoardingState()
    object PermissionRequired : OnBoardingState()
    object Done : OnBoardingState()
    data class UserError(val message: String) : OnBoardingState()

    override fun toString(): String = this::class.simpleName ?: "OnBoardingState"
}
