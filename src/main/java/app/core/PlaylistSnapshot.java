/*
 * Immutable snapshot of a presentation's timing, buffering and metadata values, with its list of
 * periods. Each period carries a start offset. A period's duration is derived by subtracting its
 * start from the next period's start, or from the overall duration for the last period.
 * getDurationMs returns the same value converted from microseconds.
 */
package app.core;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistSnapshot {
    public final long windowStartUs;
    public final long durationUs;
    public final long defaultStartUs;
    public final boolean isLive;
    public final long liveOffsetUs;
    public final long targetOffsetUs;
    public final long minBufferUs;
    public final long maxBufferUs;
    public final ManifestInfo manifestInfo;
    public final ConfigHolder metadata;
    public final Uri uri;
    public final ServerInfo serverInfo;

    public final List periods;

    public PlaylistSnapshot(long windowStartUs, long durationUs, long defaultStartUs, boolean isLive, long liveOffsetUs, long targetOffsetUs, long minBufferUs, long maxBufferUs, ManifestInfo manifestInfo, ConfigHolder metadata, ServerInfo serverInfo, Uri uri, ArrayList periods) {
        this.windowStartUs = windowStartUs;
        this.durationUs = durationUs;
        this.defaultStartUs = defaultStartUs;
        this.isLive = isLive;
        this.liveOffsetUs = liveOffsetUs;
        this.targetOffsetUs = targetOffsetUs;
        this.minBufferUs = minBufferUs;
        this.maxBufferUs = maxBufferUs;
        this.manifestInfo = manifestInfo;
        this.metadata = metadata;
        this.uri = uri;
        this.serverInfo = serverInfo;
        this.periods = periods;
    }

    /**
     * Casts without checking; an index outside the list throws IndexOutOfBoundsException.
     */
    public final b4Be7P1HoXIoKZH8x6YgD95 getPeriod(int i) {
        return (b4Be7P1HoXIoKZH8x6YgD95) this.periods.get(i);
    }

    public final long getDurationMs(int i) {
        return Constants.usToMs(getDurationUs(i));
    }

    public final long getDurationUs(int i) {
        long end;
        long start;
        // The last period runs to the end of the overall duration. For example, durationUs
        // 10,000,000 with a last start of 4,000,000 gives 6,000,000. An empty list never matches
        // here and fails in the other branch.
        if (i == this.periods.size() - 1) {
            end = this.durationUs;
            // Long.MIN_VALUE + 1 marks an unknown duration
            if (end == -9223372036854775807L) {
                // The unknown marker is returned unchanged rather than having the start subtracted
                // from it, so callers can still recognise it.
                return -9223372036854775807L;
            }
            start = ((b4Be7P1HoXIoKZH8x6YgD95) this.periods.get(i)).dtchK4BRTTa1XErn;
            return end - start;
        } else {
            // Any other period ends where the next one begins. For example, starts of 2,000,000
            // and 5,000,000 give the first period 3,000,000.
            end = ((b4Be7P1HoXIoKZH8x6YgD95) this.periods.get(i + 1)).dtchK4BRTTa1XErn;
            start = ((b4Be7P1HoXIoKZH8x6YgD95) this.periods.get(i)).dtchK4BRTTa1XErn;
            return end - start;
        }
    }
}
