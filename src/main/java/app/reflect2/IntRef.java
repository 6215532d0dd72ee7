/*
 * Serializable mutable int box that holds zero until set; toString prints the number.
 */
package app.reflect2;

import java.io.Serializable;

public final class IntRef implements Serializable {

    public int element;

    public IntRef() {
    }

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
