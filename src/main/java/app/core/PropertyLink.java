package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;

/** The reference to a read-only delegated property (owner class, name, JVM getter signature). */
public class PropertyLink extends PropertyReference1Impl implements ConsentProperty {
    public PropertyLink(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
