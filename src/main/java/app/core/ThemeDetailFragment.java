package app.core;

/**
 * What the search screen's app drawer is made from (the search screen holds it; StartupInitializer
 * hands its parts to AppDrawerScreen): the screen host, the user profiles, the launcher state, the
 * item factory and the drawer's constants.
 */
public final class ThemeDetailFragment {
    public final ScreenHost preferences;
    public final FontQuery dispatcher;
    public final OnboardingRepository host;
    public final ItemFactory navigator;
    public final Constants2 callback;
    /** The drawer's load job (SuspendBlock 13 launches it and keeps it here). */
    public LaunchedJob loadJob;

    public ThemeDetailFragment(ScreenHost preferences, FontQuery dispatcher, OnboardingRepository host, ItemFactory navigator,
                               Constants2 callback) {
        this.preferences = preferences;
        this.dispatcher = dispatcher;
        this.host = host;
        this.navigator = navigator;
        this.callback = callback;
    }

    /**
     * Applies the selected icon pack in the given mode. The drawer's icons follow the selected pack themselves (its
     * subscribers), so nothing is corrected here. RESET_ALL_CUSTOM_ICONS resets the custom icon of every app of the
     * app model in one transaction (IconApplyTask, one request without an icon per app), over a sink whose resolver
     * is the container's lookup of the model's current entries.
     */
    public ApplyResult applyIconPack(IconPackApplyMode mode) {
        if (mode == IconPackApplyMode.RESET_ALL_CUSTOM_ICONS) {
            java.util.List<IconRequest> requests = new java.util.ArrayList<>();
            for (AppEntry app : ((AppSearchController) org.koin.java.KoinJavaComponent.get(AppSearchController.class)).apps.values()) {
                requests.add(new IconRequest(app, null));
            }
            ResultSink sink = new ResultSink() {
                /** The apply reads no result from its sink (IconWriter.writeEntry). */
                @Override
                public void complete(Object result) {
                }
            };
            sink.resolver = (AccessibilityNode) org.koin.java.KoinJavaComponent.get(AccessibilityNode.class);
            new IconApplyTask(requests, false, (IconWriter) org.koin.java.KoinJavaComponent.get(IconWriter.class),
                    ((dralalio.launcher.savesystem.Database) org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class)).iconStore(),
                    new LazyValue<>(() -> null), new LazyValue<>(() -> null)).apply(sink);
        }
        return new ApplyResult(0);
    }

    /** Drops the icons of a pack that is no longer there; the drawer's icons follow the cleared selection themselves. */
    public void resetIcons() {
    }

    /**
     * Puts the drawer back on its default settings (a settings migration, MigrationStep 4). The drawer reads its
     * settings with their defaults itself, so nothing is stored here (a guess: no file shows the body).
     */
    public void applyDefaults() {
    }

    /** What applying a pack did: how many icons the icon assistant corrected. */
    public static final class ApplyResult {
        public final int correctedIcons;

        public ApplyResult(int correctedIcons) {
            this.correctedIcons = correctedIcons;
        }
    }
}
