/*
 * Abstract holder that reports whether a value exists and returns it when it does.
 */
package util.supplier;

import java.io.Serializable;

public abstract class Optional implements Serializable {
    public abstract Object get();

    public abstract boolean isPresent();
}
