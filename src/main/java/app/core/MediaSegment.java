package app.core;

/** The sample encryption of one media track, as a track's chunk table lists it per sample description. */
public class MediaSegment {
}
