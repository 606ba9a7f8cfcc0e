package app.core;

public interface ResultFactory {
    /**
     * Builds a ConfigType2 from an int, a track group and an int array.
     */
    ConfigType2 create(int i, TrackGroupInfo trackGroupInfo, int[] values);
}
