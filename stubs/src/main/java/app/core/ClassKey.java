package app.core;

/** Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer (getJavaClass = getJClass). */
public interface ClassKey {
    Class getJavaClass();
}
