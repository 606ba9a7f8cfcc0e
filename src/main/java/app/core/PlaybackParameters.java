/*
 * Immutable pair of playback speed and pitch, with DEFAULT at 1.0 for both. The constructor
 * rejects any value that is not strictly positive and precomputes speedMillis. equals and hashCode
 * both use only speed and pitch. toString formats both values to two decimals.
 */
package app.core;

import java.util.Locale;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);
    public final float pitch;
    public final float speed;
    public final int speedMillis;

    static {
        MediaUtils.keyForField(0);
        MediaUtils.keyForField(1);
    }

    public PlaybackParameters(float speed, float pitch) {
        // checkArgument rejects zero, negatives and NaN, since NaN > 0 is false, so equals never
        // has to deal with NaN.
        BitmapUtils2.checkArgument(speed > 0.0f);
        BitmapUtils2.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Speed scaled by 1000 and rounded, for example speed 1.5 gives 1500 and 0.3333 gives 333.
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters playbackParameters = (PlaybackParameters) obj;
        return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
    }

    @Override
    public final int hashCode() {
        // Combines raw float bits, for example (bits(speed) + 527) * 31 + bits(pitch); equal speed
        // and pitch always give the same hash.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    @Override
    public final String toString() {
        // reading the field makes sure MediaUtils is initialized
        String tag = MediaUtils.TAG;
        // Locale.US keeps a dot as the decimal separator, so speed 1.0 always prints as 1.00.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
}
