/*
 * Adapts a Kotlin Function1 to java.util.function.Function, with kind choosing how the source is
 * cast and which boxed result type is expected. Kinds 0 to 2 call a ValueSelector, kinds 3 to 8 a
 * FieldSelector, and any other kind calls test on an EventHandlerFunction.
 */
package app.find.items;

import app.e2ee.EventHandlerFunction;

import fields.FieldSelector;
import kotlin.jvm.functions.Function1;
import mapping.ValueSelector;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final int kind;
    public final Function1 source;

    public FunctionAdapter(Function1 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The source must match the kind's expected type; a mismatch, or a selected value of
        // another boxed type, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (Integer) ((ValueSelector) this.source).select(obj);
            case 1:
                return (Long) ((ValueSelector) this.source).select(obj);
            case 2:
                return (Integer) ((ValueSelector) this.source).select(obj);
            case 3:
                return (Integer) ((FieldSelector) this.source).select(obj);
            case 4:
                return (Integer) ((FieldSelector) this.source).select(obj);
            case 5:
                return (String) ((FieldSelector) this.source).select(obj);
            case 6:
                return (Integer) ((FieldSelector) this.source).select(obj);
            case 7:
                return (Long) ((FieldSelector) this.source).select(obj);
            case 8:
                return (Integer) ((FieldSelector) this.source).select(obj);
            default:
                return (Boolean) ((EventHandlerFunction) this.source).test(obj);
        }
    }
}
