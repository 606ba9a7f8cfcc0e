package app.core;

/** The kind of a {@link Command}: a number that tells the kinds apart (ServiceHolder2 builds kind 13). */
public final class Kind {
    public final int value;

    public Kind(int value) {
        this.value = value;
    }
}
