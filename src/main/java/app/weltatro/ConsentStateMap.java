/*
 * Lookup table that turns a ConsentState into a small switch key. APPROVED gives 1, DECLINED gives
 * 2, and any other constant keeps the default 0.
 */
package app.weltatro;

import app.data.prefs.ConsentState;

import app.sharing2.AppComponents;
import sharing.ConsentResponse;

/**
 * Ordinal mappings used when switching over consent enums.
 */
public abstract class ConsentStateMap {
    /**
     * Indexed by ordinal, so is[DECLINED.ordinal()] reads 2; its length equals the number of
     * ConsentState constants when the class loads.
     */
    public static final int[] $SwitchMap$prefs$ConsentState;

    static {
        int[] is = new int[ConsentState.values().length];
        // Each entry sits in its own try, so a constant absent at run time throws NoSuchFieldError
        // and leaves only that slot at 0 without stopping the others.
        try {
            is[ConsentState.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConsentState.DECLINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prefs$ConsentState = is;
        // the following mappings are built but not kept
        int[] is1 = new int[ConsentResponse.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConsentResponse approved = ConsentResponse.APPROVED;
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] is2 = new int[AppComponents.values().length];
        try {
            is2[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            p0.n_2 entries = AppComponents.ENTRIES;
            is2[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            p0.n_2 entries = AppComponents.ENTRIES;
            is2[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            p0.n_2 entries = AppComponents.ENTRIES;
            is2[9] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            p0.n_2 entries = AppComponents.ENTRIES;
            is2[10] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
