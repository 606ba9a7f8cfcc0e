package app.core;

public abstract class VerificationUtils {
    /**
     * Single shared RemovedMarker created once from a fixed tag.
     */
    public static final RemovedMarker verificationTag = new RemovedMarker("PhoneskyVerificationUtils", 3);
}
