package app.core;

import android.media.MediaCodec;

/** The encryption data of a sample, in the form MediaCodec takes it. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
