package app.core;

/** Builds a billing response's details (ResponseDetails); it starts with an empty debug message. */
public final class ResponseBuilder {
    public String debugMessage;
}
