package app.core;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/** Reads an image's EXIF orientation (AndroidX's ExifInterface over the image's stream). */
public final class ExifReader {
    private final ExifInterface exif;

    public ExifReader(ExifInput input) throws IOException {
        this.exif = new ExifInterface(input);
    }

    /** The orientation tag (1 to 8), or defaultValue when the image has none. */
    public int readTag(int defaultValue) {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue);
    }
}
