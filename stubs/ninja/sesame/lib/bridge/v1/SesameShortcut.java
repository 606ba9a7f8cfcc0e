// Stand-in for the Sesame app's bridge library (ninja.sesame.lib), which no registry serves: one
// shortcut as the Sesame app reports it, with the fields that the launcher reads.
package ninja.sesame.lib.bridge.v1;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SesameShortcut {
    /** "quickSearch" for an app's own entry, "suggestion" for a search suggestion, else a shortcut kind. */
    public final String type;
    public final String plainLabel;
    public final String packageName;
    /** Flattened ComponentName of the activity, or null. */
    public final String componentName;
    public final Uri iconUri;
    public final List<ShortcutAction> actions = new ArrayList<>();

    public SesameShortcut(String type, String plainLabel, String packageName, String componentName, Uri iconUri) {
        this.type = type;
        this.plainLabel = plainLabel;
        this.packageName = packageName;
        this.componentName = componentName;
        this.iconUri = iconUri;
    }
}
