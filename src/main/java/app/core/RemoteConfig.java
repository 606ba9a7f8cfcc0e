package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote configuration: string values by key, read as the type each caller asks for. A key that is unset, or
 * whose value does not parse as that type, reads as null, and the caller takes its own default. Firebase Remote
 * Config, which fetched these values, is not served by any registry, so no values are fetched in this build.
 */
public class RemoteConfig {
    public final Map<String, String> values = new ConcurrentHashMap<>();
    public volatile boolean debug;
    /** The JSON format that values holding JSON are decoded with (TaskDispatcher4 2's key-event revenue map). */
    public final JsonCodec context = JsonCodec.instance;
    /** The listeners to the state of the active configuration; none until a loader is joined. */
    public Config config;
    /** The loader of its primary (fetched) and secondary (active) stores; none until a loader is joined. */
    public RemoteDataLoader loader;

    /**
     * Who is told when a fetched configuration is activated, in the order they joined; none is fetched
     * in this build. One list: AppConfig2's callers add to it, ProPurchaseController subscribes to it.
     */
    public final java.util.ArrayList<CompletionListener> changeListeners = new java.util.ArrayList<>();

    /**
     * The tutorial of a permission group's settings page that the permission-denied dialog shows
     * (PermissionRequester.openSettingsIfDenied, DialogActionHandler 13): an animation and its label. No
     * configuration is fetched in this build, so there is none, and the dialog shows its title and buttons.
     */
    public ShortcutPreview permissionDetails(String group) {
        return new ShortcutPreview(null, null);
    }

    /** The permission requests waiting on this navigator (PermissionRequester's) for their answer. */
    public final java.util.Set<PermissionQuery> pendingQueries = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Ends a request's wait (ActionCallback 12, when the waiting request is cancelled): it is no longer pending. */
    public void release(PermissionQuery query) {
        pendingQueries.remove(query);
    }

    /** The change listeners under the name ProPurchaseController subscribes by. */
    public final Listeners listeners = new Listeners();

    /** Subscribing joins {@link #changeListeners}. */
    public final class Listeners {
        public void subscribe(Object subscriber) {
            changeListeners.add((CompletionListener) subscriber);
        }
    }

    public String getString(String key) {
        return values.get(key);
    }

    /** "true" or "false" in any case; else null. */
    public Boolean getBoolean(String key) {
        String value = values.get(key);
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        if (trimmed.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (trimmed.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    public Long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer getInt(String key) {
        String value = values.get(key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A number's value; 0 when unset or not a number, as the remote config library answers (its callers take no default). */
    public double getDouble(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Debug mode fetches without the minimum interval between fetches. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** A flag's value (getBoolean) under the name that the custom icon upload reads it by; null when unset. */
    public Boolean get(String key) {
        return getBoolean(key);
    }

    /** A flag's value (getBoolean) under the name that ProPurchaseController reads its flags by; null when unset. */
    public Boolean getValue(String key) {
        return getBoolean(key);
    }
}
