// Stand-in for the Sesame app's bridge library (ninja.sesame.lib), which no registry serves. The
// real bridge asks the separately installed Sesame app; this one answers as if Sesame is not
// installed (no results, no intents) unless a test installs it with its own shortcuts through
// setInstalledShortcuts. The shortcuts are then searched by label, most recent first.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SesameFrontend {
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";
    public static final String EXTRA_PACKAGE_AUTH = "ninja.sesame.lib.extra.PACKAGE_AUTH";

    /** Delivers the results of a search. */
    public interface SearchCallback {
        void onResults(SearchResults results);
    }

    /** The shortcuts the installed Sesame app knows, most recent first; null while not installed. */
    private static List<SesameShortcut> installed;

    private SesameFrontend() {
    }

    /** For tests: installs a Sesame app holding these shortcuts, or uninstalls it with null. */
    public static void setInstalledShortcuts(List<SesameShortcut> shortcuts) {
        installed = shortcuts == null ? null : new ArrayList<>(shortcuts);
    }

    /**
     * Searches the shortcuts whose label contains the query. A limit of 0 means no limit; without
     * Sesame the answer is null. The callback, when given, gets the same answer.
     */
    public static SearchResults search(String query, int offset, int maxResults, boolean includeSuggestions,
                                       SearchCallback callback, int maxSuggestions) {
        SearchResults results = null;
        if (installed != null) {
            String needle = query.toLowerCase(Locale.ROOT);
            List<SesameShortcut> quick = new ArrayList<>();
            List<SesameShortcut> suggestions = new ArrayList<>();
            int skipped = 0;
            for (SesameShortcut shortcut : installed) {
                if (shortcut.plainLabel == null || !shortcut.plainLabel.toLowerCase(Locale.ROOT).contains(needle)) {
                    continue;
                }
                if (skipped++ < offset) {
                    continue;
                }
                if ("quickSearch".equals(shortcut.type)) {
                    if (maxResults == 0 || quick.size() < maxResults) quick.add(shortcut);
                } else if (includeSuggestions && (maxSuggestions == 0 || suggestions.size() < maxSuggestions)) {
                    suggestions.add(shortcut);
                }
            }
            results = new SearchResults(quick, suggestions);
        }
        if (callback != null) {
            callback.onResults(results);
        }
        return results;
    }

    /** The most recently used apps (entries with a component), at most count. */
    public static List<SesameShortcut> getRecentApps(int count) {
        List<SesameShortcut> out = new ArrayList<>();
        if (installed == null) return out;
        for (SesameShortcut shortcut : installed) {
            if (out.size() >= count) break;
            if ("quickSearch".equals(shortcut.type) && shortcut.componentName != null) out.add(shortcut);
        }
        return out;
    }

    /** The most recent shortcuts inside apps, of one package or of any when packageName is null. */
    public static List<SesameShortcut> getRecentAppShortcuts(String packageName, boolean withActions, int count) {
        List<SesameShortcut> out = new ArrayList<>();
        if (installed == null) return out;
        for (SesameShortcut shortcut : installed) {
            if (out.size() >= count) break;
            if ("quickSearch".equals(shortcut.type) || "suggestion".equals(shortcut.type)) continue;
            if (packageName != null && !packageName.equals(shortcut.packageName)) continue;
            if (withActions || shortcut.actions.isEmpty()) out.add(shortcut);
        }
        return out;
    }

    /** The most recent shortcuts of one component (a ComponentName or its flattened form). */
    public static List<SesameShortcut> getRecentComponentShortcuts(Object component, boolean withActions, int count) {
        String flat = component instanceof ComponentName ? ((ComponentName) component).flattenToString() : String.valueOf(component);
        List<SesameShortcut> out = new ArrayList<>();
        if (installed == null) return out;
        for (SesameShortcut shortcut : installed) {
            if (out.size() >= count) break;
            if ("quickSearch".equals(shortcut.type) || !flat.equals(shortcut.componentName)) continue;
            if (withActions || shortcut.actions.isEmpty()) out.add(shortcut);
        }
        return out;
    }

    /** The intent that opens Sesame's settings for one app; null without Sesame. */
    public static Intent createAppConfigIntent(String packageName) {
        if (installed == null) return null;
        return new Intent("ninja.sesame.app.action.APP_CONFIG").setPackage(SESAME_PACKAGE)
                .putExtra("packageName", packageName);
    }

    /** Marks an intent as started by this launcher, so that Sesame accepts it; nothing without Sesame. */
    public static void addPackageAuth(Context context, Intent intent) {
        if (installed != null) {
            intent.putExtra(EXTRA_PACKAGE_AUTH, context.getPackageName());
        }
    }

    /** The system shortcut behind a Sesame shortcut; this stand-in keeps none, so always null. */
    public static ShortcutInfo getShortcutInfo(Context context, SesameShortcut shortcut) {
        return null;
    }
}
