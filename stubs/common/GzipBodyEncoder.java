// Stand-in for the maker's push SDK (SMP, not served): the body encoder of its gzip requests (absent from the tree),
// which its request sender (the first-commit ServerHelper.fetchBaseUrlAndSend) calls for a request that asks for it;
// the request (app.network.CachedPayloadRequest, mode 1) declares the body gzip-encoded. The UTF-8 text, gzipped; no
// body to encode throws InvalidRequestBodyException, which the sender reports as 1008 (invalid params). Called members only.
package common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import validation.InvalidRequestBodyException;

public final class GzipBodyEncoder {
    private GzipBodyEncoder() {
    }

    public static byte[] toRequestBytes(String body) {
        if (body == null) {
            throw new InvalidRequestBodyException();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new InvalidRequestBodyException();
        }
    }
}
