package app.core;

/** A lazily walked sequence of items (a Kotlin Sequence). */
public interface ItemSequence extends kotlin.sequences.Sequence {
}
