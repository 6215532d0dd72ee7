/*
 * Mutable one-value box; get returns null until hold is called.
 */
package com.samsung.scsp.common;

public class Holder<T> {

    T t;

    public T get() {
        return t;
    }

    public void hold(T t) {
        this.t = t;
    }
}
