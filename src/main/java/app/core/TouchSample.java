package app.core;

/** A touch sample that the purchase card's touch listener keeps (TiltTouchListener); no file reads its values. */
public final class TouchSample {
}
