package app.core;

import kotlinx.serialization.json.JsonElementBuildersKt;

/** Stand-in (R8 name) for kotlinx.serialization.json.JsonElementBuildersKt: R = put(key, String), Q = put(key, Number). */
public final class zk {
    private zk() {
    }

    public static void R(WE builder, String key, String value) {
        JsonElementBuildersKt.put(builder.real, key, value);
    }

    public static void Q(WE builder, String key, int value) {
        JsonElementBuildersKt.put(builder.real, key, (Number) Integer.valueOf(value));
    }
}
