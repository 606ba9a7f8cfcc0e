package app.core;

/** A handle that ConfigHolder (kind 22) keeps for its owner; it calls none of its members. */
public interface ExternalHandle {
}
