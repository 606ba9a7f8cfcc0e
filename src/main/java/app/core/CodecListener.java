package app.core;

import android.media.MediaCodec;

/** Follows the codecs that MediaCodecWrapper creates (API 35 and above) until they are released. */
public interface CodecListener {

    void register(MediaCodec codec);

    void unregister(MediaCodec codec);
}
