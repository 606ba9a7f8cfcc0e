package app.core;

/** What a collecting frame keeps between its suspensions. */
public interface CollectorState {
}
