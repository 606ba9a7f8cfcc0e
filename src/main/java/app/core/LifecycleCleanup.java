package app.core;

/**
 * Unregisters a preference listener when its owner's lifecycle is destroyed, and stops watching that
 * lifecycle then (the settings activity's landscape preference).
 */
public final class LifecycleCleanup implements SelectionListener {
    public final ShaderAttachment lifecycle;
    public final LegacyMigrationPref pref;
    public final PrefsListener listener;

    public LifecycleCleanup(ShaderAttachment lifecycle, LegacyMigrationPref pref, PrefsListener listener) {
        this.lifecycle = lifecycle;
        this.pref = pref;
        this.listener = listener;
    }

    @Override
    public void onSelectionChanged(SelectionInfo source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            pref.getPrefs().unregisterOnSharedPreferenceChangeListener(listener);
            lifecycle.removeObserver(this);
        }
    }
}
