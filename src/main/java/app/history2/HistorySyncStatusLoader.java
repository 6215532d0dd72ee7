/*
 * Suspend lambda bound to a LocalItemHistorySource and a device address, with kind choosing the
 * job. invoke asks create for a fresh instance with the same source, address and kind and runs it
 * with y_2.a. Kind 0 deletes the address's stored history and sync statuses and yields the unit
 * value. Kind 1 returns sync status models, one for each day offset in its range, merged with the
 * statuses stored for the address.
 */
package app.history2;

import app.attrs.SdkUtils;
import app.data.ItemHistoryDaoImpl;
import app.data.ItemHistorySyncStatusDao;
import app.entity.ItemHistorySyncStatusEntity;
import app.pool.MarkerFilter;

import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class HistorySyncStatusLoader extends lc.i implements tc.c_2 {
    public final int kind;
    /**
     * Device address used as the key for every DAO query and delete in both kinds.
     */
    public final String address;
    public final LocalItemHistorySource source;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                HistorySyncStatusLoader syncStatusLoader = (HistorySyncStatusLoader) create((Od.A_2) obj, (jc.c_2) obj2);
                fc.y_2 unit = fc.y_2.a;
                // Kind 0 drops the run's return value and returns unit itself, which is what the
                // run returns anyway.
                syncStatusLoader.invokeSuspend(unit);
                return unit;
            default:
                return ((HistorySyncStatusLoader) create((Od.A_2) obj, (jc.c_2) obj2)).invokeSuspend(fc.y_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object callback;
        switch (kind) {
            case 0:
                callback = kc.a.COROUTINE_SUSPENDED;
                // After the resumed value is checked, the two deletes run in sequence; if the
                // history delete throws, the sync statuses stay in place.
                SdkUtils.throwIfFailed(obj);
                ((ItemHistoryDaoImpl) this.source.historyDao).deleteHistory(this.address);
                ((ItemHistorySyncStatusDao) this.source.syncStatusDao).deleteAllSyncStatus(this.address);
                return fc.y_2.a;
            default:
                callback = kc.a.COROUTINE_SUSPENDED;
                SdkUtils.throwIfFailed(obj);
                // Default statuses for the last seven days, replaced by stored ones where present.
                Ac.f dayRange = new Ac.f(0, 6, 1);
                ArrayList arrayList = new ArrayList(gc.n_2.D0(dayRange, 10));
                Iterator it = dayRange.iterator();
                while (true) {
                    Ac.e_2 rangeIterator = (Ac.e_2) it;
                    if (!rangeIterator.c) {
                        break;
                    }
                    int nextInt = ((gc.v_2) it).nextInt();
                    HistoryTimeUtil timeUtil = this.source.helper;
                    // Each range value is a day offset. For example, getTimeDaysAgo(2) returns the
                    // helper's baseTime minus 172,800,000 ms, after first setting baseTime to the
                    // start of today if it is still 0.
                    long timeDaysAgo = timeUtil.getTimeDaysAgo(nextInt);
                    arrayList.add(timeDaysAgo);
                }
                ArrayList arrayList2 = new ArrayList(gc.n_2.D0(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    long longValue = ((Number) it2.next()).longValue();
                    ItemHistorySyncStatusModel itemHistorySyncStatusModel = new ItemHistorySyncStatusModel(0, this.address, longValue, longValue, false, true, true, false, false, 1, null);
                    arrayList2.add(itemHistorySyncStatusModel);
                }
                int capacity = gc.w_2.J(gc.n_2.D0(arrayList2, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    ItemHistorySyncStatusModel model = (ItemHistorySyncStatusModel) next;
                    // Keyed by date, so a later put with an equal date replaces the value but
                    // keeps the entry's first position, as LinkedHashMap keeps insertion order on
                    // re-put.
                    linkedHashMap.put(model.getDate(), next);
                }
                LinkedHashMap linkedHashMap2 = gc.w_2.a0(linkedHashMap);
                // A stored status whose date equals a day's time overwrites that placeholder; one
                // with any other date becomes an extra entry, so the result can hold more than the
                // range's count.
                Iterator it5 = ((ItemHistorySyncStatusDao) this.source.syncStatusDao).getSyncStatus(this.address).iterator();
                while (it5.hasNext()) {
                    ItemHistorySyncStatusEntity entity = (ItemHistorySyncStatusEntity) it5.next();
                    long date = entity.getDate();
                    Long key = date;
                    int id = entity.getId();
                    String deviceId = entity.getDeviceId();
                    boolean checking = entity.getChecking();
                    boolean completed = entity.getCompleted();
                    boolean syncing = entity.getSyncing();
                    long date1 = entity.getDate();
                    boolean hasEncrypted = entity.getHasEncrypted();
                    boolean hasHistory = entity.getHasHistory();
                    long lastSyncTime = entity.getLastSyncTime();
                    // Unlike the placeholders, this model takes the id, the last sync time and
                    // every flag from the stored entity.
                    ItemHistorySyncStatusModel itemHistorySyncStatusModel2 = new ItemHistorySyncStatusModel(id, deviceId, date1, lastSyncTime, completed, checking, syncing, hasEncrypted, hasHistory);
                    linkedHashMap2.put(key, itemHistorySyncStatusModel2);
                }
                Collection collection = linkedHashMap2.values();
                Comparator comparator = new MarkerFilter(18);
                // The merged values are passed with a MarkerFilter(18) comparator to gc.l_2.q1,
                // and its result is what kind 1 returns.
                return gc.l_2.q1(collection, comparator);
        }
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        switch (kind) {
            case 0:
                String str = this.address;
                LocalItemHistorySource localItemHistorySource = this.source;
                // create ignores obj and copies source, address and kind into the new instance.
                return new HistorySyncStatusLoader(localItemHistorySource, str, continuation, 0);
            default:
                String str2 = this.address;
                LocalItemHistorySource localItemHistorySource2 = this.source;
                return new HistorySyncStatusLoader(localItemHistorySource2, str2, continuation, 1);
        }
    }

    public HistorySyncStatusLoader(LocalItemHistorySource localItemHistorySource, String str, jc.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = localItemHistorySource;
        this.address = str;
    }
}
