/*
 * Holds the 62 letters and digits in one shared ArrayList: lowercase first, then uppercase, then
 * digits. It is built by concatenating three CharRange values.
 */
package app.storage;

import kotlin.ranges.CharRange;


import java.util.ArrayList;

public abstract class AlphanumericChars {

    // Characters a-z, A-Z and 0-9
    public static final ArrayList alphanumeric = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((Iterable) new CharRange('a', 'z'), (Iterable) new CharRange('A', 'Z')), (Iterable) new CharRange('0', '9'));
}
