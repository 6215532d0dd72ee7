/*
 * Creates one DefaultModuleFactory at class initialization and exposes it through a static field
 * for shared use.
 */
package app.holder;

import app.di2.DefaultModuleFactory;

public abstract class SharedInstanceHolder {
    public static final DefaultModuleFactory instance = new DefaultModuleFactory();
}
