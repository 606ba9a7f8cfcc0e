package app.core;

/**
 * A source of the app set id (Play services' app set lookup under the app's name). A lookup that
 * the service cannot answer (CurveType.handle, codes 43001-43003 and 17) is tried again through
 * {@link #fallback}, another source.
 */
public abstract class AppSetIdSource {

    /** The source tried when this one's service cannot answer. */
    public Object fallback;

    /** The app set id lookup, as a task that completes with the id's info. */
    public abstract LoadListener getAppSetIdInfo();
}
