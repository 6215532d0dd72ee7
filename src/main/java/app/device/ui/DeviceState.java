/*
 * Holds the per-device UI state: the device id, a sort order and a favorite flag. The constructor
 * seeds order and the temporary favorite from a ManageDeviceModel. The temporary favorite lives in
 * a FavoriteDelegate and is reached only through getTempFavorite and setTempFavorite, which pass
 * the single property reference built in the static block. favoriteState is a separate observable
 * that starts as TRUE.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ManageDeviceModel;

import delegate.FavoriteDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.databinding.ObservableField;

public final class DeviceState {
	public static final KProperty[] $$delegatedProperties;
	public final String deviceId;
	public final ObservableField favoriteState = new ObservableField(Boolean.TRUE);
	public int order = Integer.MAX_VALUE;
	public final FavoriteDelegate tempFavoriteDelegate = new FavoriteDelegate(this);

	static {
		// Built once when the class loads, before any constructor runs, so index 0 is ready when
		// the constructor first writes through the delegate.
		kotlin.jvm.internal.MutablePropertyReference1Impl reference = new kotlin.jvm.internal.MutablePropertyReference1Impl(DeviceState.class, "tempFavorite", "getTempFavorite()Z", 0);
		$$delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(reference)};
	}

	public DeviceState(String deviceId, ManageDeviceModel manageDeviceModel) {
		Intrinsics.checkNotNullParameter(deviceId, "deviceId");
		Intrinsics.checkNotNullParameter(manageDeviceModel, "manageDeviceModel");
		this.deviceId = deviceId;
		this.order = manageDeviceModel.getOrder();
		this.tempFavoriteDelegate.setValue(this, $$delegatedProperties[0],
				Boolean.valueOf(manageDeviceModel.getFavorite()));
	}

	public final boolean getTempFavorite() {
		return ((Boolean) this.tempFavoriteDelegate.getValue(this, $$delegatedProperties[0])).booleanValue();
	}

	public final void setTempFavorite(boolean tempFavorite) {
		this.tempFavoriteDelegate.setValue(this, $$delegatedProperties[0], Boolean.valueOf(tempFavorite));
	}
}
