/*
 * Abstract base with no members, extended by ShareError.
 */
package app.device.ui;

public abstract class UiState {
}
