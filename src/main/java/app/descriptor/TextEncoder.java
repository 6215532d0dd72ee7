/*
 * Each method returns a TextEncoder so calls can be chained, and each may throw IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface TextEncoder {
    TextEncoder add(String str) throws IOException;

    TextEncoder writeBoolean(boolean value) throws IOException;
}
