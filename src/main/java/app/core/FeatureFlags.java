package app.core;

import android.os.Build;

/**
 * Platform levels and the app's built-in feature switches. Most flags say whether the running
 * Android version has an API (conversations, typed bundles, private space...); the others are
 * the app's own features, fixed at build time.
 */
public final class FeatureFlags {
    private static final int SDK = Build.VERSION.SDK_INT;

    public static final boolean isAtLeastOMr1 = SDK >= Build.VERSION_CODES.O_MR1;
    public static final boolean isAtLeastQ = SDK >= Build.VERSION_CODES.Q;
    public static final boolean isAtLeastR = SDK >= Build.VERSION_CODES.R;
    public static final boolean isAtLeastS = SDK >= Build.VERSION_CODES.S;
    public static final boolean isAtLeastT = SDK >= Build.VERSION_CODES.TIRAMISU;
    public static final boolean isAtLeastU = SDK >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;

    // Notifications: Person and group conversations (P), smart replies (Q), conversations and
    // parent channels (R), picture descriptions (S), typed bundle getters and the runtime
    // notification permission (T), pending-intent start modes (U).
    public static final boolean hasPersonApi = SDK >= Build.VERSION_CODES.P;
    public static final boolean supportsGroupConversationExtra = SDK >= Build.VERSION_CODES.P;
    public static final boolean snoozeSupported = SDK >= Build.VERSION_CODES.P;
    public static final boolean hasRankingExtras = isAtLeastQ;
    public static final boolean hasSmartSuggestions = isAtLeastQ;
    public static final boolean supportsInlineReplies = isAtLeastQ;
    public static final boolean hasConversations = isAtLeastR;
    public static final boolean hasParentChannels = isAtLeastR;
    public static final boolean EXTENDED_FLAGS = isAtLeastR;
    public static final boolean hasExtendedNotificationApi = isAtLeastS;
    public static final boolean hasTypedBundleApi = isAtLeastT;
    public static final boolean supportsModernIntentApis = isAtLeastT;
    public static final boolean notificationPermissionRequired = isAtLeastT;
    public static final boolean notificationsEnabled = isAtLeastT;
    public static final boolean useNewPendingIntentMode = isAtLeastU;
    public static final boolean immutableIntents = SDK >= Build.VERSION_CODES.M;

    // Window, widgets, theming.
    public static final boolean USE_PATH_OUTLINE = isAtLeastR;
    public static final boolean useDpSize = isAtLeastS;
    public static final boolean descriptionsEnabled = isAtLeastS;
    public static final boolean blurSupported = isAtLeastS;
    public static final boolean dynamicColor = isAtLeastS;
    public static final boolean materialYouEnabled = isAtLeastS;
    public static final boolean splashScreenEnabled = isAtLeastS;
    public static final boolean useActivityReveal = isAtLeastQ;
    public static final boolean systemDarkModeAvailable = isAtLeastQ;
    public static final boolean hybridByDefault = !isAtLeastQ;

    // Widgets hidden from pickers (P); the permission usage screen, media-store folders and
    // gesture navigation checks (Q).
    public static final boolean hidden = SDK >= Build.VERSION_CODES.P;
    public static final boolean enabled = isAtLeastQ;

    // Permissions and storage.
    public static final boolean isScopedStorage = isAtLeastQ;
    public static final boolean nearbyDevicesEnabled = isAtLeastS;
    public static final boolean bluetoothConnectEnabled = isAtLeastS;
    public static final boolean skipPermissionCheck = isAtLeastU;

    // Users: quiet mode (P) and the private space profile (Android 15).
    public static final boolean supportsQuietMode = SDK >= Build.VERSION_CODES.P;
    public static final boolean supportsPrivateSpace = SDK >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    public static final boolean privateSpaceAvailable = supportsPrivateSpace;
    public static final boolean privateSpaceEnabled = supportsPrivateSpace;

    // Usage statistics, usage breaker and media items.
    public static final boolean usageStats = true;
    public static final boolean isUsageStatsEnabled = true;
    public static final boolean usageBreakerEnabled = true;
    public static final boolean isMediaHsiEnabled = true;
    public static final boolean lockScreenAction = isAtLeastOMr1;

    // The app's own switches.
    public static final boolean ENABLED = true;
    public static final boolean flag = true;
    public static final boolean shimmerEnabled = true;
    public static final boolean useMonospace = true;
    public static final boolean monospaceEnabled = true;
    public static final boolean debugEnabled = false;

    /**
     * The container's instance (ProPurchaseController's feature flags) also reads the app's remote
     * configuration, for the purchase flags that the server switches.
     */
    public final RemoteConfig remoteConfig;

    public FeatureFlags(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Whether the purchase screen offers switching between the monthly and yearly subscriptions. No
     * file shows what turns it on, so it is off (a guess): the plan sheet then offers the default plans.
     */
    public boolean isPlanSwitchEnabled() {
        return false;
    }
}
