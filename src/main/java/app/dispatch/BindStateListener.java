/*
 * Receives each bind-state transition with the old and new values and the display name.
 */
package app.dispatch;

public interface BindStateListener {
	void onBindStateChanged(int oldState, int newState, String displayName);
}
