package app.core;

/** An event that a tip delivers to its TipEventListener. */
public class TipEvent {
}
