package app.core;

import android.content.SharedPreferences;

/**
 * Hands a preference's new value on while its owner lives (kind 0: the settings activity's landscape
 * preference): a change of the preference's key sends the value that it now reads to the acceptor.
 */
public final class PrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final LegacyMigrationPref pref;
    public final ResultAcceptor onChange;

    public PrefsListener(int kind, LegacyMigrationPref pref, ResultAcceptor onChange) {
        this.kind = kind;
        this.pref = pref;
        this.onChange = onChange;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (pref.key.equals(key)) {
            onChange.dispatch(pref.getValue());
        }
    }
}
