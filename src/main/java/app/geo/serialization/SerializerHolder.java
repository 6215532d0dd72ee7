/*
 * Keeps one shared JsonFormat, built through JsonFactory.create when the class loads.
 */
package app.geo.serialization;

import app.device2.JsonFactory;
import app.json.JsonFormat;

public abstract class SerializerHolder {
    public static final JsonFormat lazySerializer = JsonFactory.create(new F0.g_2(1));
}
