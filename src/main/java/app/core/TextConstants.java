package app.core;

/** Text encodings that the readers name: their cue payloads are UTF-8. */
public final class TextConstants {
    public static final String charsetName = "UTF-8";

    private TextConstants() {
    }
}
