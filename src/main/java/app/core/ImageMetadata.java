package app.core;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The Exif data of an image that the user picks (its rotation and whether it is flipped). */
public class ImageMetadata extends ExifInterface {

    public ImageMetadata(InputStream stream) throws IOException {
        super(stream);
    }
}
