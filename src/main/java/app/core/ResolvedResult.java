package app.core;

/** What a ResultResolver makes of its spec for one request, as the spec's resolve hands it back. */
public interface ResolvedResult {
}
