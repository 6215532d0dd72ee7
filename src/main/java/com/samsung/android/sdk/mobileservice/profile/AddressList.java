/*
 * Count and item list that Profile writes as one int followed by a typed list.
 */
package com.samsung.android.sdk.mobileservice.profile;

import java.util.ArrayList;

public final class AddressList {
    public int count;
    public ArrayList items;
}
