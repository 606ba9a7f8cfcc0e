package app.core;

/** The configuration that a media codec is set up with: its media format (an android.media.MediaFormat). */
public final class PreviewAdapter {
    public final Object format;
    /** The client session's id, put into a sign-in client's options when set. */
    public Integer sessionId;

    public PreviewAdapter(Object format) {
        this.format = format;
    }
}
