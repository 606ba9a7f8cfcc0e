package app.core;

import java.util.LinkedHashMap;

public final class ValueHolder {
    /** A composition local; with nothing provided it reads as null (ProviderSwitch 17). */
    public static final LocalKey INSTANCE = new LocalKey(new ProviderSwitch(17));

    /**
     * Null until assigned.
     */
    public Payload wrappedValue;

    /**
     * Three values filled by the caller (a screen's navigator, theme store and theme provider), or
     * the parts of a state being built: its enter and exit actions and its transitions by event.
     */
    public Object first;
    public Object second;
    public Object third;

    /** A labelled value, shown as "(label, value)" (ActionDispatcher9 1). */
    public Object label;
    public Object value;

    public ValueHolder() {
    }

    /**
     * A state's builder. Each part whose bit is set in defaults (1 first, 2 second, 4 third) starts at
     * its default: no enter or exit action, an empty transition map.
     */
    public ValueHolder(int defaults) {
        if ((defaults & 4) != 0) {
            this.third = new LinkedHashMap<>();
        }
    }
}
