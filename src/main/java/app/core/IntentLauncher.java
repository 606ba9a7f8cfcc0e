/*
 * Declares one callback that takes an Intent together with a string.
 */
package app.core;

import android.content.Intent;

public interface IntentLauncher {
    void launchIntent(Intent intent, String str);
}
