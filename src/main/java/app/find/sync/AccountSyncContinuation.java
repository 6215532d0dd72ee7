package app.find.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for {@link LeftBehindAlertManagerImpl#checkFirmwareFromMetaData}.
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
    // Setting the sign bit tells checkFirmwareFromMetaData this call resumes a suspension rather
    // than starting fresh.
    this.label |= Integer.MIN_VALUE;
    // Arguments are null because checkFirmwareFromMetaData restores its state from this
    // continuation.
    return owner.checkFirmwareFromMetaData(null, this);
  }
}
