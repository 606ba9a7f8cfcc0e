/*
 * Pairs a platform wallpaper id with a string wallpaper id; equality, hashing and the text form
 * all use both fields.
 */
package app.core;

public final class WallpaperIdMapping {
	public final int androidWallpaperId;
	public final String wallpaperId;

	public WallpaperIdMapping(String wallpaperId, int androidWallpaperId) {
		this.androidWallpaperId = androidWallpaperId;
		this.wallpaperId = wallpaperId;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof WallpaperIdMapping)) return false;

		final WallpaperIdMapping jm = (WallpaperIdMapping) o;
		if (androidWallpaperId == jm.androidWallpaperId) {
			if (!EqualityUtils.areEqual(wallpaperId, jm.wallpaperId)) return false;
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For example, an id of 1 gives 31 plus the string's hash.
		int i = Integer.hashCode(androidWallpaperId) * 31;
		return wallpaperId.hashCode() + i;
	}

	@Override
	public final String toString() {
		return HashUtil.concat("WallpaperIdMapping(androidWallpaperId=", String.valueOf(androidWallpaperId), ", wallpaperId=", WallpaperId.toString(wallpaperId), ")");
	}
}
