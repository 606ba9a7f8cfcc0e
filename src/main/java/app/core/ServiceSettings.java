package app.core;

import android.util.Log;

/**
 * The measurement service's log: one {@link TaggedLogger} per level and origin (from the service, internal, or
 * neither), each writing here with its level and flags.
 */
public class ServiceSettings {
    public static final String TAG = "FA";

    public final TaggedLogger appLogger = new TaggedLogger(this, Log.VERBOSE, false, false);
    public final TaggedLogger verboseLog = new TaggedLogger(this, Log.VERBOSE, false, false);
    public final TaggedLogger screenLogger = new TaggedLogger(this, Log.ERROR, false, false);
    public final TaggedLogger errorLogger = new TaggedLogger(this, Log.ERROR, false, true);
    public final TaggedLogger contentLogger = new TaggedLogger(this, Log.ERROR, true, false);
    public final TaggedLogger sharedLogger = new TaggedLogger(this, Log.INFO, false, false);
    public final TaggedLogger trackingLogger = new TaggedLogger(this, Log.DEBUG, false, false);
    public final TaggedLogger activityLogger = new TaggedLogger(this, Log.WARN, false, false);
    public final TaggedLogger warningLog = activityLogger;
    public final TaggedLogger inputLogger = new TaggedLogger(this, Log.WARN, false, true);
    public final TaggedLogger eventLogger = new TaggedLogger(this, Log.WARN, true, false);

    /** A value to log as it is. */
    public static Object encode(String value) {
        return value;
    }

    /**
     * Writes the message with up to three arguments at the level, when that level is loggable. attachStack marks a
     * message from the service, enabled an internal one.
     */
    public void write(int level, boolean attachStack, boolean enabled, String message, Object arg1, Object arg2, Object arg3) {
        if (!Log.isLoggable(TAG, level)) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (attachStack) {
            text.append("[service] ");
        } else if (enabled) {
            text.append("[internal] ");
        }
        text.append(message);
        String separator = ": ";
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(separator).append(arg);
                separator = ", ";
            }
        }
        Log.println(level, TAG, text.toString());
    }

    /** The warning and error logs under the names that the trigger registration reads. */
    public final TaggedLogger warningLogger = activityLogger;
    public final TaggedLogger logger = errorLogger;
}
