package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

public final class AppLoadEntry extends AppItem {
    public final ApplicationInfo appInfo;
    public final PackageManager packageManager;

    public AppLoadEntry(ApplicationInfo applicationInfo, PackageManager packageManager, UserHandle userHandle, ItemParams store, ActionDispatcher4 nameComparator) {
        // The package key pairs the package name with the user, so the same app under different
        // profiles gets distinct keys.
        this(applicationInfo, packageManager, new PackageKey(applicationInfo.packageName, userHandle), ObjectUtil.requireLabel(applicationInfo.loadLabel(packageManager)), store, (LabelKeyProvider) nameComparator);
    }

    // The label is loaded once and shared by all arguments of the super constructor.
    private AppLoadEntry(ApplicationInfo applicationInfo, PackageManager packageManager, PackageKey packageKey, String label, ItemParams store, LabelKeyProvider labelKeys) {
        // nextId is incremented once per entry, so each entry gets its own id. The icon source and
        // sort key both come from the same label.
        super(packageKey, new ComponentFolder(nextId.getAndIncrement(), 8), label, labelKeys.iconSourceFor(label), new CharacterSortKey(labelKeys.keyFor(label)), null, store);
        this.appInfo = applicationInfo;
        this.packageManager = packageManager;
    }

    @Override
    public Object loadAppIcon(Context context, boolean darkMode, Continuation continuation) {
        kotlinx.coroutines.Dispatchers dispatchers = kotlinx.coroutines.Dispatchers.INSTANCE;
        // Icon loading is passed to LauncherSuspendLambda and runs under the given continuation (with the app's scope and
        // continuation types, as AppShortcutItem runs it).
        return CoroutineLauncher.runOn(b9QFBBaf5VjS.TmG4syH7bYmrVkluM, new LauncherSuspendLambda(this, context, darkMode, null, 8), continuation);
    }
}
