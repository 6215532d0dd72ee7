/*
 * Supplies DiffUtil with identity and content checks for many list item types, with the kind
 * choosing both the type and the rule. areItemsTheSame decides whether an old and a new element
 * are the same entry, usually by an id, key or type field. areContentsTheSame, which DiffUtil
 * calls only for pairs the first method accepted, decides whether that entry needs rebinding,
 * usually by equals. Both methods cast to the kind's type, so an adapter must pass the kind that
 * matches its items or a ClassCastException follows. Kinds whose items come in several subclasses
 * compare a type field first and throw NoWhenBranchMatchedException for a subclass they do not
 * handle.
 */
package app.devicedetail;

import app.device.ui.BaseUiItem;
import app.device.ui.ObtaZoUiData;
import app.device.ui.HistoryUiData;
import app.device.ui.ManageDeviceUiData;
import app.device.ui.ManageItemUiData;
import app.device.ui.Navigation;
import app.device.ui.NotificationUiData;
import app.device.ui.OfflineFindUiData;
import app.device.ui.SafePlaceUiData;
import app.device.ui.TagE2EeUiData;
import app.device.ui.UiData;
import app.device.ui.UiItem;
import app.obtazo.ui.MarkerPopupListItem;
import app.find.coroutine3.HeaderItem;
import app.find.coroutine3.ListItem;
import app.find.coroutine3.NotificationItem;
import app.find.coroutine3.PeopleItem;
import app.deviceshare.LocationItem;
import app.geofencing.AddItemState;
import app.geofencing.ListEntry;
import app.geofencing.ListItemState;
import app.geofencing.NoItemState;
import app.geofencing.AddRow;
import app.geofencing.ItemRow;
import app.geofencing.EmptyRow;
import app.geofencing.RowEntry;
import app.find.lba.PlaceItem;
import app.locationhistory.LocationHistoryViewDevice;
import app.navigation.selector.NavigationSelectorItem;
import kotlin.jvm.internal.Intrinsics;
import find.share.item.ShareStaticItem;
import find.share.item.ShareDataItem;
import find.share.item.ShareListItem;
import syvotor.SyvoTorListItem;
import kotlin.NoWhenBranchMatchedException;
import com.samsung.android.app.find.core.model.lostmode.CardData;
import com.samsung.android.app.find.core.model.notice.Notice;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import com.samsung.android.app.find.ui.data.SearchAddress;

public final class DiffItemCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    /**
     * Values 0 to 27 select the matching case in both methods. Any other value, including a
     * negative one, falls to the place-list rule in default.
     */
    public final int kind;

    public DiffItemCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                CardData data = (CardData) oldItem;
                return ((CardData) newItem).equals(data);
            }
            case 1:
                return ((UiItem) oldItem).equals((UiItem) newItem);
            case 2:
                return ((BaseUiItem) oldItem).equals((BaseUiItem) newItem);
            case 3: {
                ItemUiModel oldModel = (ItemUiModel) oldItem;
                ItemUiModel newModel = (ItemUiModel) newItem;
                // Requires equals, and in addition equal header, last and roundedCorner values in
                // the two list states. A difference in any one of these alone makes the pair count
                // as changed.
                return oldModel.equals(newModel) && oldModel.getListState().isHeader() == newModel.getListState().isHeader() && oldModel.getListState().isLast() == newModel.getListState().isLast() && oldModel.getListState().getRoundedCorner() == newModel.getListState().getRoundedCorner();
            }
            case 4:
                return ((LocationHistoryViewDevice) oldItem).equals((LocationHistoryViewDevice) newItem);
            case 5: {
                SyvoTorListItem oldModel = (SyvoTorListItem) oldItem;
                SyvoTorListItem newModel = (SyvoTorListItem) newItem;
                // Returns false, so every pair that areItemsTheSame matched by itemType is treated
                // as changed and rebound on each new list.
                return false;
            }
            case 6: {
                ShareListItem oldEntry = (ShareListItem) oldItem;
                ShareListItem newEntry = (ShareListItem) newItem;
                boolean equals;
                // Different type values always mean different content. With equal types, the new
                // entry is cast to the old one's subclass, so each type value must belong to one
                // subclass only.
                if (oldEntry.type == newEntry.type) {
                    if (oldEntry instanceof ShareDataItem) {
                        equals = oldEntry.equals((ShareDataItem) newEntry);
                    } else {
                        // A subclass other than ShareDataItem or ShareStaticItem throws
                        // NoWhenBranchMatchedException instead of returning a result.
                        if (!(oldEntry instanceof ShareStaticItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        equals = oldEntry.equals((ShareStaticItem) newEntry);
                    }
                } else {
                    equals = false;
                }
                return equals;
            }
            case 7: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                boolean equals;
                // Follows the same pattern as kind 6. PeopleItem and HeaderItem compare by equals,
                // while two NotificationItem entries of the same type always count as unchanged.
                if (oldListItem.getType() == newListItem.getType()) {
                    if (oldListItem instanceof PeopleItem) {
                        equals = oldListItem.equals((PeopleItem) newListItem);
                    } else if (oldListItem instanceof HeaderItem) {
                        equals = oldListItem.equals((HeaderItem) newListItem);
                    } else {
                        if (!(oldListItem instanceof NotificationItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        equals = true;
                    }
                } else {
                    equals = false;
                }
                return equals;
            }
            case 8:
                return ((ManageDeviceUiData) oldItem).equals((ManageDeviceUiData) newItem);
            case 9:
                return ((ManageItemUiData) oldItem).equals((ManageItemUiData) newItem);
            case 10:
                return ((app.devices.manage.ManagePeopleUiData) oldItem).equals((app.devices.manage.ManagePeopleUiData) newItem);
            case 11:
                return ((PeopleUiModel) oldItem).equals((PeopleUiModel) newItem);
            case 12:
                return ((PeopleUiModel) oldItem).equals((PeopleUiModel) newItem);
            case 13:
                return ((Notice) oldItem).equals((Notice) newItem);
            case 14:
                return ((NotificationUiData) oldItem).equals((NotificationUiData) newItem);
            case 15:
                return ((OfflineFindUiData) oldItem).equals((OfflineFindUiData) newItem);
            case 16:
                return ((ObtaZoUiData) oldItem).equals((ObtaZoUiData) newItem);
            case 17: {
                UiData oldData = (UiData) oldItem;
                UiData newData = (UiData) newItem;
                boolean equals;
                // Offline find data compares by equals alone. TagE2Ee data must also keep the same
                // isSelected value, and any other UiData subclass throws.
                if (oldData instanceof OfflineFindUiData) {
                    equals = oldData.equals(newData);
                } else {
                    if (!(oldData instanceof TagE2EeUiData)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    equals = oldData.equals((TagE2EeUiData) newData) && oldData.isSelected == newData.isSelected;
                }
                return equals;
            }
            case 18: {
                Navigation oldNavigation = (Navigation) oldItem;
                Navigation newNavigation = (Navigation) newItem;
                // Contents are judged by mapType, the same test areItemsTheSame uses, so a pair
                // matched under kind 18 or 19 is never rebound.
                return oldNavigation.mapType == newNavigation.mapType;
            }
            case 19: {
                Navigation oldNavigation = (Navigation) oldItem;
                Navigation newNavigation = (Navigation) newItem;
                return oldNavigation.mapType == newNavigation.mapType;
            }
            case 20: {
                NavigationSelectorItem oldSelector = (NavigationSelectorItem) oldItem;
                NavigationSelectorItem newSelector = (NavigationSelectorItem) newItem;
                // The selector counts as unchanged only when both the wrapped item's mapType and
                // the selected flag match.
                return oldSelector.item.mapType == newSelector.item.mapType && oldSelector.selected == newSelector.selected;
            }
            case 21:
                return ((HistoryUiData) oldItem).equals((HistoryUiData) newItem);
            case 22:
                return ((MarkerPopupListItem) oldItem).equals((MarkerPopupListItem) newItem);
            case 23: {
                app.deviceshare.ListItem oldListItem = (app.deviceshare.ListItem) oldItem;
                app.deviceshare.ListItem newListItem = (app.deviceshare.ListItem) newItem;
                boolean equals;
                // PeopleItem, AddItem and LocationItem entries of equal viewType compare by
                // equals. Any other subclass throws.
                if (oldListItem.viewType == newListItem.viewType) {
                    if (oldListItem instanceof app.deviceshare.PeopleItem) {
                        equals = oldListItem.equals((app.deviceshare.PeopleItem) newListItem);
                    } else if (oldListItem instanceof app.deviceshare.AddItem) {
                        equals = oldListItem.equals((app.deviceshare.AddItem) newListItem);
                    } else {
                        if (!(oldListItem instanceof LocationItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        equals = oldListItem.equals((LocationItem) newListItem);
                    }
                } else {
                    equals = false;
                }
                return equals;
            }
            case 24: {
                RowEntry oldEntry = (RowEntry) oldItem;
                RowEntry newEntry = (RowEntry) newItem;
                boolean equals;
                // ItemRow and AddRow compare by equals, and two EmptyRow entries of the same type
                // are always equal.
                if (oldEntry.type == newEntry.type) {
                    if (oldEntry instanceof ItemRow) {
                        equals = oldEntry.equals((ItemRow) newEntry);
                    } else if (oldEntry instanceof AddRow) {
                        equals = oldEntry.equals((AddRow) newEntry);
                    } else {
                        if (!(oldEntry instanceof EmptyRow)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        equals = true;
                    }
                } else {
                    equals = false;
                }
                return equals;
            }
            case 25: {
                ListEntry oldEntry = (ListEntry) oldItem;
                ListEntry newEntry = (ListEntry) newItem;
                boolean equals;
                // The place list follows the same pattern: ListItemState and AddItemState compare
                // by equals, and NoItemState pairs always match.
                if (oldEntry.type == newEntry.type) {
                    if (oldEntry instanceof ListItemState) {
                        equals = oldEntry.equals((ListItemState) newEntry);
                    } else if (oldEntry instanceof AddItemState) {
                        equals = oldEntry.equals((AddItemState) newEntry);
                    } else {
                        if (!(oldEntry instanceof NoItemState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        equals = true;
                    }
                } else {
                    equals = false;
                }
                return equals;
            }
            case 26: {
                // The full SafePlaceUiData is compared with equals, called on the new item.
                return ((SafePlaceUiData) newItem).equals((SafePlaceUiData) oldItem);
            }
            case 27: {
                SearchAddress oldAddress = (SearchAddress) oldItem;
                SearchAddress newAddress = (SearchAddress) newItem;
                // Returns false, so an address that areItemsTheSame matched by equals is still
                // rebound every time.
                return false;
            }
            default: {
                app.find.lba.ListItem oldPlace = (app.find.lba.ListItem) oldItem;
                app.find.lba.ListItem newPlace = (app.find.lba.ListItem) newItem;
                // Entries of different placeType always differ. Two PlaceItem entries must agree
                // on equals, selected and enabled, while for AddItem only lbaEnable is compared.
                // For example, two AddItem entries with the same placeType and lbaEnable true
                // count as unchanged, whatever their other fields.
                if (oldPlace.placeType == newPlace.placeType) {
                    if (oldPlace instanceof PlaceItem) {
                        PlaceItem newPlaceItem = (PlaceItem) newPlace;
                        if (!oldPlace.equals(newPlaceItem)) {
                            return false;
                        }
                        PlaceItem oldPlaceItem = (PlaceItem) oldPlace;
                        if (oldPlaceItem.selected != newPlaceItem.selected || oldPlaceItem.enabled != newPlaceItem.enabled) {
                            return false;
                        }
                    } else {
                        if (!(oldPlace instanceof app.find.lba.AddItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (((app.find.lba.AddItem) oldPlace).lbaEnable != ((app.find.lba.AddItem) newPlace).lbaEnable) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity test: true when the old and the new element stand for the same entry, which
        // lets DiffUtil keep its view and detect moves.
        switch (this.kind) {
            case 0: {
                CardData data = (CardData) oldItem;
                // Cards match by id, and Intrinsics.areEqual also counts two null ids as equal.
                return Intrinsics.areEqual(((CardData) newItem).getCard().getId(), data.getCard().getId());
            }
            case 1: {
                BaseUiItem oldBase = (UiItem) oldItem;
                BaseUiItem newBase = (UiItem) newItem;
                // Both base kinds match by getKey, compared with ==.
                return oldBase.getKey() == newBase.getKey();
            }
            case 2: {
                BaseUiItem oldBase = (BaseUiItem) oldItem;
                BaseUiItem newBase = (BaseUiItem) newItem;
                return oldBase.getKey() == newBase.getKey();
            }
            case 3: {
                ItemUiModel oldModel = (ItemUiModel) oldItem;
                ItemUiModel newModel = (ItemUiModel) newItem;
                return Intrinsics.areEqual(oldModel.getDeviceId(), newModel.getDeviceId());
            }
            case 4: {
                LocationHistoryViewDevice oldDevice = (LocationHistoryViewDevice) oldItem;
                LocationHistoryViewDevice newDevice = (LocationHistoryViewDevice) newItem;
                // History rows are identified by their start value alone.
                return oldDevice.start == newDevice.start;
            }
            case 5: {
                SyvoTorListItem oldModel = (SyvoTorListItem) oldItem;
                SyvoTorListItem newModel = (SyvoTorListItem) newItem;
                // Entries match when their itemType values are equal.
                return oldModel.itemType.equals(newModel.itemType);
            }
            case 6: {
                ShareListItem oldEntry = (ShareListItem) oldItem;
                ShareListItem newEntry = (ShareListItem) newItem;
                // The ternary covers the whole condition. Only two ShareDataItem entries of the
                // same type can match, and then by key. ShareStaticItem entries never match, so
                // each new list removes and reinserts them.
                return oldEntry.type == newEntry.type && oldEntry instanceof ShareDataItem ? Intrinsics.areEqual(((ShareDataItem) oldEntry).key, ((ShareDataItem) newEntry).key) : false;
            }
            case 7: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                // Both the type and the id must match.
                return oldListItem.getType() == newListItem.getType() && Intrinsics.areEqual(oldListItem.getId(), newListItem.getId());
            }
            case 8: {
                ManageDeviceUiData oldData = (ManageDeviceUiData) oldItem;
                ManageDeviceUiData newData = (ManageDeviceUiData) newItem;
                // Devices, and for kind 9 items, match by the device id of their model.
                return Intrinsics.areEqual(oldData.deviceModel.getDeviceId(), newData.deviceModel.getDeviceId());
            }
            case 9: {
                ManageItemUiData oldData = (ManageItemUiData) oldItem;
                ManageItemUiData newData = (ManageItemUiData) newItem;
                return Intrinsics.areEqual(oldData.itemModel.getDeviceId(), newData.itemModel.getDeviceId());
            }
            case 10: {
                app.devices.manage.ManagePeopleUiData oldData = (app.devices.manage.ManagePeopleUiData) oldItem;
                app.devices.manage.ManagePeopleUiData newData = (app.devices.manage.ManagePeopleUiData) newItem;
                return Intrinsics.areEqual(oldData.userId, newData.userId);
            }
            case 11: {
                PeopleUiModel oldModel = (PeopleUiModel) oldItem;
                PeopleUiModel newModel = (PeopleUiModel) newItem;
                // Kinds 11 and 12 return false, so no old element is ever paired with a new one
                // and DiffUtil reports each update as removals and insertions.
                return false;
            }
            case 12: {
                PeopleUiModel oldModel = (PeopleUiModel) oldItem;
                PeopleUiModel newModel = (PeopleUiModel) newItem;
                return false;
            }
            case 13: {
                Notice oldNotice = (Notice) oldItem;
                Notice newNotice = (Notice) newItem;
                // Notices match by id, compared with ==.
                return oldNotice.getId() == newNotice.getId();
            }
            case 14: {
                NotificationUiData oldData = (NotificationUiData) oldItem;
                NotificationUiData newData = (NotificationUiData) newItem;
                // Two notifications match only when both userId and dataType agree.
                return Intrinsics.areEqual(oldData.userId, newData.userId) && Intrinsics.areEqual(oldData.dataType, newData.dataType);
            }
            case 15: {
                OfflineFindUiData oldData = (OfflineFindUiData) oldItem;
                OfflineFindUiData newData = (OfflineFindUiData) newItem;
                return Intrinsics.areEqual(oldData.deviceId, newData.deviceId);
            }
            case 16: {
                ObtaZoUiData oldData = (ObtaZoUiData) oldItem;
                ObtaZoUiData newData = (ObtaZoUiData) newItem;
                return Intrinsics.areEqual(oldData.peopleModel.getUserId(), newData.peopleModel.getUserId());
            }
            case 17: {
                UiData oldData = (UiData) oldItem;
                UiData newData = (UiData) newItem;
                return Intrinsics.areEqual(oldData.getKey(), newData.getKey());
            }
            case 18: {
                Navigation oldNavigation = (Navigation) oldItem;
                Navigation newNavigation = (Navigation) newItem;
                return oldNavigation.mapType == newNavigation.mapType;
            }
            case 19: {
                Navigation oldNavigation = (Navigation) oldItem;
                Navigation newNavigation = (Navigation) newItem;
                return oldNavigation.mapType == newNavigation.mapType;
            }
            case 20:
                // Identity here is full equals, so areContentsTheSame for kind 20 only ever sees
                // pairs that are already equal.
                return ((NavigationSelectorItem) oldItem).equals((NavigationSelectorItem) newItem);
            case 21: {
                HistoryUiData oldData = (HistoryUiData) oldItem;
                HistoryUiData newData = (HistoryUiData) newItem;
                String oldTabType = oldData.tabType;
                String newTabType = newData.tabType;
                // Rows match only within the same tabType. On the PEOPLE tab they are keyed by
                // userId, and on every other tab by deviceId. For example, two rows with tabType
                // "PEOPLE" and the same userId match even if their deviceId values differ.
                return Intrinsics.areEqual(oldTabType, newTabType) ? Intrinsics.areEqual(newTabType, "PEOPLE") ? Intrinsics.areEqual(oldData.userId, newData.userId) : Intrinsics.areEqual(oldData.deviceId, newData.deviceId) : false;
            }
            case 22: {
                MarkerPopupListItem oldMarker = (MarkerPopupListItem) oldItem;
                MarkerPopupListItem newMarker = (MarkerPopupListItem) newItem;
                return Intrinsics.areEqual(oldMarker.id, newMarker.id);
            }
            case 23: {
                app.deviceshare.ListItem oldListItem = (app.deviceshare.ListItem) oldItem;
                app.deviceshare.ListItem newListItem = (app.deviceshare.ListItem) newItem;
                // A PeopleItem matches by its people value and a LocationItem by its enabled flag.
                // An AddItem, or any pair with different viewType, never matches.
                if (oldListItem.viewType == newListItem.viewType) {
                    if (oldListItem instanceof app.deviceshare.PeopleItem) {
                        return Intrinsics.areEqual(((app.deviceshare.PeopleItem) oldListItem).people, ((app.deviceshare.PeopleItem) newListItem).people);
                    }
                    if (oldListItem instanceof LocationItem && ((LocationItem) oldListItem).enabled == ((LocationItem) newListItem).enabled) {
                        return true;
                    }
                }
                return false;
            }
            case 24: {
                RowEntry oldEntry = (RowEntry) oldItem;
                RowEntry newEntry = (RowEntry) newItem;
                // As in kind 6, only ItemRow entries of the same type can match, and then by key.
                // AddRow and EmptyRow entries never do.
                return oldEntry.type == newEntry.type && oldEntry instanceof ItemRow ? Intrinsics.areEqual(((ItemRow) oldEntry).key, ((ItemRow) newEntry).key) : false;
            }
            case 25: {
                ListEntry oldEntry = (ListEntry) oldItem;
                ListEntry newEntry = (ListEntry) newItem;
                // Only ListItemState entries match, by the placeId of their placeItem. Add and
                // empty entries never match.
                return oldEntry.type == newEntry.type && oldEntry instanceof ListItemState ? Intrinsics.areEqual(((ListItemState) oldEntry).placeItem.placeId, ((ListItemState) newEntry).placeItem.placeId) : false;
            }
            case 26: {
                SafePlaceUiData oldPlace = (SafePlaceUiData) oldItem;
                SafePlaceUiData newPlace = (SafePlaceUiData) newItem;
                // Safe places match by the id of their model.
                return Intrinsics.areEqual(oldPlace.safePlaceModel.getId(), newPlace.safePlaceModel.getId());
            }
            case 27:
                return ((SearchAddress) oldItem).equals((SearchAddress) newItem);
            default: {
                app.find.lba.ListItem oldPlace = (app.find.lba.ListItem) oldItem;
                app.find.lba.ListItem newPlace = (app.find.lba.ListItem) newItem;
                // Only PlaceItem entries of the same placeType match, by the id of their safe
                // place model. AddItem entries never match.
                return oldPlace.placeType == newPlace.placeType && oldPlace instanceof PlaceItem && Intrinsics.areEqual(((PlaceItem) oldPlace).safePlaceUiData.safePlaceModel.getId(), ((PlaceItem) newPlace).safePlaceUiData.safePlaceModel.getId());
            }
        }
    }
}
