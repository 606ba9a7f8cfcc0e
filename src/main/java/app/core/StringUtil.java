package app.core;

/**
 * String and hash helpers. Not here yet: the dialog text members (formatText, formatTextWithArgs,
 * which need DialogBuilder), the JWT checks and the preference delegates.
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

    /** A Boolean preference of preferences under key (see DescriptorStringBuilder.booleanPref). */
    public static LegacyMigrationPref<Boolean> booleanPreference(android.content.SharedPreferences preferences, String key,
            boolean defaultValue) {
        return DescriptorStringBuilder.booleanPref(preferences, key, defaultValue);
    }
}
