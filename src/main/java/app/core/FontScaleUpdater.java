/*
 * Persists a newly chosen main font scale. When invoked, its third argument is read as a Float and
 * written to the presenter's preferences only if it differs from the scale captured at
 * construction. It always returns Unit.INSTANCE.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.text.CustomFontPresenter;

public final class FontScaleUpdater implements SuspendFunction3 {
    public final float fontScale;
    public final CustomFontPresenter settings;

    public FontScaleUpdater(float fontScale, CustomFontPresenter settings) {
        this.fontScale = fontScale;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableDialogOutput mutableDialogOutput = (MutableDialogOutput) obj;
        float floatValue = (Float) obj3;
        // An equal value skips the write entirely. apply() commits to memory at once and to disk
        // asynchronously.
        if (this.fontScale != floatValue) {
            SharedPreferences.Editor edit = this.settings.preferences.edit();
            edit.putFloat("dralalio.launcher.key.MAIN_FONT_SCALE", floatValue);
            edit.apply();
        }
        return Unit.INSTANCE;
    }
}
