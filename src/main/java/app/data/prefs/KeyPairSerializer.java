/*
 * Connects KeyPair to DataStore by writing and parsing its protobuf bytes. Failures are turned
 * into exceptions that DataStore can tell apart: write errors come out as IOException, and parse
 * errors come out as CorruptionException.
 */
package app.data.prefs;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DataStore serializer for KeyPair; an empty or missing file yields the default message with all
 * strings empty and time zero.
 */
public final class KeyPairSerializer implements Serializer<KeyPair> {
    private final KeyPair defaultValue = KeyPair.getDefaultInstance();

    @Override
    public KeyPair getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Object writeTo(KeyPair keyPair, OutputStream outputStream, Continuation<? super Unit> continuation) {
        // An IOException is wrapped in a failure result and thrown again by throwOnFailure, so the
        // caller sees the original exception instead of a Unit return.
        try { keyPair.writeTo(outputStream); } catch (IOException e) { kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(e)); }
        return Unit.INSTANCE;
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation<? super KeyPair> continuation) {
        try {
            // Parse errors are caught only as InvalidProtocolBufferException; any other
            // IOException from the stream passes through unchanged.
            return KeyPair.parseFrom(inputStream);
        } catch (InvalidProtocolBufferException e) {
            // Wrapping the error in CorruptionException marks the stored bytes as corrupt rather
            // than unreadable for some other reason. throwOnFailure throws, so the null return is
            // never reached.
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(new CorruptionException("Cannot read proto.", e))); return null;
        }
    }
}
