// Stand-in for the maker's android.os.SemSystemProperties (not served): only the members this app calls.
// Reads JVM system properties of the same name; the defaults apply when unset.
package android.os;

public final class SemSystemProperties {
    private SemSystemProperties() {
    }

    public static boolean getBoolean(String key, boolean def) {
        String v = System.getProperty(key);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public static int getInt(String key, int def) {
        try {
            return Integer.parseInt(System.getProperty(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String getSalesCode() {
        return System.getProperty("ro.csc.sales_code", "");
    }
}
