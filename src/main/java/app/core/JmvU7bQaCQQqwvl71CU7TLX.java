package app.core;

/** A collection's size, or the default for other iterables (see IterableUtils). */
public final class JmvU7bQaCQQqwvl71CU7TLX {
    private JmvU7bQaCQQqwvl71CU7TLX() {
    }

    public static int wYOpnkxsTfqe7j82nUNvDmbV(Iterable<?> iterable, int defaultSize) {
        return IterableUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}
