package app.core;

/** The clock that a CounterHolder's configuration hands it. */
public interface FrameClock {
}
