package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import java.util.Set;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/**
 * Makes Shortcut table rows (ShortcutEntity) of the shortcuts the launcher stores: an app shortcut
 * that the system publishes (kind 0, the kind the shortcut sync rebuilds), a Sesame shortcut, and
 * carries a stored row's own state onto a rebuilt one. The shortcut sync (ActionDispatcher 2), the
 * app sync (ActionLambda, which named it ShortcutEntityFactory) and the shortcut inserter
 * (DialogActionHandler 17/18) share it.
 */
public final class ShortcutFactory implements ShortcutEntityFactoryProvider.Factory {
    /** The Shortcut table's type of a shortcut the system publishes. */
    public static final int KIND_SYSTEM = 0;
    /** The type of a Sesame shortcut. */
    public static final int KIND_SESAME = 1;

    public final Context context;
    public final IconResolver iconResolver;
    /** The launcher's user profile (a UserProfile): its serial is the user of the rows made here. */
    public final Object profile;

    public ShortcutFactory(Context context, IconResolver iconResolver, Object profile) {
        this.context = context;
        this.iconResolver = iconResolver;
        this.profile = profile;
    }

    /** The row of a shortcut the system publishes now; mask marks defaulted arguments (none used). */
    public static ShortcutEntity create(ShortcutFactory factory, ShortcutRecord record, int mask) {
        ShortcutInfo info = record.info;
        String label = "";
        String longLabel = null;
        String className = null;
        String categories = "";
        if (info != null) {
            label = info.getShortLabel() != null ? info.getShortLabel().toString() : "";
            longLabel = info.getLongLabel() != null ? info.getLongLabel().toString() : null;
            ComponentName activity = info.getActivity();
            className = activity != null ? activity.getClassName() : null;
            Set<String> set = info.getCategories();
            categories = set != null ? String.join(",", set) : "";
        }
        return new ShortcutEntity(0, record.packageName, className, record.serial, record.shortcutId, "",
                categories, label, label, null, null, record.flags, null, System.currentTimeMillis(),
                KIND_SYSTEM, 0, 0, 0, null, longLabel, record.rank, null);
    }

    /** The row of a published shortcut as the app sync's live query gives it. */
    public static ShortcutEntity fromShortcut(ShortcutFactory factory, ShortcutData live, int mask) {
        CharSequence longLabel = live.getLongLabel();
        String label = live.getShortLabel();
        return new ShortcutEntity(0, live.getPackage(), null, live.getUserSerial(), live.getId(), "", "", label,
                label, null, null, 0, null, System.currentTimeMillis(), KIND_SYSTEM, 0, 0, 0, null,
                longLabel != null ? longLabel.toString() : null, 0, null);
    }

    /** The row of a Sesame shortcut that opens action's intent, for the user of this profile. */
    public static ShortcutEntity createSesameShortcut(ShortcutFactory factory, SesameShortcut shortcut, ShortcutAction action) {
        Intent intent = action != null ? action.intent : null;
        String launchIntent = intent != null ? intent.toUri(Intent.URI_INTENT_SCHEME) : "";
        String label = action != null && action.label != null ? action.label : shortcut.plainLabel;
        String className = null;
        if (shortcut.componentName != null) {
            ComponentName component = ComponentName.unflattenFromString(shortcut.componentName);
            className = component != null ? component.getClassName() : null;
        }
        String category = action != null && action.category != null ? action.category : "";
        long serial = ((UserProfile) factory.profile).serialNumber;
        String id = shortcut.type + ":" + label;
        return new ShortcutEntity(0, shortcut.packageName, className, serial, id, launchIntent, category,
                label, label, null, null, 0, null, System.currentTimeMillis(), KIND_SESAME, 0, 0, 0,
                shortcut.iconUri != null ? shortcut.iconUri.toString() : null, null, 0, null);
    }

    /**
     * The row of a legacy shortcut (the shortcut manager's legacy path): the intent and name extras of a shortcut
     * config activity's result, its stored intents (ShortcutAction2's type 1), for the user of this profile.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Object fromLegacyIntent(Intent intent) {
        Intent target = intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        String name = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        if (target == null || name == null) {
            throw new dralalio.launcher.util.exception.EntityException("no shortcut intent or name", null);
        }
        ComponentName component = target.getComponent();
        String packageName = component != null ? component.getPackageName() : target.getPackage();
        String launchIntent = target.toUri(Intent.URI_INTENT_SCHEME);
        return new ShortcutEntity(0, packageName == null ? "" : packageName, component != null ? component.getClassName() : null,
                ((UserProfile) profile).serialNumber, launchIntent, launchIntent, "", name, name, null, null, 0, null,
                System.currentTimeMillis(), 1, 0, 0, 0, null, null, 0, null);
    }

    /** Carries what the launcher keeps of a stored row (its id, a label the user gave, custom icon, usage) onto fresh. */
    public void copyState(ShortcutEntity stored, ShortcutEntity fresh) {
        fresh.id = stored.id;
        if (!java.util.Objects.equals(stored.label, stored.originalLabel)) {
            fresh.label = stored.label;
        }
        fresh.customIconId = stored.customIconId;
        fresh.usage = stored.usage;
        fresh.timestamp = stored.timestamp;
    }

    /** The shortcut sync's name for copyState: fresh replaces stored in the same row. */
    public void replace(ShortcutEntity stored, ShortcutEntity fresh) {
        copyState(stored, fresh);
    }
}
