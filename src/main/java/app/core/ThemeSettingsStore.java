package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The theme's settings by key; each applied update replaces one value and reaches the observers of values. The container
 * hands it out as the SettingsStore (the theme appliers cast it back); the private space's controller takes it as its
 * FrameTicker.
 */
public class ThemeSettingsStore implements SettingsStore, FrameTicker {
    public final MutableStateFlow<Map<Integer, Object>> values = StateFlowKt.MutableStateFlow(Collections.<Integer, Object>emptyMap());

    public synchronized void apply(SettingUpdate update) {
        HashMap<Integer, Object> next = new HashMap<>(values.getValue());
        next.put(update.key, update.value);
        values.setValue(Collections.unmodifiableMap(next));
    }

    public Object get(int key) {
        return values.getValue().get(key);
    }
}
