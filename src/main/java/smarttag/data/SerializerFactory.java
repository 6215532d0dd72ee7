/*
 * Builds a new SmartTagResultSerializer on every call, around the serializer given for the result
 * element.
 */
package smarttag.data;

import app.reflect2.k_2;

public final class SerializerFactory {
    public final <T> Zd.a serializer(Zd.a kSerializer) {
        k_2.f(kSerializer, "typeSerial0");
        return new SmartTagResultSerializer(kSerializer);
    }
}
