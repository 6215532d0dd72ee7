// Stand-in for the maker's push SDK (SMP, not served): its file reader, which the first-commit SdkUtils.loadResource
// reads a marketing message's text resource with (absent from the tree). The whole file as UTF-8 text; a missing file
// throws FileNotFoundException. Called members only.
package app.device2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class TextReader {
    private TextReader() {
    }

    public static String readString(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
