/*
 * A shared collector that accepts Boolean values and discards them, returning Unit at once; a null
 * or non-Boolean value throws when unboxed.
 */
package app.di3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpBooleanCollector implements FlowCollector {

    public static final NoOpBooleanCollector INSTANCE = new NoOpBooleanCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
