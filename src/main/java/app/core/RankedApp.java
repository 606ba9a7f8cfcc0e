package app.core;

/** An app with its rank; lists of them sort by descending rank. */
public final class RankedApp {
    public final Object app;
    public final int rank;

    public RankedApp(Object app, int rank) {
        this.app = app;
        this.rank = rank;
    }
}
