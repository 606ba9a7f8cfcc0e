package app.core;

/** The size of a collection, else the default (CollectionsUtil.sizeOrDefault). */
public final class SizeHelpers {
    private SizeHelpers() {
    }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsUtil.sizeOrDefault(items, defaultSize);
    }
}
