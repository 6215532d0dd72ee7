package account

/** Sign-in state of the account, as SAManager publishes it. */
enum class SignInState {
    UNKNOWN,
    SIGNING_IN,
    SIGNED_IN,
    ERROR,
}
