/*
 * Presents one Sesame shortcut action as a launcher item. The constructor derives the key, id and
 * label from the shortcut and action. createIcon builds the icon on a background dispatcher, and
 * bindView launches the action's intent when Sesame is enabled.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class ShortcutLaunchItem extends AppEntry {
    public final SesameShortcut shortcut;
    public final ShortcutAction action;
    public final IconHost host;

    public ShortcutLaunchItem(SesameShortcut sesameShortcut, ShortcutAction shortcutAction, ItemParams itemParams, IconHost iconHost) {
        // A shortcut with no package name falls back to the Sesame app's package.
        // The id comes from the category's hash, so two actions with the same category get equal
        // ids.
        // A missing label becomes an empty string, never null.
        super(new ComponentUserKey(sesameShortcut.packageName == null ? "ninja.sesame.app.edge" : sesameShortcut.packageName,
                ((UserCache) itemParams.userCache).myHandle), new ItemId(shortcutAction.category.hashCode(), 4),
                shortcutAction.label == null ? "" : shortcutAction.label, AppLabels.emptyLabel, IconSource.defaultValue, null, itemParams);
        this.shortcut = sesameShortcut;
        this.action = shortcutAction;
        this.host = iconHost;
        // Actions in the "open" category are rejected, so construction never completes for them.
        if (Intrinsics.areEqual(shortcutAction.category, "open")) {
            ExceptionHelper.throwIllegalArgument("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final boolean isFolder() {
        return false;
    }

    @Override
    public final Object createIcon(Context context, boolean z, kotlin.coroutines.Continuation resolvableSource) {
        // LauncherWorker (tag 9) runs on the background dispatcher, and the caller suspends until
        // it completes.
        return CoroutineLauncher.withContext(AppDispatchers.background, new LauncherWorker(this, null, 9), resolvableSource);
    }

    @Override
    public final void bindView(ItemBinder itemBinder, View view, ViewItem baseItem, Bundle bundle) {
        // The binder must be a PrivateSpaceController whose toaster is an ImportController; any
        // other type fails here with ClassCastException.
        PrivateSpaceController privateSpaceController = (PrivateSpaceController) itemBinder;
        // addCategory changes the action's stored intent in place and returns it. NEW_TASK lets
        // startActivity run from a context that is not an Activity.
        Intent addCategory = this.action.intent.addCategory("android.intent.category.LAUNCHER").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ImportController importController = (ImportController) privateSpaceController.getToaster();
        Context context = importController.context;
        // When Sesame is disabled, the click does nothing: no auth is added and nothing is
        // launched.
        if (!importController.isSesameEnabled()) {
            return;
        }
        SesameFrontend.addPackageAuth(context, addCategory);
        context.startActivity(addCategory);
    }
}
