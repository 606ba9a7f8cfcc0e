package app.core;

/** The target of the events that ConfigHolder (kind 15) collects; it calls none of its members yet. */
public interface EventTarget {
}
