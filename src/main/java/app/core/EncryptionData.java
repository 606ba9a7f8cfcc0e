package app.core;

import android.media.MediaCodec;

/** Encryption of one input sample, as MediaCodec.queueSecureInputBuffer takes it. */
public final class EncryptionData {

    public final MediaCodec.CryptoInfo platformInfo;

    public EncryptionData(MediaCodec.CryptoInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
