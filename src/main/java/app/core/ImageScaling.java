package app.core;

/**
 * How an image is scaled into the bounds it is drawn in.
 */
public interface ImageScaling {
}
