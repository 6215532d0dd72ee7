/*
 * Reacts to writes on the location view model's observed properties. Each instance carries an
 * index, and after every set the shared afterChange dispatches on that index. Writing the location
 * list (index 0) picks which device component to show and writes it into index 1. Writing the
 * component looks up the matching location, fills the view model's coordinate, address, place,
 * timestamp, ring-support and description values, and may write index 2. Index 2 and the two
 * boolean indices copy the new value into a bindable field, so one list update can cascade through
 * up to three handlers.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class LocationStateObserver extends ObservableProperty<Object> {
    /**
     * Selects the branch in afterChange: 0 for locations, 1 for the current component, 2 for
     * presence and 3 for a flag; any other value falls to the default branch.
     */
    public final int propertyIndex;
    public final LocationViewModel viewModel;

    /**
     * Used for the component and presence properties, whose starting value is an enum constant.
     * Storing this initial value runs no afterChange.
     */
    public LocationStateObserver(Enum initialValue, LocationViewModel locationViewModel, int i) {
        super(initialValue);
        this.propertyIndex = i;
        this.viewModel = locationViewModel;
    }

    public LocationStateObserver(LocationViewModel locationViewModel, int i) {
        // 3 and 4 observe boolean flags, every other index observes a list
        super(i == 3 ? (Object) Boolean.FALSE : i == 4 ? (Object) Boolean.TRUE : (Object) kotlin.collections.EmptyList.INSTANCE);
        this.propertyIndex = i;
        this.viewModel = locationViewModel;
    }

    @Override
    public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        switch (this.propertyIndex) {
            case 0: {
                List locations = (List) newValue;
                LocationViewModel locationViewModel = this.viewModel;
                // Regrouping only happens for buds with more than one reported location. Every
                // other device keeps its current component, set again below so that case 1 shows the new locations.
                if (locationViewModel.deviceType == DeviceType.BUDS && locations.size() > 1) {
                    // The first part of the currently shown component, or Normal, is the anchor
                    // used below to pick the next component among the candidates.
                    ComponentType value = (ComponentType) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) locationViewModel.getCurrentComponent().decompose());
                    if (value == null) {
                        value = ComponentType.Normal;
                    }
                    int chosenOrdinal = 0;
                    Object obj = null;
                    ArrayList candidates;
                    // Candidates come from the selected component and presences when nearby search
                    // is on, and otherwise from grouping the reported locations.
                    if (locationViewModel.searchNearbyEnabled) {
                        ComponentType component = locationViewModel.selectedComponent;
                        if (component != null) {
                            List presences = locationViewModel.presences;
                            // Unless part C is ONLINE, the selected component is narrowed to its
                            // parts that are not online. A presences list too short to reach C's
                            // index counts as not ONLINE.
                            if (kotlin.collections.CollectionsKt.getOrNull(presences, ComponentType.C.unitToIndex()) != PresenceType.ONLINE) {
                                ArrayList listMutableList = (java.util.ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) component.decompose());
                                Iterator it2 = locationViewModel.presences.iterator();
                                int iUnitToIndex2 = 0;
                                while (it2.hasNext()) {
                                    Object presence = it2.next();
                                    int i = iUnitToIndex2 + 1;
                                    // Guards the running index against int overflow.
                                    if (iUnitToIndex2 < 0) {
                                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    if ((PresenceType) presence == PresenceType.ONLINE) {
                                        // Each ONLINE presence removes the buds part at that index
                                        // from the selected component's parts.
                                        listMutableList.remove(ComponentType.Companion.fromIndexForBuds(Integer.valueOf(iUnitToIndex2)));
                                    }
                                    iUnitToIndex2 = i;
                                }
                                // The remaining parts are merged by adding their ordinals, so
                                // remaining ordinals 1 and 2 give fromInt(3). A sum of 0, meaning
                                // nothing is left, yields no component.
                                int iOrdinal = 0;
                                for (ComponentType remaining : (ArrayList<ComponentType>) listMutableList) {
                                    iOrdinal += remaining.ordinal();
                                }
                                if (iOrdinal != 0) {
                                    component = ComponentType.Companion.fromInt(iOrdinal);
                                } else {
                                    component = null;
                                }
                            }
                        } else {
                            component = null;
                        }
                        List listT;
                        // C is always added to the chosen parts, so the first candidate covers C
                        // plus whatever survived the filter.
                        if (component != null) {
                            listT = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) component.decompose(), (Iterable) kotlin.collections.CollectionsKt.listOf(ComponentType.C));
                        } else {
                            listT = kotlin.collections.CollectionsKt.listOf(ComponentType.C);
                        }
                        // Every LRC part not already chosen becomes its own candidate, placed
                        // after the combined one.
                        ArrayList otherParts = (java.util.ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) ComponentType.LRC.decompose());
                        otherParts.removeAll(listT);
                        ComponentType.Companion companion3 = ComponentType.Companion;
                        Iterator it4 = listT.iterator();
                        while (it4.hasNext()) {
                            chosenOrdinal += ((ComponentType) it4.next()).ordinal();
                        }
                        // The combined component comes first in the list, so it wins whenever it
                        // shares a part with the anchor.
                        candidates = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) kotlin.collections.CollectionsKt.listOf(companion3.fromInt(chosenOrdinal)), (Iterable) otherParts);
                    } else {
                        List presences = locationViewModel.presences;
                        ArrayList arrayList = new ArrayList<>();
                        for (LocationModel locationModel : (List<LocationModel>) locations) {
                            // A location's presence is looked up at the index of the component
                            // named by its units. An index beyond presences, or a null entry
                            // there, gives UNKNOWN.
                            PresenceType presenceType = (PresenceType) kotlin.collections.CollectionsKt.getOrNull(presences, ComponentType.Companion.safeValueOf(locationModel.getUnits())
                                    .unitToIndex());
                            if (presenceType == null) {
                                presenceType = PresenceType.UNKNOWN;
                            }
                            Iterator it7 = arrayList.iterator();
                            Object group;
                            LocationModel groupModel;
                            PresenceType groupPresence;
                            double groupLat;
                            double groupLng;
                            double modelLat;
                            double modelLng;
                            // a location joins the first group at the same position with the same encryption, timestamp and presence
                            do {
                                if (!it7.hasNext()) {
                                    group = null;
                                    break;
                                }
                                // Only the first member of each group is compared, so every later
                                // member was matched against that first member rather than against
                                // each other.
                                group = it7.next();
                                kotlin.Pair first = (kotlin.Pair) kotlin.collections.CollectionsKt.first((List) group);
                                groupModel = (LocationModel) first.getFirst();
                                groupPresence = (PresenceType) first.getSecond();
                                LatLng groupLatLng = groupModel.getLatLng();
                                String groupLatText = groupLatLng.getLat();
                                String groupLngText = groupLatLng.getLng();
                                Double parsedGroupLat;
                                // Missing or unparseable coordinates count as 0.0, so two
                                // locations that both lack coordinates match on position.
                                if (groupLatText != null && (parsedGroupLat = kotlin.text.StringsKt.toDoubleOrNull(groupLatText)) != null) {
                                    groupLat = parsedGroupLat;
                                } else {
                                    groupLat = 0.0;
                                }
                                Double parsedGroupLng;
                                if (groupLngText != null && (parsedGroupLng = kotlin.text.StringsKt.toDoubleOrNull(groupLngText)) != null) {
                                    groupLng = parsedGroupLng;
                                } else {
                                    groupLng = 0.0;
                                }
                                if (groupLat != 0.0) {
                                    int lngSign = groupLng < 0.0 ? -1 : groupLng == 0.0 ? 0 : 1;
                                }
                                LatLng modelLatLng = locationModel.getLatLng();
                                String modelLatText = modelLatLng.getLat();
                                String modelLngText = modelLatLng.getLng();
                                Double parsedModelLat;
                                if (modelLatText != null && (parsedModelLat = kotlin.text.StringsKt.toDoubleOrNull(modelLatText)) != null) {
                                    modelLat = parsedModelLat;
                                } else {
                                    modelLat = 0.0;
                                }
                                Double parsedModelLng;
                                if (modelLngText != null && (parsedModelLng = kotlin.text.StringsKt.toDoubleOrNull(modelLngText)) != null) {
                                    modelLng = parsedModelLng;
                                } else {
                                    modelLng = 0.0;
                                }
                                if (modelLat != 0.0) {
                                    int lngSign = modelLng < 0.0 ? -1 : modelLng == 0.0 ? 0 : 1;
                                }
                            } while ((Math.abs(groupLat - modelLat) < 0.0001
                                    && Math.abs(groupLng - modelLng) < 0.0001 ? 1 : 0) == 0
                                    || groupModel.isEncrypted() != locationModel.isEncrypted()
                                    || !Intrinsics.areEqual(groupModel.getTimestamp(), locationModel.getTimestamp())
                                    || groupPresence != presenceType);
                            // group is the first match, or null once every group was tried.
                            // Position matches only when both latitude and longitude differ by
                            // less than 0.0001: 37.50000 and 37.50005 match, while 37.5000 and
                            // 37.5002 do not.
                            List matchedGroup = (List) group;
                            if (matchedGroup != null) {
                                matchedGroup.add(new kotlin.Pair(locationModel, presenceType));
                            } else {
                                // With no match, a new group starts holding this location alone,
                                // so groups keep the order in which their first location arrived.
                                arrayList.add(kotlin.collections.CollectionsKt.mutableListOf(new kotlin.Pair[]{new kotlin.Pair(locationModel, presenceType)}));
                            }
                        }
                        // Sized to the group count, since each group yields exactly one candidate.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                        candidates = new ArrayList<>(capacity);
                        for (List group : (ArrayList<List>) arrayList) {
                            Iterator it9 = group.iterator();
                            int iSafeValueOf = 0;
                            while (it9.hasNext()) {
                                kotlin.Pair pair = (kotlin.Pair) it9.next();
                                // A group's candidate is fromInt of the sum of its members' unit
                                // ordinals, so locations reported at one spot merge into one
                                // combined component.
                                iSafeValueOf += ComponentType.Companion.safeValueOf(((LocationModel) pair.getFirst()).getUnits())
                                        .ordinal();
                            }
                            candidates.add(ComponentType.Companion.fromInt(iSafeValueOf));
                        }
                    }
                    Iterator it10 = candidates.iterator();
                    while (it10.hasNext()) {
                        Object candidate = it10.next();
                        // The first candidate whose ordinal shares a set bit with the anchor's
                        // wins. With an anchor ordinal of 2, a candidate of 3 matches (3 & 2 = 2)
                        // while 1 does not (1 & 2 = 0). An anchor ordinal of 0 matches nothing.
                        if ((((ComponentType) candidate).ordinal() & value.ordinal()) > 0) {
                            obj = candidate;
                            break;
                        }
                    }
                    ComponentType newComponent = (ComponentType) obj;
                    // When no candidate matches, the view falls back to Normal.
                    if (newComponent == null) {
                        newComponent = ComponentType.Normal;
                    }
                    Intrinsics.checkNotNullParameter(newComponent, "<set-?>");
                    // Writing through the component observer runs case 1, which refreshes the
                    // shown location for the new component.
                    locationViewModel.currentComponentObserver.setValue(locationViewModel, LocationViewModel.PROPERTIES[1], newComponent);
                    return;
                }
                locationViewModel.currentComponentObserver.setValue(locationViewModel, LocationViewModel.PROPERTIES[1], locationViewModel.getCurrentComponent());
                return;
            }
            case 1: {
                ComponentType component = (ComponentType) newValue;
                // The first part's name is the units string to search for. Normal maps to the
                // empty string, matching locations whose units are empty.
                ComponentType firstPart = (ComponentType) kotlin.collections.CollectionsKt.firstOrNull((java.util.List) component.decompose());
                String name = "";
                String units;
                if (firstPart != null) {
                    units = firstPart == ComponentType.Normal ? "" : firstPart.name();
                    if (units == null) {
                        units = "";
                    }
                } else {
                    units = "";
                }
                LocationViewModel locationViewModel = this.viewModel;
                ReadWriteProperty locationsProperty = locationViewModel.locationsObserver;
                KProperty[] properties = LocationViewModel.PROPERTIES;
                // Reads the current location list and keeps the first location whose units equal
                // that string. If none matches, every value below takes its fallback.
                Iterator locationIterator = ((List) locationsProperty.getValue(locationViewModel, properties[0])).iterator();
                Object obj;
                do {
                    if (!locationIterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = locationIterator.next();
                } while (!Intrinsics.areEqual(((LocationModel) obj).getUnits(), units));
                LocationModel locationModel = (LocationModel) obj;
                LatLng latLng;
                String strLat;
                // Each value falls back when the location, its LatLng or the field itself is null:
                // an empty string for coordinates, address and place name, "0" for the timestamp,
                // false for ring support and NORMAL for the description.
                locationViewModel.latitude = (locationModel == null || (latLng = locationModel.getLatLng()) == null || (strLat = latLng.getLat()) == null) ? "" : strLat;
                LatLng latLng2;
                String strLng;
                locationViewModel.longitude = (locationModel == null || (latLng2 = locationModel.getLatLng()) == null || (strLng = latLng2.getLng()) == null) ? "" : strLng;
                String address;
                locationViewModel.address = (locationModel == null || (address = locationModel.getAddress()) == null) ? "" : address;
                androidx.databinding.ObservableField mutableStateValue = locationViewModel.addressState;
                String address2 = locationModel != null ? locationModel.getAddress() : null;
                if (address2 == null) {
                    address2 = "";
                }
                mutableStateValue.set(address2);
                androidx.databinding.ObservableField placeNameState = locationViewModel.placeNameState;
                if (locationModel != null) {
                    String placeName = locationModel.getPlaceName();
                    if (placeName != null) {
                        name = placeName;
                    }
                }
                placeNameState.set(name);
                androidx.databinding.ObservableField timestampState = locationViewModel.timestampState;
                String timestamp = locationModel != null ? locationModel.getTimestamp() : null;
                if (timestamp == null) {
                    timestamp = "0";
                }
                timestampState.set(timestamp);
                // ringSupportState follows the matched location's encryption flag.
                locationViewModel.ringSupportState.set(Boolean.valueOf(locationModel != null ? locationModel.isEncrypted() : false));
                androidx.databinding.ObservableField descriptionState = locationViewModel.locationDescriptionState;
                LocationType source = locationModel != null ? locationModel.getSource() : null;
                if (source == null) {
                    source = LocationType.NORMAL;
                }
                descriptionState.set(new LocationDescription(source));
                List presences = locationViewModel.presences;
                // the component whose name sorts first decides the presence
                Iterator<ComponentType> componentIterator = component.decompose().iterator();
                // decompose must yield at least one part, or this throws NoSuchElementException.
                if (!componentIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                ComponentType firstByName = componentIterator.next();
                if (componentIterator.hasNext()) {
                    String minName = firstByName.name();
                    do {
                        ComponentType candidate = componentIterator.next();
                        String candidateName = candidate.name();
                        if (minName.compareTo(candidateName) > 0) {
                            firstByName = candidate;
                            minName = candidateName;
                        }
                    } while (componentIterator.hasNext());
                }
                // A part index beyond presences, or a null entry there, leaves presence unchanged.
                // Otherwise setting it runs case 2.
                PresenceType presenceType = (PresenceType) kotlin.collections.CollectionsKt.getOrNull(presences, firstByName.unitToIndex());
                if (presenceType != null) {
                    locationViewModel.presenceObserver.setValue(locationViewModel, LocationViewModel.PROPERTIES[2], presenceType);
                }
                // The component observer already holds newValue at this point, so this shows the
                // new component's name.
                locationViewModel.currentComponentState.set(locationViewModel.getCurrentComponent().name());
                return;
            }
            case 2:
                // Mirrors presence into its bindable field.
                this.viewModel.presenceState.set((PresenceType) newValue);
                return;
            case 3:
                // Index 3 feeds searchNearbySupportState.
                this.viewModel.searchNearbySupportState.set((Boolean) newValue);
                return;
            default:
                // Index 4, and any other unmatched index, feeds ringAvailableState.
                this.viewModel.ringAvailableState.set((Boolean) newValue);
                return;
        }
    }
}
