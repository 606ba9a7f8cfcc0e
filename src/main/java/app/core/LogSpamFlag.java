/*
 * Exposes one boolean flag, built once at class load from the content URI FlagsProvider returns.
 */
package app.core;

import android.net.Uri;

public final class LogSpamFlag {
    public static final BooleanFlag spamFlag;

    static {
        Uri gmsUri = FlagsProvider.contentUri();
        spamFlag = new FlaggedValue(gmsUri, true, true)
            .booleanFlag("measurement.fix_params_logcat_spam", true);
    }
}
