/*
 * Marker interface that adds nothing beyond what IInterface already declares.
 */
package com.samsung.android.fme.plugin;

import android.os.IInterface;

public interface FmeInterface extends IInterface {
}
