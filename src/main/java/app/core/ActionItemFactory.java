package app.core;

import android.content.Context;

/** Makes a section's action rows (its add buttons) with the section's context. */
public final class ActionItemFactory {
    public final Context context;

    public ActionItemFactory(Context context) {
        this.context = context;
    }

    /** A row labelled labelRes with iconRes, enabled or not, whose click runs action. */
    public ActionItem create(int labelRes, int iconRes, AppDrawerItem header, boolean enabled, ActionItem.Click action) {
        ActionItem item = new ActionItem(iconRes, 0, context.getText(labelRes), enabled);
        item.handler = action;
        return item;
    }

    /**
     * create as compiled callers pass it: the label, icon, header, enabled flag and action, between the
     * arguments they leave at their defaults (mask marks them), which a row does not read.
     */
    public static ActionItem create$default(ActionItemFactory factory, int labelRes, Object subtitle, int subtitleRes,
                                            int tint, Object icon, int badge, int iconRes, AppDrawerItem header,
                                            boolean enabled, Object tag, long id, ActionItem.Click action, int mask) {
        // A row given its text (no label resource: the favourites step's recommendation) shows that text.
        if (labelRes == 0 && subtitle instanceof CharSequence) {
            ActionItem item = new ActionItem(iconRes, 0, (CharSequence) subtitle, enabled);
            item.handler = action;
            return item;
        }
        return factory.create(labelRes, iconRes, header, enabled, action);
    }
}
