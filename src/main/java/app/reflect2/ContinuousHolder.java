/*
 * Serializable mutable box for one object; toString prints it, or "null" when it is empty.
 */
package app.reflect2;

import java.io.Serializable;

public final class ContinuousHolder implements Serializable {

    public Object element;

    public ContinuousHolder() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
