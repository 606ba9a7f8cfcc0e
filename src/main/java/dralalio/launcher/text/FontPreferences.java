package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;

/** The font service under the name that some callers cast it to; one link of FontSettings' chain. */
public abstract class FontPreferences extends FontSettings {
    protected FontPreferences(Context context, SharedPreferences preferences) {
        super(context, preferences);
    }
}
