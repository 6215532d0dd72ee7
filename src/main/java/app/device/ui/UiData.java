/*
 * Subclasses supply getKey. The mutable isSelected is left out of OfflineFindUiData and
 * TagE2EeUiData equality.
 */
package app.device.ui;

public abstract class UiData {
  public boolean isSelected;

  public abstract String getKey();
}
