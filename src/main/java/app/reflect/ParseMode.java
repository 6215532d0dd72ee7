/*
 * Three parse modes, each declared with its lowercase text name.
 */
package app.reflect;

public enum ParseMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    ParseMode(String value) {
    }
}
