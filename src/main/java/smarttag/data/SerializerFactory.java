package smarttag.data;

import kotlin.jvm.internal.Intrinsics;

public final class SerializerFactory {
    /**
     * Each call builds a new SmartTagResultSerializer around the given payload serializer.
     */
    public final <T> kotlinx.serialization.SerializationStrategy serializer(kotlinx.serialization.SerializationStrategy kSerializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
        return new SmartTagResultSerializer(kSerializer);
    }
}
