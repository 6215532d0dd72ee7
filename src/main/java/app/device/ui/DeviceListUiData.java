/*
 * Turns a device's basic data and raw component list into the list shown on screen, plus one
 * DeviceSingleUiData for each shown entry. Non-bud devices show their components unchanged. Buds
 * the user may manage either fold the cradle and the parts resting in it into one entry or,
 * without cradle support, merge components found at the same place in the same state. Buds the
 * user may not manage collapse into a single combined entry. Bud lists are then sorted with
 * ComponentTypeComparator, and all derived lists are fixed in the constructor.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeviceListUiData {
    public final BasicData basicData;
    /**
     * Input list as given. equals, hashCode and toString use only this and basicData, since the
     * other two lists are derived from them.
     */
    public final ArrayList componentsData;
    public final List displayList;
    public final ArrayList componentItems;

    public DeviceListUiData(BasicData basicData, ArrayList componentsData) {
        boolean supportsCradle = basicData.supportsCradle;
        this.basicData = basicData;
        ArrayList componentsData2 = componentsData;
        this.componentsData = componentsData2;
        // Only BUDS are grouped; any other device type displays componentsData as is and unsorted.
        if (basicData.deviceType == DeviceType.BUDS) {
            List grouped;
            // Same management rule as DeviceItemData.canManage: the user owns the device, or its
            // location is shared by another user or by a family child.
            if (basicData.ownerType == DeviceOwnerType.ME ||
                basicData.isLocationSharedByOther ||
                basicData.isFamilySharedFromChild) {
                if (supportsCradle) {
                    // inCradlePart names the parts sitting in the cradle. When it is null nothing
                    // is folded, and the list passes through unchanged, though it is still sorted.
                    ComponentType type = basicData.inCradlePart;
                    if (type != null) {
                        Collection collection = type.decompose();
                        Collection other = kotlin.collections.CollectionsKt.listOf(ComponentType.C);
                        // The in-cradle parts plus the cradle itself. This set also decides which
                        // components are dropped below.
                        ArrayList decomposed = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(collection, (Iterable) other);

                        ComponentType.Companion companion = ComponentType.Companion;
                        // The combined type is ComponentType.fromInt of the summed ordinals. For
                        // example, if the ordinals were 1, 2 and 4, fromInt(7) is requested.
                        int targetOrdinal = 0;
                        for (Iterator iterator = decomposed.iterator(); iterator.hasNext(); ) {
                            targetOrdinal += ((ComponentType) iterator.next()).ordinal();
                        }

                        ComponentType targetType = companion.fromInt(targetOrdinal);

                        ComponentData cComponent = null;
                        // Takes the first component of type C. Any later C entries are ignored
                        // here and are then removed with the rest of the folded set.
                        for (Iterator iterator2 = componentsData2.iterator(); iterator2.hasNext(); ) {
                            ComponentData element = (ComponentData) iterator2.next();
                            if (element.type == ComponentType.C) {
                                cComponent = element;
                                break;
                            }
                        }

                        // The cradle entry is copied with the combined type. With no C component,
                        // no combined entry is shown at all, yet the in-cradle parts are still
                        // removed.
                        List cComponentItems = (cComponent != null)
                            ? kotlin.collections.CollectionsKt.listOf(ComponentData.copy(cComponent, targetType))
                            : kotlin.collections.EmptyList.INSTANCE;

                        ArrayList remainingComponents = new ArrayList();
                        for (Iterator iterator3 = componentsData2.iterator(); iterator3.hasNext(); ) {
                            ComponentData element = (ComponentData) iterator3.next();
                            // Keeps each component whose type is outside the folded set, so the
                            // separate in-cradle parts and the cradle leave the list.
                            if (!decomposed.contains(element.type)) {
                                remainingComponents.add(element);
                            }
                        }

                        // The combined cradle entry comes first, then the remaining components,
                        // before sorting.
                        grouped = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) cComponentItems, (Iterable) remainingComponents);
                    } else {
                        grouped = componentsData2;
                    }
                } else {
                    // Components at the same position with equal presence, encryption and update time share one entry
                    ArrayList groupedComponents = new ArrayList();
                    // Groups form greedily in list order: each component joins the first existing
                    // group that matches it, otherwise it starts a new group.
                    Iterator iterator = componentsData2.iterator();

                    while (iterator.hasNext()) {
                        ComponentData element = (ComponentData) iterator.next();
                        List targetGroup = null;
                        // Each component is compared only with a group's first member, so a
                        // component that is close to a later member but not to the first one
                        // starts its own group.
                        for (Iterator iterator3 = groupedComponents.iterator(); iterator3.hasNext();) {
                            List group = (List) iterator3.next();
                            ComponentData first = (ComponentData) kotlin.collections.CollectionsKt.first(group);

                            LatLng firstLatLng = first.latLng;
                            String firstLat = firstLatLng.getLat();
                            String firstLng = firstLatLng.getLng();

                            // Missing or non-numeric coordinates count as 0.0, so components
                            // without a position all land at the same place.
                            double firstLatValue = 0.0;
                            double firstLngValue = 0.0;

                            if (firstLat != null) {
                                Double parsedFirstLat = kotlin.text.StringsKt.toDoubleOrNull(firstLat);
                                if (parsedFirstLat != null) {
                                    firstLatValue = parsedFirstLat;
                                }
                            }

                            if (firstLng != null) {
                                Double parsedFirstLng = kotlin.text.StringsKt.toDoubleOrNull(firstLng);
                                if (parsedFirstLng != null) {
                                    firstLngValue = parsedFirstLng;
                                }
                            }

                            int firstLatSign = 0;
                            if (firstLatValue != 0.0) {
                                firstLatSign = (firstLngValue < 0.0) ? -1 : (firstLngValue == 0.0) ? 0 : 1;
                            }

                            LatLng elementLatLng = element.latLng;
                            String elementLat = elementLatLng.getLat();
                            String elementLng = elementLatLng.getLng();

                            double elementLatValue = 0.0;
                            double elementLngValue = 0.0;

                            if (elementLat != null) {
                                Double parsedElementLat = kotlin.text.StringsKt.toDoubleOrNull(elementLat);
                                if (parsedElementLat != null) {
                                    elementLatValue = parsedElementLat;
                                }
                            }

                            if (elementLng != null) {
                                Double parsedElementLng = kotlin.text.StringsKt.toDoubleOrNull(elementLng);
                                if (parsedElementLng != null) {
                                    elementLngValue = parsedElementLng;
                                }
                            }

                            int elementLatSign = 0;
                            if (elementLatValue != 0.0) {
                                elementLatSign = (elementLngValue < 0.0) ? -1 : (elementLngValue == 0.0) ? 0 : 1;
                            }

                            // Both coordinates must differ by less than 1.0E-4. For example,
                            // latitudes 37.00001 and 37.00008 differ by 7.0E-5 and match, while
                            // 37.0 and 37.0002 do not.
                            boolean closeEnough =
                                Math.abs(firstLatValue - elementLatValue) < 1.0E-4 &&
                                Math.abs(firstLngValue - elementLngValue) < 1.0E-4;

                            if (!closeEnough) continue;

                            PresenceType firstPresence = first.presence;
                            PresenceType elementPresence = element.presence;
                            if (firstPresence != elementPresence) continue;
                            if (first.encrypted != element.encrypted) continue;
                            if (first.updateTime != element.updateTime) continue;

                            targetGroup = group;
                            break;
                        }

                        if (targetGroup != null) {
                            targetGroup.add(element);
                        } else {
                            groupedComponents.add(kotlin.collections.CollectionsKt.mutableListOf(new ComponentData[]{element}));
                        }
                    }

                    // Each group becomes one ComponentData whose type is fromInt of the group's
                    // ordinal sum. A single-member group is typed as fromInt of its one ordinal.
                    ArrayList mergedGroups = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupedComponents, 10));
                    for (Iterator iterator4 = groupedComponents.iterator(); iterator4.hasNext(); ) {
                        List group = (List) iterator4.next();

                        ComponentType.Companion companion2 = ComponentType.Companion;
                        int typeSum = 0;
                        for (Iterator iterator5 = group.iterator(); iterator5.hasNext(); ) {
                            typeSum += ((ComponentData) iterator5.next()).type.ordinal();
                        }

                        ComponentType mergedType = companion2.fromInt(typeSum);

                        // Every field except the type comes from the group's first member. The
                        // pkiPath, latLng, address and locationType of the other members are
                        // dropped, since grouping never compared the first three and allowed small
                        // coordinate differences.
                        mergedGroups.add(new ComponentData(
                            mergedType,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).pkiPath,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).presence,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).latLng,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).address,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).encrypted,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).locationType,
                            ((ComponentData) kotlin.collections.CollectionsKt.first(group)).updateTime
                        ));
                    }

                    grouped = mergedGroups;
                }
            } else {
                // Buds the user may not manage show one entry: a copy of the first component typed
                // LRC with cradle support, or LR without. componentsData must be non-empty here,
                // because first() throws on an empty list.
                grouped = kotlin.collections.CollectionsKt.listOf(
                    ComponentData.copy(
                        (ComponentData) kotlin.collections.CollectionsKt.first(componentsData2),
                        supportsCradle ? ComponentType.LRC : ComponentType.LR
                    )
                );
            }

            // Sorting applies to every bud branch and yields a new list, while non-bud devices
            // keep the input list itself.
            this.displayList = kotlin.collections.CollectionsKt.sortedWith(grouped, new ComponentTypeComparator());
        } else {
            this.displayList = componentsData2;
        }

        Collection source = this.displayList;
        ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));

        // One DeviceSingleUiData per displayed entry, in display order, so merged entries carry
        // their combined type.
        for (Iterator iterator = source.iterator(); iterator.hasNext(); ) {
            ComponentData next = (ComponentData) iterator.next();
            items.add(new DeviceSingleUiData(this.basicData, next));
        }

        this.componentItems = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceListUiData)) return false;

        DeviceListUiData other = (DeviceListUiData) o;
        if (!this.basicData.equals(other.basicData)) return false;
        if (!this.componentsData.equals(other.componentsData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals.
        int result = this.basicData.hashCode();
        result = 31 * result + this.componentsData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DeviceListUiData(basicData=" + this.basicData + ", componentsData=" + this.componentsData + ")";
    }
}
