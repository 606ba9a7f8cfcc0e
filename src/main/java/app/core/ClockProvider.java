package app.core;

/** The clock provider that the widget coordinator is built with (a DI key). */
public interface ClockProvider {
}
