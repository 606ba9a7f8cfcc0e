package app.core;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.List;

/** Cues with their start and duration (media3's CuesWithTiming, arguments in ObjectHolder's order). */
public final class TimedCues extends CuesWithTiming {
    public TimedCues(long startTimeUs, long durationUs, List<Cue> cues) {
        super(cues, startTimeUs, durationUs);
    }
}
