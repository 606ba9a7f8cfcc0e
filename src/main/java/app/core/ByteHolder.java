package app.core;

/** A byte that a lambda reads and writes (SurveyStepAction 5: the character categories of a word-break scan). */
public final class ByteHolder {
    public byte value;
}
