package app.storage;

import Ac.c_2;


import java.util.ArrayList;

public abstract class AlphanumericChars {

    // Characters a-z, A-Z and 0-9
    public static final ArrayList alphanumeric = (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((java.util.Collection) (java.util.ArrayList) kotlin.collections.CollectionsKt.plus((Iterable) new c_2('a', 'z'), (Iterable) new c_2('A', 'Z')), (Iterable) new c_2('0', '9'));
}
