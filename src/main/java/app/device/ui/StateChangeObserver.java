/*
 * Kotlin ObservableProperty delegate for PeopleStateHolder. After each assignment, it copies the
 * new value into the holder's matching ObservableField, so observers of those fields see
 * requestingLocation and presence changes.
 */
package app.device.ui;

import kotlin.reflect.KProperty;
import com.samsung.android.app.find.core.model.type.PresenceType;
import kotlin.properties.ObservableProperty;

public final class StateChangeObserver extends ObservableProperty {
  // 0 observes requestingLocation, 1 observes presence
  public final int propertyIndex;
  public final PeopleStateHolder state;

  /**
   * Presence variant: the initial value is the given presence type, and afterChange writes to
   * presenceState.
   */
  public StateChangeObserver(PresenceType presenceType, PeopleStateHolder peopleStateHolder) {
    super(presenceType);
    this.propertyIndex = 1;
    this.state = peopleStateHolder;
  }

  public StateChangeObserver(PeopleStateHolder peopleStateHolder) {
    // Requesting-location variant that starts at false and writes to requestingLocationState.
    super(Boolean.FALSE);
    this.propertyIndex = 0;
    this.state = peopleStateHolder;
  }

  @Override
  public final void afterChange(KProperty property, Object oldValue, Object newValue) {
    switch (this.propertyIndex) {
      case 0: {
        Boolean requesting = (Boolean) newValue;
        this.state.requestingLocationState.set(requesting);
        return;
      }
      default: {
        PresenceType presenceType = (PresenceType) newValue;
        PresenceType oldPresence = (PresenceType) oldValue;
        this.state.presenceState.set(presenceType);
        return;
      }
    }
  }
}
