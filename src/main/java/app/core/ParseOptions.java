package app.core;

/** Which cues of a subtitle sample a parse gives (media3's SubtitleParser.OutputOptions); ObjectHolder's WebVTT parse gives all. */
public final class ParseOptions {
}
