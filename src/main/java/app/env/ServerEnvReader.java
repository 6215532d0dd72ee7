/*
 * Reads the first line of the app-private file server_env.dat as a server environment name and
 * returns PROD whenever opening or reading fails.
 */
package app.env;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class ServerEnvReader {
    public final Context context;

    public ServerEnvReader(Context context) {
        this.context = context;
    }

    // Falls back to "PROD" when the file is missing or cannot be read.
    public final String readServerEnv() {
        BufferedReader bufferedReader;
        try {
            FileInputStream fileInputStreamOpenFileInput = this.context.openFileInput("server_env.dat");
            Intrinsics.checkNotNullExpressionValue(fileInputStreamOpenFileInput, "openFileInput(...)");
            // Decodes the file as UTF-8 with an 8192-character buffer, and any failure to open the
            // file is caught just below, before a reader exists.
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStreamOpenFileInput, kotlin.text.Charsets.UTF_8), 8192);
        } catch (Exception unused) {
            return "PROD";
        }
        try {
            String line;
            try {
                line = bufferedReader.readLine();
                // An empty file makes readLine return null, and this not-null check then fails.
                Intrinsics.checkNotNullExpressionValue(line, "readLine(...)");
            } catch (Throwable th) {
                CloseableKt.closeFinally(bufferedReader, th);
                // Closes the reader without losing the original failure and rethrows it, so
                // Exceptions become PROD below while Errors propagate.
                throw th;
            }
            bufferedReader.close();
            return line;
        } catch (Exception unused) {
            return "PROD";
        }
    }
}
