package app.core

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** An image that the user picked from another app (the gallery), by its content uri. */
data class PickedImageWallpaperSource(val uri: Uri) : WallpaperSource {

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
