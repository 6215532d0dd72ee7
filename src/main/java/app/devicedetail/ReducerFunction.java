/*
 * Packs several two-argument functions into one class, chosen by kind. Most take an accumulator
 * first and a coroutine context element second, the shape of a fold step: they merge contexts,
 * count elements, find or count thread context elements, save thread context values into a
 * ThreadState, join elements into a string, or combine a context while keeping its interceptor
 * last. Kinds 8 and 9 look up a serializer for a class and its type arguments; kind 0 returns an
 * empty string, and kind 1 returns its boolean.
 */
package app.devicedetail;

import android.content.Context;

import com.google.android.gms.internal.measurement.A1_2;
import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment;

import java.util.ArrayList;
import java.util.List;

import coroutines.CombinedContext;
import coroutines.ContextElement;
import coroutines.ContinuationInterceptor;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import coroutines.InterceptorKey;
import functions.Function2;
import reflect.KClassRef;
import reflect.KProperty;
import runtime.Intrinsics;
import serialdefaults.DefaultModules;
import serializer.Serializer;
import serializer.TypeArgumentsProvider;
import serialmodule.SerializerModule;
import threadcontext.ThreadContextElement;
import threadcontext.ThreadState;

public final class ReducerFunction implements Function2 {
    public final int kind;

    public ReducerFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch(this.kind) {
            case 0:
                Context context = (Context) obj;
                ((Long) obj2).longValue();
                KProperty[] bindingProperties = LockStatusFragment.bindingProperties;
                // context must be non-null though its value plays no part; the result is always
                // the empty string.
                Intrinsics.checkNotNullParameter((Object) context, "<unused var>");
                result = "";
                break;
            case 1:
                boolean flag = ((Boolean) obj).booleanValue();
                ContextElement flagElement = (ContextElement) obj2;
                result = Boolean.valueOf(flag);
                break;
            case 2:
                result = ((CoroutineContext) obj).plus((ContextElement) obj2);
                break;
            case 3:
                result = ((CoroutineContext) obj).plus((ContextElement) obj2);
                break;
            case 4:
                // Each element adds one: folding from 0 over a context of three elements gives 3.
                int count = ((Integer) obj).intValue();
                ContextElement countElement = (ContextElement) obj2;
                result = Integer.valueOf(count + 1);
                break;
            case 5:
                ContextElement element = (ContextElement) obj2;
                result = obj;
                // Only thread context elements change the accumulator, which holds either an
                // Integer count or, after the first match from 0, that element itself; a
                // non-Integer accumulator counts as 1. Tracing from 0: the first match stores the
                // element, the second gives 2, the third gives 3.
                if (element instanceof ThreadContextElement) {
                    int elementCount;
                    if (obj instanceof Integer) {
                        elementCount = ((Integer) obj).intValue();
                    } else {
                        elementCount = 1;
                    }
                    if (elementCount == 0) {
                        result = element;
                    } else {
                        result = Integer.valueOf(elementCount + 1);
                    }
                }
                break;
            case 6:
                ThreadContextElement found = (ThreadContextElement) obj;
                ContextElement candidate = (ContextElement) obj2;
                // Keeps the first thread context element met and ignores any later one, so folding
                // from null yields the first such element, or null when there is none.
                if (found != null) {
                    result = found;
                } else if (candidate instanceof ThreadContextElement) {
                    result = (ThreadContextElement) candidate;
                } else {
                    result = null;
                }
                break;
            case 7:
                ThreadState state = (ThreadState) obj;
                ContextElement next = (ContextElement) obj2;
                // For each thread context element, the value returned by updateThreadContext for
                // state.context is saved at state.index alongside the element, and the index moves
                // up by one; the arrays need a slot for every such element, or
                // ArrayIndexOutOfBoundsException follows.
                if (next instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) next;
                    Object oldValue = threadElement.updateThreadContext(state.context);
                    Object[] values = state.values;
                    int index = state.index;
                    values[index] = oldValue;
                    state.elements[index] = threadElement;
                    state.index = index + 1;
                }
                result = state;
                break;
            case 8:
                SerializerModule module = DefaultModules.EMPTY;
                KClassRef clazz = (KClassRef) obj;
                List types = (List) obj2;
                Intrinsics.checkNotNullParameter((Object) clazz, "clazz");
                Intrinsics.checkNotNullParameter((Object) types, "types");
                // The serializer list built from the empty module must be non-null or checkNotNull
                // throws; kind 8 returns whatever A1_2.s gives, null included, and uses 0 in
                // TypeArgumentsProvider.
                ArrayList serializers = A1_2.A(module, types, true);
                Intrinsics.checkNotNull(serializers);
                result = A1_2.s(clazz, serializers, new TypeArgumentsProvider(types, 0));
                break;
            case 9:
                SerializerModule module2 = DefaultModules.EMPTY;
                KClassRef clazz2 = (KClassRef) obj;
                List types2 = (List) obj2;
                Intrinsics.checkNotNullParameter((Object) clazz2, "clazz");
                Intrinsics.checkNotNullParameter((Object) types2, "types");
                ArrayList serializers2 = A1_2.A(module2, types2, true);
                Intrinsics.checkNotNull(serializers2);
                Serializer serializer = A1_2.s(clazz2, serializers2, new TypeArgumentsProvider(types2, 1));
                // Unlike kind 8, this uses 1 in TypeArgumentsProvider, and a non-null serializer
                // is passed through P while null stays null.
                if (serializer != null) {
                    result = com.bumptech.glide.c_2.P(serializer);
                } else {
                    result = null;
                }
                break;
            case 10:
                String acc = (String) obj;
                ContextElement appended = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter((Object) acc, "acc");
                Intrinsics.checkNotNullParameter((Object) appended, "element");
                // Joins elements with a comma and a space: from an empty accumulator, elements a
                // then b give "a", then "a, b".
                if (acc.length() == 0) {
                    result = appended.toString();
                } else {
                    result = acc + ", " + appended;
                }
                break;
            default:
                CoroutineContext accContext = (CoroutineContext) obj;
                ContextElement added = (ContextElement) obj2;
                Intrinsics.checkNotNullParameter((Object) accContext, "acc");
                Intrinsics.checkNotNullParameter((Object) added, "element");
                // Removing the added element's key first means an element with the same key is
                // replaced rather than kept twice.
                CoroutineContext remaining = accContext.minusKey(added.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // When nothing else remains, the added element alone is the result.
                if (remaining == empty) {
                    result = added;
                } else {
                    // the interceptor is moved to the end of the combined context
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) remaining.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(added, remaining);
                    } else {
                        CoroutineContext rest = remaining.minusKey(interceptorKey);
                        if (rest == empty) {
                            result = new CombinedContext(interceptor, added);
                        } else {
                            result = new CombinedContext(interceptor, new CombinedContext(added, rest));
                        }
                    }
                }
                break;
        }
        return result;
    }
}
