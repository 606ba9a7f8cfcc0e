/*
 * Callback for one frame, giving its presentation and release times plus two format objects.
 */
package app.core;

import android.media.MediaFormat;

public interface MediaFrameCallback {
   void onFrame(long presentationTime, long releaseTime, Context4 format, MediaFormat mediaFormat);
}
