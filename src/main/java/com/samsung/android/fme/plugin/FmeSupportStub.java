/*
 * Abstract Binder base implementing FmePlugin that adds only a zero-valued constant.
 */
package com.samsung.android.fme.plugin;

import android.os.Binder;

public abstract class FmeSupportStub extends Binder implements FmePlugin {
    public final static int code = 0x000000000;
}
