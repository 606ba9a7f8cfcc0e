package app.core;

/** A source of items. */
public interface ItemSource {
}
