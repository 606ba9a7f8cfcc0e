/*
 * Base for snackbar builders: it stores an optional icon resource id and action label, and
 * subclasses implement make to create the snackbar.
 */
package app.core;

public abstract class SnackbarFactory {
    public final String actionLabel;
    public final Integer iconResId;

    public SnackbarFactory(Integer num, String str) {
        this.iconResId = num;
        this.actionLabel = str;
    }

    public abstract SnackbarHandle make(Object obj, CharSequence charSequence, int i, int i2);

    public Integer getIconResId() {
        return this.iconResId;
    }
}
