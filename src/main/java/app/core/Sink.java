package app.core;

/** Where data is written to; ResourceHolder keeps one. No caller in the build reads a member of it yet. */
public class Sink {
}
