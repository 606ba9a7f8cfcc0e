/*
 * Immutable value that pairs a public key with a device id string; equality, hashing and the text
 * form all use both fields.
 */
package app.core;

import java.security.PublicKey;

public final class PurchaseKeys {

    public final PublicKey publicKey;

    public final String deviceId;

    public PurchaseKeys(PublicKey publicKey, String adId) {
        this.publicKey = publicKey;
        // The adId argument is stored as deviceId.
        this.deviceId = adId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PurchaseKeys) {
            PurchaseKeys keys = (PurchaseKeys) other;
            return publicKey.equals(keys.publicKey)
                    && deviceId.equals(keys.deviceId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes, weighting the key hash by 31, so hashing stays consistent with
        // equals; int overflow simply wraps.
        return deviceId.hashCode() +
                publicKey.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "PurchaseKeys(publicKey=" + publicKey +
                ", deviceId=" + deviceId + ')';
    }
}
