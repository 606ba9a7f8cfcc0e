package app.core;

/** A cursor over raw rows. */
public interface RawCursor {
}
