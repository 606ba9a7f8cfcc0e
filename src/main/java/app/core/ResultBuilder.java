package app.core;

/**
 * What an image's EXIF data says about drawing it: whether it is mirrored (dismissedPref) and the
 * rotation in degrees (dateFormatter: 0, 90, 180 or 270). DEFAULT is neither.
 */
public final class ResultBuilder {
    public static final ResultBuilder DEFAULT = new ResultBuilder(false, 0);

    public final boolean dismissedPref;
    public final int dateFormatter;

    public ResultBuilder(boolean flipped, int rotationDegrees) {
        this.dismissedPref = flipped;
        this.dateFormatter = rotationDegrees;
    }
}
