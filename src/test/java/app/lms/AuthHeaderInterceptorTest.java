/*
 * Checks AuthHeaderInterceptor through a real OkHttp call to a LocalFindServer. The request that
 * reaches the server must carry a Bearer authorization header built from the token, plus the user
 * id header. A call to a closed server must be answered with a locally made 500 response rather
 * than an exception.
 */
package app.lms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.find.server.LocalFindServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LMS client's interceptor (LmsSender): the account headers on each call, a local 500 when sending fails. */
@RunWith(RobolectricTestRunner.class)
public class AuthHeaderInterceptorTest {

    /**
     * Builds a new client for each call, so no connection or header state carries over from one
     * test to the next.
     */
    private static Response call(LocalFindServer server) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor("tok", "user-1")).build();
        return client.newCall(new Request.Builder().url(server.baseUrl() + "v2/profile").build()).execute();
    }

    @Test
    public void callCarriesTheBearerTokenAndUserId() throws Exception {
        try (LocalFindServer server = new LocalFindServer()) {
            server.answer("GET", "/dev/v2/profile", 200, "{}");
            try (Response response = call(server)) {
                // response.request() is the request as it went out after the interceptors ran, so
                // these headers are the ones the interceptor added.
                assertEquals("Bearer tok", response.request().header("authorization"));
                assertEquals("user-1", response.request().header("x-osp-userId"));
                assertEquals(1, server.requests().size());
            }
        }
    }

    @Test
    public void failedSendIsAnswered500() throws Exception {
        // Closing the server before the call makes sending fail, which drives the interceptor into
        // its error answer.
        LocalFindServer server = new LocalFindServer();
        server.close();
        try (Response response = call(server)) {
            assertEquals(500, response.code());
            // The body is expected to begin with this fixed prefix, followed by the failure
            // details.
            assertTrue(response.body().string().startsWith("An error occurred: "));
        }
    }
}
