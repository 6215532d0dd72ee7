/*
 * Turns a list of strings into a JSON array string and back with the injected Gson, which is the
 * only state it holds.
 */
package app.db.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JsonListConverter {
    private final Gson gson;

    public JsonListConverter(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final String listToJson(List<String> list) {
        return this.gson.toJson(list);
    }

    public final List<String> jsonToList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Gson gson = this.gson;
        gson.getClass();
        // Parsing goes through String[] so the element type survives erasure. A JSON null parses
        // to null here, and the method then returns null instead of a list.
        String[] values = gson.fromJson(value, TypeToken.get(String[].class));
        if (values != null) {
            return kotlin.collections.ArraysKt.toList(values);
        }
        return null;
    }
}
