package app.core;

/**
 * The app's remote configuration under the name that the DI lookups and the CDN request use: the
 * same configuration as AppConfig2, which its constructor parameters take, and as Settings2, which
 * the voting store's readers take.
 */
public class AppConfig extends Settings2 {
    public static final CompanionObject Companion = new CompanionObject();

    /** The class's companion, which holds nothing. */
    public static final class CompanionObject {
    }
}
