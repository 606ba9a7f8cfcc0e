package app.core;

import androidx.media3.exoplayer.ExoPlayer;

/** The player's preload settings (media3's preload configuration); PlayerConfig keeps the default. */
public class LoadPolicy extends ExoPlayer.PreloadConfiguration {

    public static final LoadPolicy DEFAULT = new LoadPolicy(ExoPlayer.PreloadConfiguration.DEFAULT.targetPreloadDurationUs);

    public LoadPolicy(long targetPreloadDurationUs) {
        super(targetPreloadDurationUs);
    }
}
