/*
 * Three unrelated two-argument suspend functions, chosen by variant. invoke casts the arguments
 * for the variant, stores them in a fresh instance and runs invokeSuspend at once; no branch
 * suspends. Variant 0 resolves an item's share recipients against a people map and builds a model
 * from both. Variant 1 merges entries from a SharedPreferencesView into a copy of DataStore
 * preferences without replacing existing keys. Any other variant pairs its two UiState values.
 */
package app.find.items;

import androidx.datastore.migrations.SharedPreferencesView;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import app.device.ui.UiState;
import com.google.android.gms.internal.measurement.A1_2;
import com.samsung.android.app.find.core.model.items.ItemShareModel;
import com.samsung.android.app.find.domain.model.ItemModel;
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ShareListSuspendLambda extends SuspendLambda implements Function3 {
    /**
     * Holds the ItemModel, the SharedPreferencesView or the first UiState, depending on variant.
     */
    public Object firstValue;
    /**
     * Holds the people map, the current MutablePreferences or the second UiState, depending on
     * variant.
     */
    public Object secondValue;
    public final int variant;

    /**
     * invoke always passes an arity of 3, matching Function3.
     */
    public ShareListSuspendLambda(int arity, Continuation continuation, int _variant) {
        super(arity, continuation);
        this.variant = _variant;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (variant) {
            case 0:
                ItemModel itemModel = (ItemModel) o;
                Map map = (Map) o2;
                Continuation continuation = (Continuation) o3;
                ShareListSuspendLambda shareListSuspendLambda = new ShareListSuspendLambda(3, continuation, 0);
                shareListSuspendLambda.firstValue = itemModel;
                shareListSuspendLambda.secondValue = map;
                return shareListSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                SharedPreferencesView view = (SharedPreferencesView) o;
                MutablePreferences preferences = (MutablePreferences) o2;
                Continuation continuation2 = (Continuation) o3;
                ShareListSuspendLambda shareListSuspendLambda2 = new ShareListSuspendLambda(3, continuation2, 1);
                shareListSuspendLambda2.firstValue = view;
                shareListSuspendLambda2.secondValue = preferences;
                return shareListSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                UiState uiState = (UiState) o;
                UiState uiState2 = (UiState) o2;
                Continuation continuation3 = (Continuation) o3;
                ShareListSuspendLambda shareListSuspendLambda3 = new ShareListSuspendLambda(3, continuation3, 2);
                shareListSuspendLambda3.firstValue = uiState;
                shareListSuspendLambda3.secondValue = uiState2;
                return shareListSuspendLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List people;
        switch (variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ItemModel itemModel = (ItemModel) this.firstValue;
                Map map = (Map) this.secondValue;
                // A null item returns null, an item with a null share list gets an empty list, and
                // otherwise it gets the list of known people.
                if (itemModel != null) {
                    Iterable iterable = itemModel.getShareFromMe();
                    if (iterable != null) {
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(((ItemShareModel) it.next()).getToUserId());
                        }
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            // Unknown recipient ids are skipped: shares to a and b with only a in
                            // the map give one person.
                            PeopleUiModel peopleUiModel = (PeopleUiModel) map.get((String) it2.next());
                            if (peopleUiModel != null) {
                                arrayList2.add(peopleUiModel);
                            }
                        }
                        people = arrayList2;
                    } else {
                        people = EmptyList.INSTANCE;
                    }
                } else {
                    people = null;
                }
                return itemModel != null ? A1_2.a(itemModel, people) : null;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SharedPreferencesView view = (SharedPreferencesView) this.firstValue;
                MutablePreferences preferences = (MutablePreferences) this.secondValue;
                // Copies the shared preference entries whose keys are not yet in the current data.
                Iterable<Preferences.Key<?>> keySet = preferences.asMap().keySet();
                // A list of key names already present; contains scans it once per candidate key.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(keySet, 10));
                for (Preferences.Key<?> preferenceKey : keySet) {
                    arrayList3.add(preferenceKey.getName());
                }
                Map<String, ?> all = view.prefs.getAll();
                // Throws if getAll returned null.
                Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Set<String> set = view.keySet;
                    // A null keySet copies every entry; otherwise only listed keys pass. With
                    // keySet {a} and entries a and b, only a is kept.
                    boolean z = true;
                    if (set != null) {
                        z = set.contains(key);
                    }
                    if (z) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object key2 = entry2.getKey();
                    Object value = entry2.getValue();
                    if (value instanceof Set) {
                        value = CollectionsKt.toSet((Iterable) value);
                    }
                    linkedHashMap2.put(key2, value);
                }
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    // Keys already in the preferences are skipped, so existing DataStore values
                    // win: with a=2 stored and a=1 in shared preferences, a stays 2.
                    if (!arrayList3.contains((String) entry3.getKey())) {
                        linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // toMutableMap builds a new map, so the sets below change this working copy and
                // not the passed preferences.
                MutablePreferences mutablePreferences = new MutablePreferences(MapsKt.toMutableMap(preferences.asMap()), false);
                for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String name = (String) entry4.getKey();
                    Object value2 = entry4.getValue();
                    // Boolean, Float, Integer, Long and String values get a Key built from the
                    // name; a value of any other type except Set is not copied.
                    if (value2 instanceof Boolean) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        mutablePreferences.set(new Preferences.Key(name), value2);
                    } else if (value2 instanceof Float) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        mutablePreferences.set(new Preferences.Key(name), value2);
                    } else if (value2 instanceof Integer) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        mutablePreferences.set(new Preferences.Key(name), value2);
                    } else if (value2 instanceof Long) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        mutablePreferences.set(new Preferences.Key(name), value2);
                    } else if (value2 instanceof String) {
                        Intrinsics.checkNotNullParameter(name, "name");
                        mutablePreferences.set(new Preferences.Key(name), value2);
                    } else if (value2 instanceof Set) {
                        // Set values are written under a string-set key.
                        mutablePreferences.set(PreferencesKeys.stringSetKey(name), (Set) value2);
                    }
                }
                // Returns another new MutablePreferences built from a copy of the merged map, with
                // the flag true where the working copy used false.
                return new MutablePreferences(MapsKt.toMutableMap(mutablePreferences.asMap()), true);
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Pairs the two states unchanged, first then second.
                return new Pair(this.firstValue, this.secondValue);
        }
    }
}
