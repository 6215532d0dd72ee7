/*
 * Keeps the suspended state of LeftBehindAlertManagerImpl.setTagState between resumptions: the
 * name, key, flag and owner fields. invokeSuspend stores the resumed value, sets the sign bit of
 * label and calls setTagState again with null and false arguments and this object.
 */
package app.find.sync;

import continuation.ContinuationImpl;

/**
 * Continuation for {@link LeftBehindAlertManagerImpl#setTagState}.
 */
public final class SyncFlowContinuation extends ContinuationImpl {

  public LeftBehindAlertManagerImpl owner;
  public String name;
  public String key;
  public boolean flag;
  public Object result;
  public final LeftBehindAlertManagerImpl outer;
  public int label;

  public SyncFlowContinuation(LeftBehindAlertManagerImpl syncManager,
    ContinuationImpl continuation) {
    super(continuation);
    outer = syncManager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return outer.setTagState(null, null, false, this);
  }
}
