// Stand-in for kotlinx.serialization.json.JsonElementKt (R8 name HE): a = JsonPrimitive(String?).
package app.core;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class HE {
    private HE() {
    }

    public static JsonPrimitive a(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
