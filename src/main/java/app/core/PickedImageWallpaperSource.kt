package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

/** An image that the user picked from another app (the gallery), by its content uri. */
data class PickedImageWallpaperSource(val uri: Uri) : WallpaperSource {

    /** The picked image as a bitmap; IOException when it cannot be opened or read. */
    fun decodeBitmap(context: Context): Bitmap =
        (context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")).use {
            BitmapFactory.decodeStream(it)
        } ?: throw IOException("cannot decode $uri")

    /** The picked image's Exif data (its orientation). */
    fun readImageSpec(context: Context): ImageSpec =
        (context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")).use {
            ImageSpec(ExifInterface(it))
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickedImageWallpaperSource> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): PickedImageWallpaperSource =
                PickedImageWallpaperSource(source.readParcelable<Uri>(Uri::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<PickedImageWallpaperSource?> = arrayOfNulls(size)
        }
    }
}
