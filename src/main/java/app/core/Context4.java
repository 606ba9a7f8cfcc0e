package app.core;

/**
 * What a media track, chunk or icon-pack scheme names as its format or location; its users pass it
 * on without reading it.
 */
public interface Context4 {
}
