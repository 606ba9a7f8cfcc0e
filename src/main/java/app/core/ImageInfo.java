package app.core;

/** A binary image loaded into a crashed process, as a crash report lists it (BinaryImage is the one kind). */
public abstract class ImageInfo {
}
