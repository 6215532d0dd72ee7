package app.db.converter;

import com.google.gson.j;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JsonListConverter {
    private final j gson;

    public JsonListConverter(j gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final String listToJson(List<String> list) {
        return this.gson.h(list);
    }

    public final List<String> jsonToList(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        j gson = this.gson;
        gson.getClass();
        String[] values = (String[]) gson.d(value, new b5.a<>(String[].class));
        if (values != null) {
            return gc.k_2.F0(values);
        }
        return null;
    }
}
