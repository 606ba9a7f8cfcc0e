package app.core;

/** The ints from first to last, both included; empty when first is above last (Kotlin's IntRange). */
public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last) {
        super(first, last, 1);
    }
}
