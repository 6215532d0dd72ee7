/*
 * Holds three observable values for a request: whether it is running, whether it succeeded, and an
 * optional Boolean value. Each is backed by a RequestStateObserver delegate whose afterChange
 * copies every write into the matching ObservableField. The property references in
 * $$delegatedProperties are indexed 0 for requesting, 1 for requestSuccess and 2 for value.
 */
package app.device.ui;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import androidx.databinding.ObservableField;

public final class RequestState {
	public static final KProperty[] $$delegatedProperties;
	public final ObservableField requestSuccessState;
	public final RequestStateObserver requestingObserver;
	public final ObservableField requestingState = new ObservableField(Boolean.FALSE);
	public final RequestStateObserver valueObserver;
	public final ObservableField valueState;

	static {
		kotlin.jvm.internal.MutablePropertyReference1Impl reference = new kotlin.jvm.internal.MutablePropertyReference1Impl(RequestState.class, "requesting", "getRequesting()Z", 0);
		$$delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(reference),
				kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(RequestState.class, "requestSuccess", "getRequestSuccess()Z", 0)),
				kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(RequestState.class, "value", "getValue()Ljava/lang/Object;", 0))};
	}

	public RequestState(Boolean bool) {
		Boolean initialSuccess = Boolean.TRUE;
		ObservableField mutableStateValue = new ObservableField(initialSuccess);
		this.requestSuccessState = mutableStateValue;
		this.requestingObserver = new RequestStateObserver(this, 0);
		ReadWriteProperty requestSuccessObserver = new RequestStateObserver(this, 1);
		// valueState must be assigned before setValue runs just below, because the value
		// observer's afterChange writes into it and would hit a null field otherwise.
		this.valueState = new ObservableField();
		this.valueObserver = new RequestStateObserver(bool, this);
		setValue(bool);
		setRequesting(false);
		// Pushes TRUE through the success observer, which starts at FALSE, so requestSuccessState
		// ends up TRUE.
		requestSuccessObserver.setValue(this, $$delegatedProperties[1], initialSuccess);
	}

	public final void setRequesting(boolean requesting) {
		this.requestingObserver.setValue(this, $$delegatedProperties[0], Boolean.valueOf(requesting));
	}

	public final void setValue(Boolean bool) {
		this.valueObserver.setValue(this, $$delegatedProperties[2], bool);
	}
}
