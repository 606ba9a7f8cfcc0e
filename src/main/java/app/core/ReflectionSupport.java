package app.core;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory, which a class's delegated-property references are made through. */
public final class ReflectionSupport {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private ReflectionSupport() {
    }
}
