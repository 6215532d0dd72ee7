/*
 * Function reference base whose shorter constructor fills in NoReceiver.INSTANCE and reorders the
 * arguments for the ListOwnerTypeMapping constructor.
 */
package app.reflect2;

public abstract class FunctionBase extends ListOwnerTypeMapping {
    public FunctionBase(int i, int i2, java.lang.Class cls, String str, String str2) {
        super(i, NoReceiver.INSTANCE, cls, str, str2, i2);
    }

    public FunctionBase(int i, Object obj, java.lang.Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
