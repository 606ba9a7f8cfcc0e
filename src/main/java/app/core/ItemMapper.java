package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserManager;

/**
 * Maps the apps that the launcher lists to the rows of its item table. The theme previews make one and keep it;
 * the item table's rebuild (DialogAction's migration job) maps each app through toEntry, with the context that
 * MapperFactory gives it.
 */
public final class ItemMapper {
    public final Context context;

    public ItemMapper() {
        this(null);
    }

    public ItemMapper(Context context) {
        this.context = context;
    }

    /**
     * The Shortcut row (type 0) that launches app's activity in its profile, labelled as the launcher lists the
     * activity (its package name when the activity can't be resolved); mask marks defaulted arguments (none used).
     */
    public static ShortcutEntity toEntry(ItemMapper mapper, AppInfo app, int mask) {
        ComponentName component = app.componentName;
        Intent intent = Intent.makeMainActivity(component);
        LauncherActivityInfo info = mapper.context.getSystemService(LauncherApps.class).resolveActivity(intent, app.userHandle);
        String label = info != null ? String.valueOf(info.getLabel()) : component.getPackageName();
        long serial = mapper.context.getSystemService(UserManager.class).getSerialNumberForUser(app.userHandle);
        return new ShortcutEntity(0, component.getPackageName(), component.getClassName(), serial,
                component.flattenToShortString(), intent.toUri(0), "", label, label, null, null, 0, null,
                System.currentTimeMillis(), ShortcutFactory.KIND_SYSTEM, 0, 0, 0, null, null, 0, null);
    }

    /** The row that the app drawer shows for one of its rows: the row as it is. */
    public Object map(Object row) {
        return row;
    }
}
