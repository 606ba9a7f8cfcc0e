package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;

/** The font service under the name that some callers cast it to; one link of FontSettings' chain. */
public abstract class DefaultFontSettings extends LauncherFontSettings {
    protected DefaultFontSettings(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
