package app.storage;

import Ac.c_2;

import gc.l_2;

import java.util.ArrayList;

public abstract class AlphanumericChars {

    // Characters a-z, A-Z and 0-9
    public static final ArrayList alphanumeric = l_2.f1(l_2.d1(new c_2('a', 'z'), new c_2('A', 'Z')), new c_2('0', '9'));
}
