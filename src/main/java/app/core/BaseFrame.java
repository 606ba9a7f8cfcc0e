package app.core;

/** A frame of an ID3 tag in a media file, named by its four-character frame id (PRIV, COMM...). */
public abstract class BaseFrame {
    public final String id;

    protected BaseFrame(String id) {
        this.id = id;
    }
}
