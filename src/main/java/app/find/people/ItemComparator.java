/*
 * One Comparator class covers many element types, with kind picking the type and the field to sort
 * on. Most cases delegate to compareValues, which orders null before any value. Cases that pass
 * the second argument first sort newest or largest first. LONG_ORDER is a shared instance that
 * sorts boxed Longs ascending.
 */
package app.find.people;

import dagger.internal.Preconditions;
import kotlin.comparisons.ComparisonsKt;
import com.google.android.gms.location.ActivityTransition;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;
import com.samsung.android.app.find.core.model.history.HistoryModel;
import com.samsung.android.app.find.core.model.items.ItemHistoryModel;
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel;
import com.samsung.android.app.find.core.model.place.SafePlaceModel;
import com.samsung.android.app.find.core.model.share.PeopleShareModel;
import com.samsung.android.app.find.domain.model.ItemModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;
import app.entity.GroupUserEntity;
import app.entity.ManagePeopleEntity;
import app.finddevice.model.FindLocation;
import app.device.ui.ObtaZoUiData;
import app.device.ui.HistoryUiData;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public static final ItemComparator LONG_ORDER = new ItemComparator(18);
    /**
     * Chooses the case in compare; any value outside 0 to 21 falls to the default age ordering.
     */
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // An element of the wrong type for the chosen kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                PeopleUiModel obj1 = (PeopleUiModel) o1;
                PeopleUiModel obj2 = (PeopleUiModel) o2;
                PeopleShareModel sendShare = obj1.getShareInfo().getSendShare();
                // Negating the created time turns an ascending compare into newest first; a person
                // with no sent share counts as 0 and so sorts after every positive time. Example:
                // times 200 and 100 become -200 and -100, so 200 comes first.
                Long firstCreated = -(sendShare != null ? sendShare.getCreatedTime() : 0L);

                PeopleShareModel sendShare2 = obj2.getShareInfo().getSendShare();
                Long secondCreated = -(sendShare2 != null ? sendShare2.getCreatedTime() : 0L);

                return ComparisonsKt.compareValues(firstCreated, secondCreated);
            case 1:
                ObtaZoUiData p01 = (ObtaZoUiData) o1;
                ObtaZoUiData p11 = (ObtaZoUiData) o2;
                // Orders by user id, ascending.
                return ComparisonsKt.compareValues(p01.peopleModel.getUserId(), p11.peopleModel.getUserId());
            case 2:
                ItemModel itemModel = (ItemModel) o1;
                ItemModel itemModel2 = (ItemModel) o2;
                return ComparisonsKt.compareValues(itemModel.getOrder(), itemModel2.getOrder());
            case 3:
                PeopleShareModel p02 = (PeopleShareModel) o1;
                PeopleShareModel p12 = (PeopleShareModel) o2;
                // Earliest expiry first.
                return ComparisonsKt.compareValues(p02.getExpireTime(), p12.getExpireTime());
            case 4:
                HistoryUiData p03 = (HistoryUiData) o1;
                HistoryUiData p13 = (HistoryUiData) o2;
                // The arguments are swapped, so later timestamps come first.
                return ComparisonsKt.compareValues(p13.timeStamp, p03.timeStamp);
            case 5:
                ActivityTransition p04 = (ActivityTransition) o1;
                ActivityTransition p14 = (ActivityTransition) o2;
                // Null transitions throw here instead of inside the field reads.
                Preconditions.checkNotNull(p04);
                Preconditions.checkNotNull(p14);
                int a = p04.getActivityType();
                int b = p14.getActivityType();
                // Orders by activity type, then by transition type, both ascending, and equal
                // pairs give 0. Example: types 3 and 3 with transitions 0 and 1 give -1, so the
                // first transition sorts first.
                int ab = 1;
                if (a != b) {
                    if (a < b) {
                        ab = -1;
                    }
                } else {
                    a = p04.getTransitionType();
                    b = p14.getTransitionType();
                    int ab0 = 0;
                    if (a != b) {
                        if (a < b) {
                            ab0 = -1;
                        } else {
                            ab0 = 1;
                        }
                        ab = ab0;
                    } else {
                        ab = ab0;
                    }
                }

                return ab;
            case 6:
                PeopleUiModel p05 = (PeopleUiModel) o1;
                PeopleUiModel p15 = (PeopleUiModel) o2;
                // Natural string order, so it is case-sensitive and null names come first.
                return ComparisonsKt.compareValues(p05.getDisplayName(), p15.getDisplayName());
            case 7:
                ItemHistoryModel p06 = (ItemHistoryModel) o1;
                ItemHistoryModel p16 = (ItemHistoryModel) o2;
                return ComparisonsKt.compareValues(p06.getStart(), p16.getStart());
            case 8:
                FindLocation p07 = (FindLocation) o1;
                FindLocation p17 = (FindLocation) o2;
                return ComparisonsKt.compareValues(p07.updatedTime, p17.updatedTime);
            case 9:
                ItemHistorySyncStatusModel p08 = (ItemHistorySyncStatusModel) o1;
                ItemHistorySyncStatusModel p18 = (ItemHistorySyncStatusModel) o2;
                // Swapped, so newer dates come first; case 11 uses the same rule.
                return ComparisonsKt.compareValues(p18.getDate(), p08.getDate());
            case 10:
                FindLocation p09 = (FindLocation) o1;
                FindLocation p19 = (FindLocation) o2;
                // Same ascending update-time rule as case 8.
                return ComparisonsKt.compareValues(p09.updatedTime, p19.updatedTime);
            case 11:
                ItemHistorySyncStatusModel p010 = (ItemHistorySyncStatusModel) o1;
                ItemHistorySyncStatusModel p110 = (ItemHistorySyncStatusModel) o2;
                return ComparisonsKt.compareValues(p110.getDate(), p010.getDate());
            case 12:
                HistoryModel p011 = (HistoryModel) o1;
                HistoryModel p111 = (HistoryModel) o2;
                // Newest first; case 13 repeats the rule.
                return ComparisonsKt.compareValues(p111.getTimeStamp(), p011.getTimeStamp());
            case 13:
                HistoryModel p012 = (HistoryModel) o1;
                HistoryModel p112 = (HistoryModel) o2;
                return ComparisonsKt.compareValues(p112.getTimeStamp(), p012.getTimeStamp());
            case 14:
                GeofenceModel p013 = (GeofenceModel) o1;
                GeofenceModel p113 = (GeofenceModel) o2;
                // Earliest request first; cases 15 through 17 give the same order.
                return ComparisonsKt.compareValues(p013.getRequestTime(), p113.getRequestTime());
            case 15:
                GeofenceModel p014 = (GeofenceModel) o1;
                GeofenceModel p114 = (GeofenceModel) o2;
                return ComparisonsKt.compareValues(p014.getRequestTime(), p114.getRequestTime());
            case 16:
                GeofenceModel p015 = (GeofenceModel) o1;
                GeofenceModel p115 = (GeofenceModel) o2;
                return ComparisonsKt.compareValues(p015.getRequestTime(), p115.getRequestTime());
            case 17:
                GeofenceModel p016 = (GeofenceModel) o1;
                GeofenceModel p116 = (GeofenceModel) o2;
                return ComparisonsKt.compareValues(p016.getRequestTime(), p116.getRequestTime());
            case 18:
                // Unboxes both values, so a null element throws NullPointerException.
                return Long.compare((Long) o1, (Long) o2);
            case 19:
                SafePlaceModel p017 = (SafePlaceModel) o1;
                SafePlaceModel p117 = (SafePlaceModel) o2;
                // Most recently updated place first; case 20 is identical.
                return ComparisonsKt.compareValues(p117.getUpdatedTime(), p017.getUpdatedTime());
            case 20:
                SafePlaceModel p018 = (SafePlaceModel) o1;
                SafePlaceModel p118 = (SafePlaceModel) o2;
                return ComparisonsKt.compareValues(p118.getUpdatedTime(), p018.getUpdatedTime());
            case 21:
                ManagePeopleEntity p019 = (ManagePeopleEntity) o1;
                ManagePeopleEntity p119 = (ManagePeopleEntity) o2;
                // Ascending by order value.
                return ComparisonsKt.compareValues(p019.getOrder(), p119.getOrder());
            default:
                GroupUserEntity p020 = (GroupUserEntity) o1;
                GroupUserEntity p120 = (GroupUserEntity) o2;
                // The arguments are swapped, so larger ages come first.
                return ComparisonsKt.compareValues(p120.getAge(), p020.getAge());
        }
    }
}
