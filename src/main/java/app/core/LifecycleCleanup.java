package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Unregisters a preference listener when its owner's lifecycle is destroyed, and stops watching that
 * lifecycle then (the settings activity's landscape preference).
 */
public final class LifecycleCleanup implements SelectionListener, LifecycleEventObserver {
    public final ShaderAttachment lifecycle;
    public final LegacyMigrationPref pref;
    public final PrefsListener listener;

    public LifecycleCleanup(ShaderAttachment lifecycle, LegacyMigrationPref pref, PrefsListener listener) {
        this.lifecycle = lifecycle;
        this.pref = pref;
        this.listener = listener;
    }

    /** The lifecycle's own event, as androidx hands it to an observer. */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onSelectionChanged(null, LifecycleEvent.valueOf(event.name()));
    }

    @Override
    public void onSelectionChanged(SelectionInfo source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            pref.prefs.unregisterOnSharedPreferenceChangeListener(listener);
            lifecycle.removeObserver(this);
        }
    }
}
