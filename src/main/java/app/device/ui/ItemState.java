/*
 * Per-item counterpart of the device state: it holds the id, a sort order and a temporary favorite
 * flag, with order and the flag seeded from a ManageItemModel when the object is built. The flag
 * is written through a FavoriteDelegate keyed by the property reference from the static block.
 * favoriteState is a separate observable that starts as TRUE.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.items.ManageItemModel;

import delegate.FavoriteDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.databinding.ObservableField;

public final class ItemState {
	public static final KProperty[] $$delegatedProperties;
	public final String deviceId;
	public final ObservableField favoriteState = new ObservableField(Boolean.TRUE);
	public int order = Integer.MAX_VALUE;
	public final FavoriteDelegate tempFavoriteDelegate = new FavoriteDelegate(this);

	static {
		kotlin.jvm.internal.MutablePropertyReference1Impl reference = new kotlin.jvm.internal.MutablePropertyReference1Impl(ItemState.class, "tempFavorite", "getTempFavorite()Z", 0);
		$$delegatedProperties = new KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(reference)};
	}

	public ItemState(String deviceId, ManageItemModel manageItemModel) {
		Intrinsics.checkNotNullParameter(deviceId, "deviceId");
		Intrinsics.checkNotNullParameter(manageItemModel, "manageItemModel");
		this.deviceId = deviceId;
		this.order = manageItemModel.getOrder();
		this.tempFavoriteDelegate.setValue(this, $$delegatedProperties[0],
				Boolean.valueOf(manageItemModel.getFavorite()));
	}
}
