package app.core;

import kotlin.reflect.KCallable;

/** Stand-in for kotlin.reflect.KCallable. */
public interface ReflectCallable extends KCallable {
}
