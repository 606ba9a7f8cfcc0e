package app.core;

/** What a JSON response parser makes of a response. */
public interface ParseResult {
}
