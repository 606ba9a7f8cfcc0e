package app.core;

/** The reference to a delegated property (owner class, name, JVM getter signature), as held in $$delegatedProperties. */
public class PropertyReference1Impl extends ConsentPropertyRef {
    public PropertyReference1Impl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
