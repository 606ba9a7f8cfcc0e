package app.core;

/** A value that a holder keeps or a writer submits as it is, without reading into it. */
public interface Payload {
}
