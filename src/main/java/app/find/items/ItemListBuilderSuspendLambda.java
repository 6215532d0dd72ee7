/*
 * Combines a pair of list-owner type and items, a people-by-id map and the requested owner type
 * into a sorted display list, and records a detail model per item in the owner's pending map.
 * invoke copies the three arguments into a fresh instance and runs invokeSuspend at once, and that
 * never suspends. Items pass two filters, are mapped with the people map and are sorted with a
 * comparator chosen by owner type. Separately, each item is paired with the people it is shared to
 * and stored in pendingItems. The result is a Triple of the raw items, the sorted list and the
 * owner type, or null when the two owner types differ.
 */
package app.find.items;

import app.lambda.VariantPredicate;
import app.log.Logger2;
import app.nearby.ui.DispatchLambda;
import com.google.android.gms.internal.measurement.A1_2;
import com.samsung.android.app.find.core.model.items.ItemShareModel;
import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.domain.model.ItemModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ItemListBuilderSuspendLambda extends SuspendLambda implements Function4 {
    /**
     * First is the owner type the data was loaded for, second is the item list.
     */
    public Pair items;
    /**
     * Maps a user id to its PeopleUiModel; used both for mapping list entries and for resolving
     * share recipients.
     */
    public Map peopleById;
    public final ItemListDataStore owner;
    public ListOwnerType ownerType;

    public ItemListBuilderSuspendLambda(ItemListDataStore itemListViewModel2, Continuation continuation) {
        super(4, continuation);
        this.owner = itemListViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Pair _items = (Pair) obj;
        Map _peopleById = (Map) obj2;
        ListOwnerType _ownerType = (ListOwnerType) obj3;
        Continuation continuation = (Continuation) obj4;
        // Each call gets its own instance, so its argument fields are not shared with other calls
        // through this one.
        ItemListBuilderSuspendLambda itemListBuilderSuspendLambda = new ItemListBuilderSuspendLambda(owner, continuation);
        itemListBuilderSuspendLambda.items = _items;
        itemListBuilderSuspendLambda.peopleById = _peopleById;
        itemListBuilderSuspendLambda.ownerType = _ownerType;
        return itemListBuilderSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the passed value is a failed Result; invoke passes Unit, so nothing is
        // thrown on that path.
        ResultKt.throwOnFailure(obj);
        Pair _items = this.items;
        Map peopleById = this.peopleById;
        ListOwnerType listOwnerType = this.ownerType;
        final ListOwnerType listOwnerType2 = (ListOwnerType) _items.getFirst();
        final Iterable iterable = (List) _items.getSecond();
        final Sequence itemSequence = CollectionsKt.asSequence(iterable);
        final VariantPredicate firstFilter = new VariantPredicate(11);
        final boolean z = true;
        // The true flag makes the filter keep elements that match the predicate; the sequence is
        // lazy and is walked only when toList runs.
        final FilteringSequence filteredSequence = new FilteringSequence(itemSequence, z, firstFilter);
        final VariantPredicate secondFilter = new VariantPredicate(12);
        Sequence mappedSequence = SequencesKt.map(new FilteringSequence(filteredSequence, z, secondFilter), new DispatchLambda(peopleById, 9));
        ListOwnerType listOwnerType3 = ListOwnerType.FAMILY;
        // FAMILY uses defaultSortComparator; every other owner type, null included, uses
        // sortComparator.
        Comparator comparator = listOwnerType == listOwnerType3 ? this.owner.defaultSortComparator : this.owner.sortComparator;
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        List listO = SequencesKt.toList(new Kd.j(1, mappedSequence, comparator));
        ItemListDataStore itemListViewModel2 = this.owner;
        LinkedHashMap linkedHashMap = itemListViewModel2.pendingItems;
        Iterable<ItemModel> iterable2 = iterable;
        // Presized to the collection size, or 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator<ItemModel> it = iterable2.iterator();
        while (it.hasNext()) {
            ItemModel itemModel = it.next();
            Iterable shareFromMe = itemModel.getShareFromMe();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(shareFromMe, 10));
            Iterator it2 = shareFromMe.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((ItemShareModel) it2.next()).getToUserId());
            }
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                // Recipient ids missing from peopleById are dropped: an item shared with users a
                // and b, where only a is in the map, gets a one-person list.
                PeopleUiModel peopleUiModel = (PeopleUiModel) peopleById.get((String) it3.next());
                if (peopleUiModel != null) {
                    arrayList3.add(peopleUiModel);
                }
            }
            arrayList.add(A1_2.a(itemModel, arrayList3));
        }
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            ItemDetailModel itemDetailModel = (ItemDetailModel) it4.next();
            // Writes only when the stored entry differs, so unchanged items leave the map
            // untouched. Keys are deviceId, so a later item with the same deviceId overwrites an
            // earlier one.
            if (!Intrinsics.areEqual(linkedHashMap.get(itemDetailModel.deviceId), itemDetailModel)) {
                linkedHashMap.put(itemDetailModel.deviceId, itemDetailModel);
            }
        }
        // pendingItems is already updated here, so a mismatch still records the details and only
        // the list is withheld. For example, data loaded for FAMILY but requested for another type
        // logs a warning and returns null.
        if (listOwnerType == listOwnerType2) {
            return new Triple(iterable2, listO, listOwnerType);
        }
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logWarning("ItemDataStore", "getItems", "owner type is different. dataListOwner: " + listOwnerType2 + ", listOwner: " + listOwnerType);
        return null;
    }
}
