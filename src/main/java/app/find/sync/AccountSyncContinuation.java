package app.find.sync;

import continuation.ContinuationImpl;

/**
 * Continuation for {@link LeftBehindAlertManagerImpl#checkFirmware}.
 */
public final class AccountSyncContinuation extends ContinuationImpl {

  public String name;
  public Object result;

  public final LeftBehindAlertManagerImpl owner;
  public int label;

  public AccountSyncContinuation(
    LeftBehindAlertManagerImpl leftBehindAlertManager,
    ContinuationImpl continuation) {
    super(continuation);
    owner = leftBehindAlertManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells checkFirmware this call resumes a suspension rather than starting
    // fresh.
    this.label |= Integer.MIN_VALUE;
    // Arguments are null because checkFirmware restores its state from this continuation.
    return owner.checkFirmware(null, this);
  }
}
