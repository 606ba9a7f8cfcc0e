package app.core;

/**
 * StyleDefaults' companion: the one instance that StyleDefaults.Companion holds, and the StyleDefaults that the container
 * hands out (every use shares it). No caller reads a member of it yet.
 */
public final class StyleDefaultsImpl implements StyleDefaults {
    public static final StyleDefaultsImpl INSTANCE = new StyleDefaultsImpl();

    private StyleDefaultsImpl() {
    }
}
