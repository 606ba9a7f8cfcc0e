package app.core

import androidx.exifinterface.media.ExifInterface

/** What the Exif data of a picked image says about how to show it (its orientation). */
class ImageSpec(private val exif: ExifInterface) {
    /** The Exif orientation (ExifInterface.ORIENTATION_*); [currentRotation] when the image has none. */
    fun getRotation(currentRotation: Int): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, currentRotation)
}
