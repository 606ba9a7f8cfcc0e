package app.core;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

/** Where one segment of a media stream is: a byte range of a resource (ByteRange), as media3 names it a RangedUri. */
public interface FrameRef {
    RangedUri toRangedUri();
}
