package app.core;

/** Stand-in for kotlin.reflect.KProperty. */
public interface ReflectProperty extends ReflectCallable {
}
