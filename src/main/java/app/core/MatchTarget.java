package app.core;

/** The object that an IdentityMatchListener waits to see as an event's payload (compared by reference). */
public interface MatchTarget {
}
