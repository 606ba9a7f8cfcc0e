package app.core;

import android.os.Bundle;

/**
 * Hands input buffers to a media codec (CurveType does it on the calling thread): start, queue a
 * plain or an encrypted buffer (index, size, presentation time in microseconds, flags), pass
 * parameters, flush and shut down.
 */
public interface CodecInputQueue {
    void start();

    void queueInput(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInput(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void setParameters2(Bundle parameters);

    void flush();

    void shutdown();
}
