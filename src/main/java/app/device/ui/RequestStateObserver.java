/*
 * Kotlin observable delegate for RequestState whose type code picks which ObservableField a change
 * is mirrored into. The constructor that takes a type starts at FALSE, while the Boolean-first
 * constructor starts at the given value and fixes type 2.
 */
package app.device.ui;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class RequestStateObserver extends ObservableProperty<Object> {
	public final int type;
	public final RequestState requestState;

	public RequestStateObserver(RequestState requestState, int type) {
		super(Boolean.FALSE);
		this.type = type;
		switch (type) {
			case 1:
				this.requestState = requestState;
				break;
			default:
				this.requestState = requestState;
				break;
		}
	}

	public RequestStateObserver(Boolean initialValue, RequestState requestState) {
		super(initialValue);
		this.type = 2;
		this.requestState = requestState;
	}

	// Type 0 mirrors into requestingState, 1 into requestSuccessState, anything else into valueState.
	@Override
	public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
		// Types 0 and 1 cast the new value to Boolean, so writing any other type through them
		// throws ClassCastException.
		switch (type) {
			case 0:
				this.requestState.requestingState.set((Boolean) newValue);
				return;
			case 1:
				this.requestState.requestSuccessState.set((Boolean) newValue);
				return;
			default:
				this.requestState.valueState.set(newValue);
				return;
		}
	}
}
