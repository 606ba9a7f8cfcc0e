/*
 * Builds six fixed artist credits once, when the class loads, each from its number through artist;
 * no artist has a signature.
 */
package dralalio.launcher.themes;

/** The artists credited for the wallpapers of predefined themes. */
public final class Artists {
    private Artists() {
    }

    public static final ArtistInformation ARTIST_1 = artist(1);
    public static final ArtistInformation ARTIST_2 = artist(2);
    public static final ArtistInformation ARTIST_3 = artist(3);
    public static final ArtistInformation ARTIST_4 = artist(4);
    public static final ArtistInformation ARTIST_5 = artist(5);
    public static final ArtistInformation ARTIST_6 = artist(6);

    /**
     * The number names the artist and ends its page path: artist(3) gives "Artist 3", with 3 as
     * the path's last segment.
     */
    private static ArtistInformation artist(int number) {
        return new ArtistInformation("Artist " + number, "https://wallpapers.example/artists/" + number);
    }
}
