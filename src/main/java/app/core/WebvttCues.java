package app.core;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * WebVTT cue settings and text (media3's WebvttCueParser, whose settings and text parsers are not public): each
 * is read by media3's parser from a cue block with zero timing.
 */
public final class WebvttCues {
    /** One "name:value" cue setting. */
    public static final Pattern settingsPattern = Pattern.compile("(\\S+?):(\\S+)");

    private WebvttCues() {
    }

    public static void parseSettings(String settings, CueInfoBuilder builder) {
        builder.settings = settings;
    }

    /** The styled text of markup (styles are media3's WebvttCssStyle; an MP4 sample carries none). */
    public static CharSequence parseText(String id, String markup, List styles) {
        CharSequence text = parseCue("", markup, styles).text;
        return text == null ? "" : text;
    }

    static Cue parseCue(String settings, String markup) {
        return parseCue(settings, markup, Collections.emptyList());
    }

    private static Cue parseCue(String settings, String markup, List styles) {
        String block = "00:00.000 --> 00:00.000 " + settings + "\n" + markup + "\n\n";
        WebvttCueInfo info = WebvttCueParser.parseCue(new ParsableByteArray(block.getBytes(StandardCharsets.UTF_8)), styles);
        return info != null ? info.cue : WebvttCueParser.newCueForText("");
    }
}
