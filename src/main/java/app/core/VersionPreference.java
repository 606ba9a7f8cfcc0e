package app.core;

import android.content.SharedPreferences;

/**
 * A stored Integer (null when unset) that tells its onChanged callback each value written through it.
 */
public final class VersionPreference extends LegacyMigrationPref<Integer> {
    private ResultAcceptor onChanged;

    public VersionPreference(SharedPreferences preferences, String key, Integer defaultValue, int legacyVersion) {
        super(preferences, key, defaultValue, legacyVersion);
    }

    public void setOnChanged(ResultAcceptor onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void setValue(Integer value) {
        super.setValue(value);
        if (onChanged != null) {
            onChanged.dispatch(value);
        }
    }
}
