package app.core;

/** The shared immutable empty list under the name LXbWuDwOH8S9FbHM0mk. */
public final class LXbWuDwOH8S9FbHM0mk extends EmptyList {

    public static final LXbWuDwOH8S9FbHM0mk hB9augY62Ygx2T6Tu9yeBa8h5Fu = new LXbWuDwOH8S9FbHM0mk();

    private LXbWuDwOH8S9FbHM0mk() {
    }
}
