/*
 * Shows the usage details for one permission group. onCreate picks the theme from the host's flag
 * and configures the window. When FeatureFlags.enabled is set, it reads the group name from the
 * intent, gets the group's labels and starts the PERMISSION_USAGE_DETAILS screen through the view
 * model. Otherwise the activity finishes at once.
 */
package dralalio.launcher.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import app.core.ActivityBase;
import app.core.BatchSettings;
import app.core.DebugAssert;
import app.core.DialogActionHandler;
import app.core.DialogItemsBinder;
import app.core.FeatureFlags;
import app.core.PermissionRequester;
import app.core.ScreenType;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeHost;

public final class PermissionUsageActivity extends ActivityBase {
    public static final int DEFAULT_FLAGS = 0;
    public ViewGroup contentRoot;
    public final boolean backEnabled = true;
    public final ScreenType screen = ScreenType.PERMISSION_USAGE_DETAILS;

    @Override
    public final boolean getBackEnabled() {
        return this.backEnabled;
    }

    @Override
    public final ScreenType getDefaultScreen() {
        return this.screen;
    }

    @Override
    public final ViewGroup getContentContainer() {
        ViewGroup viewGroup = this.contentRoot;
        if (viewGroup != null) {
            return viewGroup;
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // themeFlag selects the black transparent theme over the plain one.
            setTheme(((ThemeHost) getAppComponent()).themeFlag.get() ? R.style.TransparentTheme_Black : R.style.TransparentTheme);
            DialogItemsBinder.configureWindow(getWindow());
            if (FeatureFlags.enabled) {
                setContentView(R.layout.empty_activity);
                this.contentRoot = (ViewGroup) findViewById(R.id.root_view);
                // The group name comes from the standard platform intent extra.
                String groupName = getIntent().getStringExtra("android.intent.extra.PERMISSION_GROUP_NAME");
                if (groupName != null) {
                    // Throws NameNotFoundException for an unknown group. That exception is caught
                    // below and rethrown.
                    CharSequence appLabel = getPackageManager().getPermissionGroupInfo(groupName, DEFAULT_FLAGS).loadLabel(getPackageManager());
                    CharSequence permName = ((PermissionRequester) this.permissionHandler.getValue()).getGroupLabel(groupName);
                    ((BatchSettings) getViewModel()).startScreen(this.screen, new DialogActionHandler(appLabel, permName, this, 14));
                    return;
                }
                // With no group in the intent, this reports a debug failure and returns without
                // finishing, leaving the empty layout showing.
                DebugAssert.fail("Missing permission group in PermissionUsageActivity");
                return;
            }
            // Reached only when the feature flag is off.
            finish();
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchanged without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * Type erasure removes the cast to T, so any Throwable, checked ones included, leaves the
     * method unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
