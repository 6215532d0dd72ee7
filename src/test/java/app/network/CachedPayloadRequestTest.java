/*
 * Exercises CachedPayloadRequest's two constructors under Robolectric without sending anything:
 * parseNetworkResponse and the body and header getters are called directly on hand-built Volley
 * NetworkResponse objects. Free disk space is set with ShadowStatFs on the data directory before
 * each parse, and the saved file is read back from the cache-directory folder handed to the
 * request.
 */
package app.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The marketing-resource download (mode 0) and the gzip post (mode 1) that the push code sends
 * through Volley: a download is saved only when free space exceeds 2.5 times its size.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedPayloadRequestTest {
    /**
     * A success listener that does nothing; the tests call only parseNetworkResponse and the
     * getters, so what it does never matters here.
     */
    private static final Response.Listener<Object> NONE = response -> { };

    @Test
    public void downloadIsSavedWhenThereIsRoomAndRefusedWhenNot() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "popup");
        // The constructor without a mode number builds the download form, and the file name and
        // folder decide where the payload is written.
        CachedPayloadRequest request = new CachedPayloadRequest("http://127.0.0.1/res", "banner.png", dir.getPath(), NONE, error -> { });
        byte[] payload = new byte[2000];
        // One nonzero byte lets the read-back comparison tell the saved payload apart from a file
        // of zeros.
        payload[7] = 42;
        NetworkResponse response = new NetworkResponse(payload);

        // 4096 free bytes are not more than 2.5 x 2000
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 1, 1);
        // A refused download returns a Response whose error is a DiskFullError, and no file is
        // written.
        Response refused = request.parseNetworkResponse(response);
        assertTrue(refused.error instanceof DiskFullError);
        assertTrue(!new File(dir, "banner.png").exists());

        // Two available 4096-byte blocks give 8192 bytes, which is more than 2.5 x 2000 = 5000, so
        // this parse writes the file.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 2, 2);
        Response saved = request.parseNetworkResponse(response);
        assertNull(saved.error);
        // A saved download's result is the File that was written, and its bytes are read back
        // below.
        assertEquals(new File(dir, "banner.png"), saved.result);
        assertArrayEquals(payload, Files.readAllBytes(((File) saved.result).toPath()));
    }

    @Test
    public void postModeSendsTheBodyAsGzipJsonAndReadsTextInTheServerCharset() throws Exception {
        byte[] body = {1, 2, 3};
        // Mode 1 builds the post form, and getBody must return the byte array handed in,
        // unchanged.
        CachedPayloadRequest request = new CachedPayloadRequest(1, "http://127.0.0.1/fb", body, NONE, error -> { });
        assertArrayEquals(body, request.getBody());
        assertEquals("application/json; charset=utf-8", request.getBodyContentType());
        assertEquals("gzip", request.getHeaders().get("Content-Encoding"));

        // Java's UTF-16 encoder writes a byte-order mark before the characters, and the
        // Content-Type names that charset. Decoding the bytes with any other charset would not
        // give back the same four characters.
        NetworkResponse response = new NetworkResponse(200, "caf\u00e9".getBytes("UTF-16"),
                Collections.singletonMap("Content-Type", "text/plain; charset=UTF-16"), false);
        assertEquals("caf\u00e9", request.parseNetworkResponse(response).result);
    }
}
