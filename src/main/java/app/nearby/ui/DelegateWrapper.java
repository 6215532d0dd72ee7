/*
 * Adapts a Kotlin Function1 to an androidx Observer so a lambda can observe a value: onChanged
 * passes each value straight to the stored function. The selector only picks which concrete lambda
 * class the function is cast to before use. Every branch does the same work, and selectors 2 and 3
 * share StateChangeLambda. Through FunctionAdapter the function is exposed as the delegate, and
 * equals and hashCode both go through it. Two wrappers around equal functions are therefore equal
 * and hash alike, which matters wherever observers are kept in equality- or hash-based
 * collections.
 */
package app.nearby.ui;

import androidx.lifecycle.Observer;

import app.allowdevice.ActionHandler;
import app.e2ee.E2eeResultHandler;
import app.obtazo.child.ResultCallback;
import account.MultiTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class DelegateWrapper implements Observer, FunctionAdapter {
    /**
     * 0 through 5 name specific lambda classes and every other value uses ResultCallback; when the
     * selector doesn't match the real class of function, every member throws ClassCastException.
     */
    public final int switching_field;
    /**
     * Must not be null: hashCode and equals call methods on it directly.
     */
    public final Function1 function;

    public DelegateWrapper(Function1 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override // FunctionAdapter
    public final Function1 getFunctionDelegate() {
        switch (this.switching_field) {
            case 0:
                return (DispatchLambda) this.function;
            case 1:
                return (MultiTask) this.function;
            case 2:
                return (StateChangeLambda) this.function;
            case 3:
                return (StateChangeLambda) this.function;
            case 4:
                return (E2eeResultHandler) this.function;
            case 5:
                return (ActionHandler) this.function;
            default:
                return (ResultCallback) this.function;
        }
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        // The value, including null, is forwarded unchanged, with no filtering and no thread
        // switch.
        switch (this.switching_field) {
            case 0:
                ((DispatchLambda) this.function).invoke(obj);
                return;
            case 1:
                ((MultiTask) this.function).invoke(obj);
                return;
            case 2:
                ((StateChangeLambda) this.function).invoke(obj);
                return;
            case 3:
                ((StateChangeLambda) this.function).invoke(obj);
                return;
            case 4:
                ((E2eeResultHandler) this.function).invoke(obj);
                return;
            case 5:
                ((ActionHandler) this.function).invoke(obj);
                return;
            default:
                ((ResultCallback) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter, so a bare
                // Function1 equal to this function is still not equal to the wrapper.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                // Only the functions are compared, so two wrappers with different selectors around
                // the same function are equal.
                return ((DispatchLambda) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((MultiTask) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((StateChangeLambda) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((StateChangeLambda) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((E2eeResultHandler) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ActionHandler) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return ((ResultCallback) this.function).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the function alone, which keeps hashCode consistent with equals, since equals
        // also ignores the selector.
        switch (this.switching_field) {
            case 0:
                return ((DispatchLambda) this.function).hashCode();
            case 1:
                return ((MultiTask) this.function).hashCode();
            case 2:
                return ((StateChangeLambda) this.function).hashCode();
            case 3:
                return ((StateChangeLambda) this.function).hashCode();
            case 4:
                return ((E2eeResultHandler) this.function).hashCode();
            case 5:
                return ((ActionHandler) this.function).hashCode();
            default:
                return ((ResultCallback) this.function).hashCode();
        }
    }
}
