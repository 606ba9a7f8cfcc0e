package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** The reference to a mutable delegated property (owner class, name, JVM getter signature). */
public class ConsentPropertyRef extends MutablePropertyReference1Impl implements ConsentProperty {
    public ConsentPropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
