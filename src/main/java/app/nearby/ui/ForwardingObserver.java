/*
 * Adapts a Kotlin Function1 into a lifecycle Observer: each onChanged value is passed straight to
 * the wrapped function. It also implements FunctionAdapter so that equals and hashCode follow the
 * wrapped function, letting two wrappers around the same function count as the same observer. The
 * kind field selects a switch branch in every method, but checked case by case each branch does
 * the same thing, so kind has no effect on behaviour.
 */
package app.nearby.ui;

public final class ForwardingObserver implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Stored only to drive the switches; any value, including ones outside 0 to 5, ends in
     * identical code.
     */
    public final int kind;
    /**
     * The wrapped function; it is never null-checked, so a null delegate fails on the first
     * onChanged, equals or hashCode call.
     */
    public final kotlin.jvm.functions.Function1 delegate;

    public ForwardingObserver(kotlin.jvm.functions.Function1 function, int i) {
        this.kind = i;
        this.delegate = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final kotlin.jvm.functions.Function1 getFunctionDelegate() {
        switch (kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                this.delegate.invoke(obj);
                break;
            case 1:
                this.delegate.invoke(obj);
                break;
            case 2:
                this.delegate.invoke(obj);
                break;
            case 3:
                this.delegate.invoke(obj);
                break;
            case 4:
                this.delegate.invoke(obj);
                break;
            case 5:
                this.delegate.invoke(obj);
                break;
            default:
                this.delegate.invoke(obj);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (kind) {
            case 0:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other);
                }
                return false;
            case 1:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other2 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other2);
                }
                return false;
            case 2:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other3 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other3);
                }
                return false;
            case 3:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other4 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other4);
                }
                return false;
            case 4:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other5 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other5);
                }
                return false;
            case 5:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other6 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other6);
                }
                return false;
            default:
                if ((obj instanceof androidx.lifecycle.Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    kotlin.jvm.functions.Function1 other7 = (kotlin.jvm.functions.Function1) ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                    return this.delegate.equals(other7);
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
