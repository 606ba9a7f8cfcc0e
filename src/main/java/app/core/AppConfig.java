package app.core;

/**
 * The app's remote configuration under the name that the DI lookups and the CDN request use: the
 * same configuration as AppConfig2, which its constructor parameters take.
 */
public class AppConfig extends AppConfig2 {
    public static final CompanionObject Companion = new CompanionObject();

    /** The class's companion, which holds nothing. */
    public static final class CompanionObject {
    }
}
