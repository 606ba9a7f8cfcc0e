package app.core;

import android.content.Intent;

/** The result that a started activity gave back: its result code and data intent. */
public class LaunchResult {
    public final int resultCode;
    public final Intent intent;

    public LaunchResult(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }

    /** The result's intent under the name that Kotlin callers read (data). */
    public Intent getData() {
        return intent;
    }
}
