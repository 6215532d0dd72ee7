/*
 * Checked exception with no message or cause; only the type carries meaning.
 */
package app.error2;

public final class ParseException2 extends Exception {
    public ParseException2() {
        super();
    }
}
