package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An installed app's package as a launcher item (AppLoadEntry): keyed by a fresh id of kind 8 for
 * each entry, and loading its app icon through the continuation it is given.
 */
public abstract class AppItem extends AppEntry {
    /** The ids that the entries take, one each. */
    public static final AtomicInteger nextId = new AtomicInteger();
    /** The entry's flags; 0x1000 keeps the app's launcher shortcuts from being queried (NougatShortcutManager). */
    public int flags;
    /** The app's label as the entry was made with it (a widget backup names the widget's app by it). */
    public final String label;

    protected AppItem(PackageKey info, ComponentFolder key, String label, UserInfo normalizedLabel,
            IconSource section, Integer sortOrder, ItemParams params) {
        super(info, key, label, normalizedLabel, section, sortOrder, params);
        this.label = label;
    }

    /** Opens the app: its first launcher activity for the entry's user, from the row's place on screen. */
    @Override
    public void bindView(ItemBinder itemRaw, View holder, ViewItem oldFilteredApps, Bundle oldList) {
        LauncherApps launcherApps = holder.getContext().getSystemService(LauncherApps.class);
        List<LauncherActivityInfo> activities = launcherApps.getActivityList(info.packageName, info.user);
        if (activities.isEmpty()) {
            return;
        }
        Rect bounds = new Rect();
        holder.getGlobalVisibleRect(bounds);
        ComponentName component = activities.get(0).getComponentName();
        launcherApps.startMainActivity(component, info.user, bounds, oldList);
    }

    /** Loads the app's icon, dark or light, and answers through the continuation. */
    public abstract Object loadAppIcon(Context context, boolean darkMode, Continuation continuation);

    /**
     * AppEntry's icon step is the app icon that loadAppIcon loads (its flag is the badge flag that IconLoader.loadIcon
     * takes); a suspended load resumes the caller through a frame that hands the icon on.
     */
    @Override
    public Object createIcon(Context context, boolean wantsBadge, kotlin.coroutines.Continuation<? super android.graphics.drawable.Drawable> completion) {
        return loadAppIcon(context, wantsBadge, new Continuation((kotlin.coroutines.Continuation) completion) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        });
    }
}
