package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The remote configuration under the names its other callers use: lists are JSON arrays; {@link #changeListeners}
 * (RemoteConfig's) are the listeners that follow it.
 */
public class AppConfig2 extends RemoteConfig implements PreferenceSource {

    /** Refreshes the configuration (the secret command's refresh): none is fetched in this build, so the values stay. */
    @Override
    public Object refresh(boolean force, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return kotlin.Unit.INSTANCE;
    }

    /** The change listeners under the name LauncherPromptManager reads them by. */
    public ArrayList<CompletionListener> getListeners() {
        return changeListeners;
    }

    public Integer getInteger(String key) {
        return getInt(key);
    }

    public Boolean getBool(String key) {
        return getBoolean(key);
    }

    /** The whole numbers of a JSON array value, or null when unset or not such an array. */
    public List<Integer> getList(String key) {
        JSONArray array = readArray(this, key);
        if (array == null) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (!(item instanceof Number)) {
                return null;
            }
            list.add(((Number) item).intValue());
        }
        return list;
    }

    /** The value as a double, 0 when unset. */
    public static double getDouble(AppConfig2 config, String key) {
        Double value = config.getDouble(key);
        return value == null ? 0.0 : value;
    }

    /** The strings of a JSON array value, or null when unset or not such an array. */
    public static List<String> readList(AppConfig2 config, String key) {
        JSONArray array = readArray(config, key);
        if (array == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (!(item instanceof String)) {
                return null;
            }
            list.add((String) item);
        }
        return list;
    }

    private static JSONArray readArray(AppConfig2 config, String key) {
        String value = config.getString(key);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }
}
