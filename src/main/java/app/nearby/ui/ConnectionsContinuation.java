/*
 * Holds the saved state of a suspended ConnectionsActivity.pollCondition call. On resume it stores
 * the result, sets the sign bit of suspendState and calls pollCondition again with itself, so that
 * call can continue from the saved label and fields.
 */
package app.nearby.ui;

import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity;
import coroutines.ContinuationImpl;
import functions.CameraChangeListener;

public final class ConnectionsContinuation extends ContinuationImpl {
  public final ConnectionsActivity activity;
  public CameraChangeListener pendingState;
  public String pendingKey;
  public Object result;
  public int index;
  public int suspendState;

  public ConnectionsContinuation(ConnectionsActivity connectionsActivity, ContinuationImpl continuation) {
    super(continuation);
    this.activity = connectionsActivity;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // mark as resumed so the suspend function continues from its saved state
    this.suspendState |= Integer.MIN_VALUE;
    return ConnectionsActivity.pollCondition(this.activity, null, this);
  }
}
