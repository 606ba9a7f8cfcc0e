package app.core;

/** The reference to a read-only delegated property (a PropertyRef), under the name HomeWidgetController and ActionDispatcher use. */
public class PropertyReference extends PropertyRef {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
