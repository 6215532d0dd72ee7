package app.places;

public abstract class SharedHolder {

    // The Json of the places API's converter. Its builder lambda (Md.f case 9) is not in the tree;
    // it is built as the app's other server Json, ignoring unknown keys.
    public static final kotlinx.serialization.json.Json shared =
            kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return kotlin.Unit.INSTANCE; });
}
