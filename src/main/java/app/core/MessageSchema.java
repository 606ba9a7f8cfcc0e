package app.core;

/** The schema that writes and reads one message type. */
public interface MessageSchema {
}
