// Stand-in for the Sesame app's bridge library (ninja.sesame.lib), which no registry serves: one
// action of a Sesame shortcut (category such as "open", "call", "sms", "email"; its label and intent).
package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

public class ShortcutAction {
    public final String category;
    public final String label;
    public final Intent intent;

    public ShortcutAction(String category, String label, Intent intent) {
        this.category = category;
        this.label = label;
        this.intent = intent;
    }
}
