/*
 * Wraps any object by passing it unchanged to the c_2 superclass constructor.
 */
package app.holder2;

import app.image.c_2;

public final class ObjectHolder extends c_2 {
    public ObjectHolder(Object rsc) {
        super(rsc);
    }
}
