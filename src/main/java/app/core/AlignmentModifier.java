package app.core;

/**
 * A layout that places its one element by an alignment within the room it has (SurveyQuestionBuilder 2, as Compose's
 * wrap-content placement): alignment takes the room left (a PackedSize) and the layout direction, and gives the
 * element's packed offset (a PackedOffset).
 */
public final class AlignmentModifier {
    public final ContinuationInterface alignment;

    public AlignmentModifier(ContinuationInterface alignment) {
        this.alignment = alignment;
    }
}
