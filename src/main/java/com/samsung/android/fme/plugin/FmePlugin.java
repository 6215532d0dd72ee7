/*
 * Declares an empty marker interface that extends Android's IInterface and adds no methods.
 */
package com.samsung.android.fme.plugin;

import android.os.IInterface;

public interface FmePlugin extends IInterface {
}
