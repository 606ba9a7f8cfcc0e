package app.core;

/** Bytes as text (LauncherWorker 16): Base64 without line breaks. */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
