package app.core

import android.os.Parcel
import android.os.Parcelable

/** A wallpaper of the app's collection as the theme editor's source: its id, its image URL and its author. */
data class WallpaperSourceArgs(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val author: String,
) : WallpaperSource {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(author)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperSourceArgs> {
            override fun createFromParcel(source: Parcel): WallpaperSourceArgs =
                WallpaperSourceArgs(source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<WallpaperSourceArgs?> = arrayOfNulls(size)
        }
    }
}
