package app.core;

/** The icon pack settings that the icon screens read (PackLoaderImpl): whether custom icons may be edited here. */
public interface PackLoader {

    /** Whether custom icons are restricted, so that their tiles show no action. */
    boolean isRestricted();

    /** isRestricted under the name that Kotlin callers read (restricted). */
    default boolean getRestricted() {
        return isRestricted();
    }
}
