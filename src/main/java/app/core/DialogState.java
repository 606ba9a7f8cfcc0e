package app.core;

import java.util.List;

/**
 * A dialog sheet as it was built and is shown: its id, message, icon, items and selection listener, whether a
 * click on an item closes it and whether it is active. The purchase screen's dialog sheet reads its purchase
 * callback from it too.
 */
public final class DialogState {
    public final String id;
    public final CharSequence message;
    public final int iconRes;
    public final boolean tintIcon;
    public final List<ComparableItem> items;
    public final Object listener;
    public final boolean closesDialog;
    public boolean active;
    public final PurchaseCallback callback;

    public DialogState(String id, CharSequence message, int iconRes, boolean tintIcon, List<ComparableItem> items,
                       Object listener, boolean closesDialog, PurchaseCallback callback) {
        this.id = id;
        this.message = message;
        this.iconRes = iconRes;
        this.tintIcon = tintIcon;
        this.items = items;
        this.listener = listener;
        this.closesDialog = closesDialog;
        this.callback = callback;
    }
}
