package app.core;

import android.content.Intent;

/** Intents for the apps that the launcher looks up. */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The intent that opens the calendar app (the calendar helpers' app). */
    public static Intent create(ScopeHolder.Companion calendar) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR);
    }
}
