package app.core;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

/**
 * media3's VideoFrameMetadataListener (ChainedVideoListener forwards to one): told of each video frame just
 * before it is rendered.
 */
public interface VideoFrameListener extends VideoFrameMetadataListener {
    void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
