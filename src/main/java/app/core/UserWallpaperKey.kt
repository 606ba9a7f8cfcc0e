package app.core

import java.util.UUID

/** The key of one of the user's own wallpapers: the id its file is stored under. */
data class UserWallpaperKey(val uuid: UUID)
