/*
 * Bundles an item's models for the manage list with an ItemState shared through ItemStateCache,
 * keyed by the item model's device id. As with devices, the first instance built for an id fixes
 * the cached state's starting order and favorite flag. itemState takes no part in equals, hashCode
 * or toString.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.items.ManageItemModel;
import com.samsung.android.app.find.domain.model.ItemModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ManageItemUiData {
	public final ItemModel itemModel;
	public final ItemState itemState;
	public final ManageItemModel manageItemModel;
	public final PeopleUiModel peopleUiModel;

	public ManageItemUiData(ItemModel itemModel, ManageItemModel manageItemModel, PeopleUiModel peopleUiModel) {
		// Only manageItemModel is checked here, but itemModel is dereferenced for its device id
		// below, so it must be non-null too. peopleUiModel may be null.
		Intrinsics.checkNotNullParameter(manageItemModel, "manageItemModel");
		this.itemModel = itemModel;
		this.manageItemModel = manageItemModel;
		this.peopleUiModel = peopleUiModel;
		ItemStateCache itemStateCache = ItemStateCache.INSTANCE;
		String deviceId = itemModel.getDeviceId();
		itemStateCache.getClass();
		Intrinsics.checkNotNullParameter(deviceId, "key");
		ConcurrentHashMap concurrentHashMap = itemStateCache.map;
		// A lost putIfAbsent race returns the state another thread stored, and that state replaces
		// the one just built.
		ItemState cachedState = (ItemState) concurrentHashMap.get(deviceId);
		if (cachedState == null) {
			cachedState = new ItemState(this.itemModel.getDeviceId(), this.manageItemModel);
			ItemState existingState = (ItemState) concurrentHashMap.putIfAbsent(deviceId, cachedState);
			if (existingState != null) {
				cachedState = existingState;
			}
		}
		this.itemState = cachedState;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ManageItemUiData)) {
			return false;
		}
		ManageItemUiData manageItemUiData = (ManageItemUiData) obj;
		if (!Intrinsics.areEqual(this.itemModel, manageItemUiData.itemModel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.manageItemModel, manageItemUiData.manageItemModel)) {
			return false;
		}
		return Intrinsics.areEqual(this.peopleUiModel, manageItemUiData.peopleUiModel);
	}

	@Override
	public final int hashCode() {
		// The result is (item * 31 + manage) * 31 + people, where a null peopleUiModel adds 0.
		int hashCode = (this.manageItemModel.hashCode() + (this.itemModel.hashCode() * 31)) * 31;
		int peopleHash = 0;
		PeopleUiModel people = this.peopleUiModel;
		if (people != null) {
			peopleHash = people.hashCode();
		}
		return hashCode + peopleHash;
	}

	@Override
	public final String toString() {
		return "ManageItemUiData(itemModel=" + this.itemModel + ", manageItemModel=" + this.manageItemModel
				+ ", peopleUiModel=" + this.peopleUiModel + ")";
	}
}
