/*
 * Keeps the suspended state of LeftBehindAlertManagerImpl.checkFirmwareForAlert across
 * resumptions. invokeSuspend saves the resumed value, sets label's sign bit and calls
 * checkFirmwareForAlert again with null, false and this object.
 */
package app.find.sync;

import continuation.ContinuationImpl;

/**
 * Continuation for {@link LeftBehindAlertManagerImpl#checkFirmwareForAlert}.
 */
public final class SyncStateContinuation extends ContinuationImpl {

  public LeftBehindAlertManagerImpl owner;
  public String name;
  public boolean flag;
  public Object result;
  public final LeftBehindAlertManagerImpl outer;
  public int label;

  public SyncStateContinuation(LeftBehindAlertManagerImpl manager,
    ContinuationImpl continuation) {
    super(continuation);
    outer = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return outer.checkFirmwareForAlert(null, false, this);
  }
}
