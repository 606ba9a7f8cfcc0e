package app.core;

/**
 * Parses the cues of a subtitle sample (ObjectHolder's MP4-embedded WebVTT, as media3's
 * SubtitleParser does): the cues of data[offset, offset + length) go to output; getType is how
 * later cues treat earlier ones (media3's cue replacement behaviour, 2 = replace).
 */
public interface CueParser {
    void parseWebvtt(byte[] data, int offset, int length, ParseOptions options, LoadCallback output);

    int getType();
}
