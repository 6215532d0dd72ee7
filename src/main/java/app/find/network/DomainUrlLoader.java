/*
 * Chooses the find API's base URL from the first line of domain_url.dat in app-private storage and
 * records the matching environment tag on FindApiInterceptor. domainLazy is the Json used by the
 * Retrofit converters in ApiServiceHolder and ServerEnvHolder.
 */
package app.find.network;

import android.content.Context;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import app.e2ee.EventHandlerFunction;
import app.log.Logger2;
import kotlin.io.CloseableKt;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class DomainUrlLoader {
    public static final Json domainLazy = JsonKt.Json(Json.Default, new EventHandlerFunction(4));

    /**
     * Each call rereads the file and overwrites the shared tag.
     */
    public static final String loadDomainUrl(Context context) {
        String str;
        String requestTag;
        BufferedReader bufferedReader;
        try {
            FileInputStream openFileInput = context.openFileInput("domain_url.dat");
            Intrinsics.checkNotNullExpressionValue(openFileInput, "openFileInput(...)");
            bufferedReader = new BufferedReader(new InputStreamReader(openFileInput, Charsets.UTF_8), 8192);
            try {
                str = bufferedReader.readLine();
                // On an empty file readLine gives null and this check throws; the outer catch
                // turns that into an empty string.
                Intrinsics.checkNotNullExpressionValue(str, "readLine(...)");
            } catch (Throwable th) {
                // Closes the reader and attaches any close failure to th before rethrowing it.
                CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception unused) {
                // the line already read is kept
            }
        } catch (Exception unused) {
            // A missing or unreadable file lands here, and the empty string then falls back to
            // production.
            str = "";
        }
        // only a saved pre, stg or dev URL replaces the production host
        if (!kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) "pre", false) && !kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) "stg", false) && !kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) "dev", false)) {
            str = "https://api.service.example";
        }
        if (kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) ".pre.", false)) {
            requestTag = "PRE";
        } else {
            requestTag = kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) ".stg.", false) ? "STG" : kotlin.text.StringsKt.contains((CharSequence) str, (CharSequence) ".dev.", false) ? "DEV" : "";
        }
        // The tag is static, so every FindApiInterceptor sees the value from the latest load.
        FindApiInterceptor.requestTag = requestTag;
        Logger2.logDebug("FindApiService", "updateEnv", FindApiInterceptor.requestTag);
        return str;
    }
}
