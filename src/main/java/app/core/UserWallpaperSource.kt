package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * The wallpaper the user has set on the device, as the theme editor's source (the settings'
 * wallpaper entry opens the editor on it; WallpaperViewModel loads it from the device).
 */
object UserWallpaperSource : WallpaperSource {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UserWallpaperSource> {
        override fun createFromParcel(source: Parcel): UserWallpaperSource = UserWallpaperSource

        override fun newArray(size: Int): Array<UserWallpaperSource?> = arrayOfNulls(size)
    }
}
