/*
 * Reads and writes LeftBehindAlert protos for DataStore and supplies a default record when there
 * is no stored data. Malformed input becomes a CorruptionException, and IOExceptions from writing
 * are rethrown.
 */
package app.data.prefs;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * DataStore serializer for {@link LeftBehindAlert}.
 */
public final class DeviceRecordSerializer implements Serializer<LeftBehindAlert> {
    /**
     * Built once per serializer, so getDefaultValue returns this same instance on every call.
     */
    private final LeftBehindAlert defaultValue;

    public DeviceRecordSerializer() {
        // Only isNotified and hashId are set, both to their proto defaults; the other fields keep
        // the message's own defaults.
        GeneratedMessageLite build = LeftBehindAlert.newBuilder().setIsNotified(false).setHashId("").build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.defaultValue = (LeftBehindAlert) build;
    }

    @Override
    public LeftBehindAlert getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public Object readFrom(InputStream inputStream, Continuation<? super LeftBehindAlert> continuation) {
        try {
            LeftBehindAlert proto = LeftBehindAlert.parseFrom(inputStream);
            Intrinsics.checkNotNullExpressionValue(proto, "parseFrom(...)");
            return proto;
        } catch (InvalidProtocolBufferException e) {
            // createFailure wraps the CorruptionException and throwOnFailure throws it, so a
            // malformed stream is reported as corruption instead of as
            // InvalidProtocolBufferException.
            kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(new CorruptionException("Cannot read proto.", e))); return null;
        }
    }

    @Override
    public Object writeTo(LeftBehindAlert leftBehindAlert, OutputStream outputStream, Continuation<? super Unit> continuation) {
        // An IOException from writing is rethrown the same way, as the IOException itself.
        try { leftBehindAlert.writeTo(outputStream); } catch (IOException e) { kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(e)); }
        return Unit.INSTANCE;
    }
}
