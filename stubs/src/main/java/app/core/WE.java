package app.core;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Stand-in (R8 name) for kotlinx.serialization.json.JsonObjectBuilder: b = put, a = build. */
public final class WE {
    public final JsonObjectBuilder real = new JsonObjectBuilder();

    public JsonElement b(String key, JsonElement element) {
        return real.put(key, element);
    }

    public JsonObject a() {
        return real.build();
    }
}
