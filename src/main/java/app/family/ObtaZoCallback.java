/*
 * A single Function1 whose behaviour is chosen by variant. Variants 0, 1 and 2 take an
 * ObtaZoType.Result and launch a DisableLeftBehindCoroutine, ResetLeftBehindCoroutine or
 * EnableLeftBehindCoroutine. That coroutine runs in a new IO scope with the syncer and three
 * strings, and the result then goes to an optional callback. Every other variant takes a
 * NavBackStackEntry: it sets a shared flag and slices a shared list, starting at an index kept in
 * an IntRef and ending at that entry.
 */
package app.family;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.collections.EmptyList;
import com.samsung.android.app.find.core.model.type.ObtaZoType;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ObtaZoCallback implements Function1<Object, Unit> {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The field types depend on variant. For 0 to 2, first is an optional Function1, second an
     * ObtaZoSyncer and third to fifth are Strings. Otherwise first is a BooleanRef, second an
     * ArrayList, third an IntRef, fourth a NavController and fifth a Bundle. A mismatch shows up
     * as a ClassCastException only when invoke runs.
     */
    public ObtaZoCallback(Object first, Object second, Serializable third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Unit invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Serializable third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                Function1 callback = (Function1) first;
                ObtaZoSyncer syncer = (ObtaZoSyncer) second;
                String firstValue = (String) third;
                String secondValue = (String) fourth;
                String thirdValue = (String) fifth;
                ObtaZoType.Result result = (ObtaZoType.Result) obj;
                // A null result throws here, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(result, "result");
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine gets a new scope of its own on the IO dispatcher. launch does not
                // wait, so the callback below can run before the coroutine finishes.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DisableLeftBehindCoroutine(result, syncer, firstValue, secondValue, thirdValue));
                // The callback may be null. The result then goes only to the coroutine.
                if (callback != null) {
                    callback.invoke(result);
                }
                return unit;
            }
            case 1: {
                Function1 callback = (Function1) first;
                ObtaZoSyncer syncer = (ObtaZoSyncer) second;
                String firstValue = (String) third;
                String secondValue = (String) fourth;
                String thirdValue = (String) fifth;
                ObtaZoType.Result result = (ObtaZoType.Result) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // Same steps as variant 0; only the coroutine class differs. Keep the three cases
                // in step when changing one.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetLeftBehindCoroutine(result, syncer, firstValue, secondValue, thirdValue));
                if (callback != null) {
                    callback.invoke(result);
                }
                return unit;
            }
            case 2: {
                Function1 callback = (Function1) first;
                ObtaZoSyncer syncer = (ObtaZoSyncer) second;
                String firstValue = (String) third;
                String secondValue = (String) fourth;
                String thirdValue = (String) fifth;
                ObtaZoType.Result result = (ObtaZoType.Result) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // Same steps as variants 0 and 1, with EnableLeftBehindCoroutine.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnableLeftBehindCoroutine(result, syncer, firstValue, secondValue, thirdValue));
                if (callback != null) {
                    callback.invoke(result);
                }
                return unit;
            }
            default: {
                Ref.BooleanRef flag = (Ref.BooleanRef) first;
                ArrayList list = (ArrayList) second;
                kotlin.jvm.internal.Ref.IntRef lastIndex = (kotlin.jvm.internal.Ref.IntRef) third;
                NavController controller = (NavController) fourth;
                Bundle bundle = (Bundle) fifth;
                NavBackStackEntry entry = (NavBackStackEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Set on every call, even when the entry is not in the list.
                flag.element = true;
                int indexOf = list.indexOf(entry);
                List entries;
                // Example: with lastIndex 2 and the entry at index 4, entries covers positions 2
                // to 4 and lastIndex becomes 5, so the next slice starts after this entry. If
                // indexOf is below lastIndex, ArrayList.subList throws IllegalArgumentException.
                if (indexOf != -1) {
                    int start = lastIndex.element;
                    int end = indexOf + 1;
                    // subList returns a view backed by list, not a copy.
                    entries = list.subList(start, end);
                    lastIndex.element = end;
                } else {
                    // When the entry is not found, nothing is sliced and lastIndex stays as it
                    // was.
                    entries = EmptyList.INSTANCE;
                }
                // library code R8 folded in: NavController's private addEntryToBackStack(entry.destination, bundle, entry, entries) is not callable here
                return unit;
            }
        }
    }
}
