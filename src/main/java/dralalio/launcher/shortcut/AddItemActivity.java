package dralalio.launcher.shortcut;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AddItemHost;
import app.core.ComponentProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The screen that another app's pin request opens (a shortcut or a widget to add to the home
 * screen). Its services come from the app's container, each resolved on first use through
 * ComponentProvider with that provider's index.
 */
public class AddItemActivity extends AppCompatActivity implements AddItemHost {

    /** The request code of the dialog that previews the pinned item. */
    public static final int requestCode = 0;

    /** No extra flags for the activities started from here. */
    public static final int launchFlags = 0;

    /** The pin request this screen was opened with; null until read from the intent in onCreate. */
    public LauncherApps.PinItemRequest pinItemRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pinItemRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
    }

    /** Whether the request's dialog was shown already (once per screen). */
    private boolean confirming;

    /** The dialogs show over the resumed activity (ActivityTracker); the request's dialog goes up on the first resume. */
    @Override
    protected void onResume() {
        super.onResume();
        app.core.ActivityTracker.INSTANCE.resumedActivities.add(this);
        if (!confirming) {
            confirming = true;
            PinRequestConfirmKt.confirmPinRequest(this);
        }
    }

    @Override
    protected void onPause() {
        app.core.ActivityTracker.INSTANCE.resumedActivities.remove(this);
        super.onPause();
    }

    public final Lazy<Object> settings = provider(1);
    public final Lazy<Object> userSource = provider(2);
    public final Lazy<Object> shortcutRepository = provider(3);
    public final Lazy<Object> itemPlacer = provider(4);
    /** The app model, which the shortcut's icon is made at the size of (IconLoadBlock 1 casts it to LauncherModel). */
    public final Lazy<Object> iconModel = provider(6);
    public final Lazy<Object> appModel = provider(6);
    /** The app's error reporter, as the container hands it out (DebugInfoReporter reads it the same way). */
    public final Lazy<app.core.AnimationConfig> crashReporter = org.koin.java.KoinJavaComponent.inject(app.core.AnimationConfig.class, null, null);

    private Lazy<Object> provider(int index) {
        ComponentProvider provider = new ComponentProvider(this, index);
        return LazyKt.lazy(provider::get);
    }

    /** The same request under the name WidgetHostManager and the placing code read. */
    public LauncherApps.PinItemRequest getPinRequest() {
        return pinItemRequest;
    }

    /** Where the placed item goes: the app slot for items that need no saving, else the shortcut slot. */
    public DropTarget dropTarget() {
        return new DropTarget(0, 1);
    }

    /**
     * The widget's own preview layout (API 31+) as remote views, or null when the request carries
     * no widget or the widget has no preview layout.
     */
    public static RemoteViews createPreviewViews(AddItemActivity activity, LauncherApps.PinItemRequest request) {
        if (request == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null;
        AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(activity);
        if (info == null || info.previewLayout == 0) return null;
        return new RemoteViews(info.provider.getPackageName(), info.previewLayout);
    }

    /** The two slots that a pinned item is placed into. */
    public static final class DropTarget {
        public final int appSlot;
        public final int shortcutSlot;

        public DropTarget(int appSlot, int shortcutSlot) {
            this.appSlot = appSlot;
            this.shortcutSlot = shortcutSlot;
        }
    }
}
