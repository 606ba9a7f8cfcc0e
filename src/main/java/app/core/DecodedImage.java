package app.core;

/** A decoded image as the image loader hands it on: coil's Image (ErrorResult2, DecodeResult hold one). */
public interface DecodedImage extends coil3.Image {
}
