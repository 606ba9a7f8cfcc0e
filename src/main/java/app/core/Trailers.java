package app.core;

/** The trailing headers that an exchange (Exchange) reads after a response's body. No caller in the build reads a member of it yet. */
public class Trailers {
}
