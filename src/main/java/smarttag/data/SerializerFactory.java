package smarttag.data;

import kotlin.jvm.internal.Intrinsics;

public final class SerializerFactory {
    /**
     * Each call builds a new SmartTagResultSerializer around the given payload serializer.
     */
    public final <T> Zd.a serializer(Zd.a kSerializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
        return new SmartTagResultSerializer(kSerializer);
    }
}
