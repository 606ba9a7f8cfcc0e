package app.core;

/**
 * String and hash helpers. Not here yet: the dialog text members (formatText, formatTextWithArgs,
 * which need DialogBuilder) and the preference delegates.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The hash of a long, as Long.hashCode. */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** A builder holding prefix, value and suffix, for callers to append the range. */
    public static StringBuilder describeRange(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Registers receiver for the broadcasts of filter (see DescriptorStringBuilder.registerReceiver). */
    public static void registerReceiver(android.content.Context context, android.content.BroadcastReceiver receiver,
            android.content.IntentFilter filter, android.os.Handler handler) {
        DescriptorStringBuilder.registerReceiver(context, receiver, filter, handler);
    }

    /** An int preference of preferences under key, read as a delegated property (the update tip's dismissed version). */
    public static LegacyMigrationPref<Integer> getInt(android.content.SharedPreferences preferences, String key, int defaultValue) {
        return new LegacyMigrationPref<>(preferences, key, defaultValue);
    }

    /** A Boolean preference of preferences under key (see DescriptorStringBuilder.booleanPref). */
    public static LegacyMigrationPref<Boolean> booleanPreference(android.content.SharedPreferences preferences, String key,
            boolean defaultValue) {
        return DescriptorStringBuilder.booleanPref(preferences, key, defaultValue);
    }

    /**
     * Checks a session token's signature (JWS: header.payload.signature, base64url) against the app's public key;
     * throws JvException when the token is not signed by it. RS256 and ES256 tokens are read.
     */
    public static void verify(com.auth0.android.jwt.JWT jwt, PurchaseKeys keys) {
        String token = jwt.toString();
        int dot = token.lastIndexOf('.');
        String alg = jwt.getHeader().get("alg");
        String algorithm = "ES256".equals(alg) ? "SHA256withECDSAinP1363Format" : "RS256".equals(alg) ? "SHA256withRSA" : null;
        try {
            if (algorithm == null || dot < 0) {
                throw new dralalio.launcher.util.exception.JvException();
            }
            java.security.Signature signature = java.security.Signature.getInstance(algorithm);
            signature.initVerify(keys.publicKey);
            signature.update(token.substring(0, dot).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            if (!signature.verify(java.util.Base64.getUrlDecoder().decode(token.substring(dot + 1)))) {
                throw new dralalio.launcher.util.exception.JvException();
            }
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw (dralalio.launcher.util.exception.JvException) new dralalio.launcher.util.exception.JvException().initCause(e);
        }
    }

    /** Whether the session token is an anonymous one (its "anonymous" claim is true): a session without an account. */
    public static boolean isAnonymous(com.auth0.android.jwt.JWT jwt) {
        return Boolean.TRUE.equals(jwt.getClaim("anonymous").asBoolean());
    }
}
