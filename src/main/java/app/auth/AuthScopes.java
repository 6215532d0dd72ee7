package app.auth;

import com.google.android.gms.common.api.Scope;

import telemetry.SignInOptions;

/** Sign-in constants. */
public abstract class AuthScopes {

  /**
   * Shared sign-in options built once when the class loads.
   */
  public static final SignInOptions SIGN_IN_OPTIONS =
      new SignInOptions(2);

  static {
    // The profile and email scopes are created but not kept.
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
