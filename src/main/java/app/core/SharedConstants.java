package app.core;

/** Constants that other holders read to have this class initialized first (Defaults5). */
public final class SharedConstants {
    /** The base of the shared values; 0, as Defaults5 fixes its own ZERO. */
    public static final int BASE_VALUE = 0;

    private SharedConstants() {
    }
}
