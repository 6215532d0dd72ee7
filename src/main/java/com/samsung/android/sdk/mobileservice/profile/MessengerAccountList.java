/*
 * Count and item list that Profile writes as an int followed by a typed list.
 */
package com.samsung.android.sdk.mobileservice.profile;

import java.util.ArrayList;

public final class MessengerAccountList {
    public int count;
    public ArrayList items;
}
