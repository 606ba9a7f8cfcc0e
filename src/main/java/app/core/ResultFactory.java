package app.core;

public interface ResultFactory {
    /**
     * Builds a ConfigType2 from an int, a track group and an int array.
     * (media3's track-info factory: the tracks of one renderer's track group, by their format support.)
     */
    java.util.List create(int i, androidx.media3.common.TrackGroup trackGroupInfo, int[] values);
}
