/*
 * Pairs a wallpaper with optional artist information as an immutable value, with equality, hashing
 * and text form built from both fields. The artist may be null, but the wallpaper is dereferenced
 * in hashCode and equals, so it must not be.
 */
package app.core;

import dralalio.launcher.themes.ArtistInformation;

public final class ApplicablePreviewWallpaper {
    public final Wallpaper wallpaper;
    public final ArtistInformation artistInformation;

    public ApplicablePreviewWallpaper(Wallpaper wallpaper, ArtistInformation artistInformation) {
        this.wallpaper = wallpaper;
        this.artistInformation = artistInformation;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as wallpaper hash times 31 plus the artist hash, using 0 for a
        // null artist; e.g. wallpaper hash 2 and no artist give 62.
        return this.artistInformation == null ? (this.wallpaper.hashCode() * 31) + 0 : (this.wallpaper.hashCode() * 31) + this.artistInformation.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplicablePreviewWallpaper)) {
            return false;
        }
        ApplicablePreviewWallpaper other = (ApplicablePreviewWallpaper) obj;
        return wallpaper.equals(other.wallpaper)
                && EqualityUtils.areEqual(this.artistInformation, other.artistInformation);
    }

    @Override
    public final String toString() {
        return "ApplicablePreviewWallpaper(wallpaper=" + wallpaper + ", artistInformation=" + artistInformation + ")";
    }
}
