package app.core;

/** StyleDefaults' companion: the one instance that StyleDefaults.Companion holds. No caller reads a member of it yet. */
public final class StyleDefaultsImpl {
    public static final StyleDefaultsImpl INSTANCE = new StyleDefaultsImpl();

    private StyleDefaultsImpl() {
    }
}
