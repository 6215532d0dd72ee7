/*
 * Serializable mutable boolean box; toString prints "true" or "false" for its element.
 */
package app.reflect2;

import java.io.Serializable;

public final class DismissFlag implements Serializable {

    public boolean element;

    public DismissFlag() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
