package app.core;

/** A response that an exchange (Exchange) reads; its body is opened through the exchange. No caller in the build reads a member of it yet. */
public class Response {
}
