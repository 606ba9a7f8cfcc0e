package app.core;

/** The clock that a list reads elapsed time from when it stamps its changed tiles. */
public interface ElapsedClock {
}
