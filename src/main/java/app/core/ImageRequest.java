package app.core;

/** A request to load one image; its results (SuccessResult, ErrorResult2) name the request they answer. */
public class ImageRequest {
}
