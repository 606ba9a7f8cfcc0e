package app.core;

/** The outcome of an image request: the image (if any) and the request it answers. */
public interface ImageResult {
    Object getImage();

    ImageRequest getRequest();
}
