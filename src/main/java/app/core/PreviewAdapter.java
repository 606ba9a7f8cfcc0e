package app.core;

/** The configuration that a media codec is set up with: its media format (an android.media.MediaFormat). */
public final class PreviewAdapter {
    public final Object format;

    public PreviewAdapter(Object format) {
        this.format = format;
    }
}
