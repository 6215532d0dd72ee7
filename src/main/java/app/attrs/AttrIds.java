/*
 * Holds one public array of 27 int values in ascending order. The array reference is final, but
 * any caller can overwrite its elements.
 */
package app.attrs;

public abstract class AttrIds {
    public static final int[] attrIds = {2130903094, 2130903120, 2130903210, 2130903211, 2130903212, 2130903213, 2130903214,
            2130903215, 2130903216, 2130903726, 2130903727, 2130903728, 2130903729, 2130903828, 2130903862, 2130903871,
            2130903895, 2130904498, 2130904499, 2130904500, 2130904501, 2130904502, 2130904503, 2130904504, 2130904505,
            2130904513, 2130904549};
}
