package app.core;

/**
 * Made at start-up with the data version stored by an earlier app version (neither 0 nor the
 * current one). The first commit shows no more of it than that it is given the version.
 */
public class ActivityResolver {
    public static final SessionContext Companion = new SessionContext();
    public final int previousVersion;

    public ActivityResolver(int previousVersion) {
        this.previousVersion = previousVersion;
    }

    /** The holder that owns this resolver (ViewModelHolder sets itself). */
    public Object owner;
}
