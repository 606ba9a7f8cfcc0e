package app.core;

/** The name under which an event extension is registered with the encoders: a field descriptor of that name. */
public final class EventExtensionName {
    private EventExtensionName() {
    }

    public static FieldDescriptor of(String name) {
        return FieldDescriptor.withName(name);
    }
}
