package app.core;

/** A WebVTT cue's settings line and text while its box is read (media3's WebvttCueInfoBuilder, not public there). */
public final class CueInfoBuilder {
    public CharSequence text;
    String settings = "";

    /** A draft cue with these settings, parsed by media3's WebVTT parser. */
    public CueDraft toDraft() {
        return new CueDraft(WebvttCues.parseCue(settings, "").buildUpon(), text);
    }
}
