package app.core;

/** The track outputs that the caption messages of a video stream's SEI units are handed to. */
public final class ParserHolder {
    public final NalParser[] parsers;

    public ParserHolder(NalParser[] parsers) {
        this.parsers = parsers;
    }
}
