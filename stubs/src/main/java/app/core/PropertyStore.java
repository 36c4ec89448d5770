package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for compose-ui's semantics.SemanticsConfiguration: values = its props, key to value. */
public final class PropertyStore {
    public final Map<PropertyKey, Object> values = new LinkedHashMap<>();
}
