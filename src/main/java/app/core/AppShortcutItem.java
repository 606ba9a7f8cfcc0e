/*
 * Wraps a launcher activity as an AppEntry. The constructor keys it by the activity's package name
 * and user, passes a ComponentFolder built from the index and 5, and uses the activity label as
 * the title, or an empty string when there is no label. Icon creation runs a suspend lambda on the
 * background dispatcher.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.os.Bundle;
import android.view.View;

public final class AppShortcutItem extends AppEntry {
    public static final int DEFAULT_FLAG = 0;

    public final LauncherActivityInfo info2;

    public AppShortcutItem(LauncherActivityInfo info2, int index, final ItemParams params) {
        super(new ComponentUserKey(info2.getComponentName().getPackageName(), info2.getUser()), new ComponentFolder(index, 5), DispatcherHolder.stringOrEmpty(info2.getLabel()), AppWidgetManager.shortcut, IconSource.DEFAULT, null, params);
        this.info2 = info2;
    }

    /** The shortcut config activity this item stands for (its info2), as the shortcut manager reads it. */
    public final LauncherActivityInfo getActivityInfo() {
        return info2;
    }

    @Override
    public final Object createIcon(final Context context, final boolean refresh, kotlin.coroutines.Continuation continuation) {
        return CoroutineLauncher.runOn(AppDispatchers.background, new LauncherSuspendLambda(this, context, refresh, null, 7), continuation);
    }

    @Override
    public final void bindView(ItemBinder binder, View view, ViewItem item, Bundle bundle) {
        // Every call throws, so callers must not hand this item to the view binder.
        throw new UnsupportedOperationException();
    }
}
