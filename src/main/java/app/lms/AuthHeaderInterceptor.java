package app.lms;

import androidx.fragment.app.T;

import app.pool.StringUtil;
import he.B_2;
import he.D_2;
import okhttp3.ResponseBody;
import he.H_2;
import he.n_2;
import he.q_2;
import he.r_2;
import he.w_2;
import me.g_2;
import tagdb.k_2;
import w2.z0;

import java.util.ArrayList;

/**
 * Adds bearer authorization, app id and user id headers to each outgoing request. If building or
 * sending fails, it returns a local 500 response with a plain-text body instead of throwing.
 */
public final class AuthHeaderInterceptor implements q_2 {
    public final String token;
    public final String userId;

    public AuthHeaderInterceptor(String str, String str2) {
        this.token = str;
        this.userId = str2;
    }

    @Override // he.q_2
    public final B_2 a(g_2 chain) {
        z0 request = chain.e;
        // Both the header build and chain.b are inside the try, so a failure from the downstream
        // call also becomes the synthetic 500.
        try {
            k_2 builder = request.a0();
            // A null token is concatenated as the text "null", so the header is still sent.
            builder.a("authorization", "Bearer ".concat(token));
            builder.a("x-osp-appId", "YOUR_APP_ID");
            builder.a("x-osp-userId", userId);
            return chain.b(new z0(builder));
        } catch (Exception e) {
            D_2 emptyBody = ResponseBody.b;
            String message = StringUtil.f("An error occurred: ", e.getMessage());
            Ld.k_2 mediaTypeCompanion = r_2.d;
            r_2 mediaType = null;
            // If the media type cannot be parsed, mediaType stays null and the body is built
            // without one.
            try {
                mediaType = Ya.b_2.t("text/plain");
            } catch (IllegalArgumentException unused) {
            }
            D_2 body = T.k(message, mediaType);
            D_2 emptyBody2 = ResponseBody.b;
            // Synthetic 500 response returned when the request could not be built
            return new B_2(request, w_2.HTTP_2, "An error occurred", 500, null, new n_2((String[]) new ArrayList(20).toArray(new String[0])), body, null, null, null, null, 0L, 0L, null, H_2.a);
        }
    }
}
