package app.core;

/** The shared restore function of FieldSpecs' first pair (pairSpec00): gives back what DefaultSave stored. */
public final class DefaultRestore implements ActionHandler {
    public static final DefaultRestore DEFAULT = new DefaultRestore();

    @Override
    public Object convert(Object value) {
        return value;
    }
}
