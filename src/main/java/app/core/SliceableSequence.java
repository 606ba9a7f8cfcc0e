package app.core;

/**
 * A sequence that cuts itself without walking its items: skip(n) keeps only its first n items,
 * take(n) leaves its first n items out.
 */
public interface SliceableSequence {
    ItemSequence skip(int n);

    ItemSequence take(int n);
}
