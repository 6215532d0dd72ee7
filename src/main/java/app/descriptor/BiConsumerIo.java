/*
 * Two-argument callback whose accept is allowed to throw IOException.
 */
package app.descriptor;

import java.io.IOException;

public interface BiConsumerIo {
    void accept(Object obj, Object obj2) throws IOException;
}
