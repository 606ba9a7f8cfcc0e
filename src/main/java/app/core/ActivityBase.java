/*
 * Gives the app's screens a common activity base that themes, gates and wires each screen.
 * attachBaseContext picks a palette cached for the current wallpaper and wraps the context in the
 * current theme before any view exists, recording in wallpaperPaletteApplied and accentColor
 * whether onCreate must reapply the theme. onCreate installs the layout factory, records the
 * activity in a weak registry, closes the screen if terms still need accepting, and attaches the
 * screen-state and result observers. Activity results, permission results and resume/pause are
 * forwarded to shared listeners or trackers, while collaborators sit in lazy values read through
 * the getters.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ActivityBase extends BaseActivity implements ActivityHost {
    /**
     * Each IndexedProvider gets this activity and an index choosing which collaborator it builds;
     * the values are read only through getValue in the getters below.
     */
    public final LazyValue themeTarget = LazyFactory.lazy(1, new IndexedProvider(this, 0));
    public final LazyValue activityTracker = LazyFactory.lazy(1, new IndexedProvider(this, 1));
    public CompatAdapter insetsController;
    public final LazyValue viewModel = LazyFactory.lazy(1, new IndexedProvider(this, 2));
    public LauncherScreen subscription;
    public final LazyValue sharedPrefs = LazyFactory.lazy(1, new IndexedProvider(this, 3));
    public final LazyValue appState = LazyFactory.lazy(1, new IndexedProvider(this, 4));
    public final LazyValue permissionHandler = LazyFactory.lazy(1, new IndexedProvider(this, 5));
    public final LazyValue termsCheck;
    public final LazyValue inputMethodManager;
    /**
     * Set by restartWithFade so a second call on the same instance does nothing.
     */
    public boolean restarting;
    public boolean wallpaperPaletteApplied;

    public Integer accentColor;
    /**
     * Always true here; onResume and onPause consult it through the overridable isTrackingResumed.
     */
    public final boolean trackResumed;
    /** The activity's lifecycle as observers attach to it (SettingsActivity's landscape preference listener). */
    public final ShaderAttachment lifecycle = new ShaderAttachment(getLifecycle());

    public ActivityBase() {
        LazyFactory.lazy(1, new IndexedProvider(this, 6));
        termsCheck = LazyFactory.lazy(1, new IndexedProvider(this, 7));
        inputMethodManager = LazyFactory.lazy(3, new TaskDispatcher2(10, this));
        trackResumed = true;
    }

    /**
     * When true, handleEscape keeps the activity open even if dispatch reports nothing was
     * handled.
     */
    public boolean canKeepTask() {
        return false;
    }

    /** Whether the screen offers going back (PermissionUsageActivity does); none by default. */
    public boolean getBackEnabled() {
        return false;
    }

    public abstract ViewGroup getContentContainer();

    public abstract ScreenType getDefaultScreen();

    /**
     * Runs during attachBaseContext, so the theme comes from the theme host's current mode before
     * onCreate.
     */
    public int getThemeResId() {
        ThemeHolder themeHolder = ((ThemeHost) getAppComponent()).themeHolder;
        int mode = themeHolder.theme.getCurrent().mode;
        return ThemeFactory.create(mode);
    }

    public final void goHome() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setPackage("dralalio.launcher");
        // Points the home intent at this app's own package and marks it with the launchedItself
        // extra.
        intent.setFlags(536870912);
        intent.putExtra("dralalio.launcher.launchedItself", true);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing home activity is reported through the scope's AnimationConfig rather than
            // thrown; any other exception takes the same path.
            AnimationConfig animationConfig = (AnimationConfig) ScopeProvider.getScope(this).resolve(ClassLookup.of(AnimationConfig.class), null, null);
            AnimationConfig.report(animationConfig, e);
        } catch (Exception e2) {
            AnimationConfig animationConfig2 = (AnimationConfig) ScopeProvider.getScope(this).resolve(ClassLookup.of(AnimationConfig.class), null, null);
            AnimationConfig.report(animationConfig2, e2);
        }
    }

    public final void handleEscape() {
        ActionDispatcher7 dispatcher = getViewModel();
        TrackedScreen trackedScreen = ((ScreenTracker) dispatcher).getScreenState();
        // On the default screen the tracked screen gets event 3; elsewhere the settings section,
        // if the subclass returns one, is logged with its category and key.
        if (trackedScreen != null && trackedScreen.tracker == getDefaultScreen()) {
            trackedScreen.sendEvent(null, 3);
        } else {
            SettingsSection settingsSection = getSettingsSection();
            if (settingsSection != null) {
                String key = settingsSection.key;
                Analytics.track(3, settingsSection.category, key, null);
            }
        }
        ScreenTracker viewModel = (ScreenTracker) getViewModel();
        // The activity finishes only when dispatch returns false and canKeepTask is false.
        if (ActionDispatcher7.dispatch(viewModel, null, true, getDefaultScreen(), 1) || canKeepTask()) {
            return;
        }
        finish();
    }

    public boolean isTrackingResumed() {
        return trackResumed;
    }

    public boolean shouldUseInsets() {
        return false;
    }

    public final ThemeTarget getAppComponent() {
        return (ThemeTarget) this.themeTarget.getValue();
    }

    /** Whether the app's current theme is dark (its theme host's dark mode). */
    public final boolean isDarkTheme() {
        return ((ThemeHost) getAppComponent()).isDark();
    }

    public SettingsSection getSettingsSection() {
        return null;
    }

    public final ActionDispatcher7 getViewModel() {
        return (ActionDispatcher7) this.viewModel.getValue();
    }

    public final ActionResultCollector getAppState() {
        return (ActionResultCollector) this.appState.getValue();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // With a null context the requirement check runs and super is never called, so no base
        // context is attached.
        if (context == null) {
            Preconditions.checkRequirement("Required value was null.");
            return;
        }
        // Initialization runs before the first getAppComponent call, which builds the theme host
        // used below.
        AppInitializer.initialize(context);
        ThemeTarget appComponent = getAppComponent();
        ThemeHost host = (ThemeHost) appComponent;
        WallpaperManager wallpaperManager = host.wallpaperManager;
        TaskScope scope = host.scope;
        int DEFAULT_ID = Constants.DEFAULT_ID;
        // Waits up to 100 milliseconds for the wallpaper id; -1 marks that none was obtained.
        int id = BitmapUtils2.awaitId(wallpaperManager, scope, ListFactory.create(100, TimeUnitKind.MILLISECONDS));
        ThemeTarget appComponent2 = getAppComponent();
        ThemeHost host2 = (ThemeHost) appComponent2;
        ListenerRegistry2 listenerRegistry = host2.listeners;
        boolean applied = false;
        // Reuse a palette already computed for the current wallpaper, if any
        WallpaperColorPalette wallpaperColorPalette = host2.palettes.get(id);
        if (wallpaperColorPalette != null) {
            // The palette is applied only if it differs, and dark-mode listeners fire, last
            // registered first, only when the dark flag flips.
            if (!wallpaperColorPalette.equals(host2.currentPalette)) {
                host2.applyPalette(wallpaperColorPalette);
                boolean wasDark = host2.darkMode;
                boolean isDark = host2.currentPalette.isDark(host2.getWallpaperMode());
                host2.darkMode = isDark;
                if (isDark != wasDark) {
                    ArrayList listeners = listenerRegistry.listeners;
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        ((ThemeListener) listeners.get(i)).onDarkModeChanged();
                    }
                }
            }
            // The key combines the wallpaper id, the system accent color when dynamic color is on
            // (0 otherwise), the wallpaper colors and the wallpaper mode.
            ThemeKey themeKey = new ThemeKey(id, FeatureFlags.dynamicColor ? context.getResources().getColor(android.R.color.system_accent1_500, null) : 0, host2.getWallpaperColors(), host2.getWallpaperMode());
            ColorPalette colorPalette = host2.paletteCache.get(themeKey);
            if (colorPalette != null) {
                if (!colorPalette.equals(host2.getCurrentPalette())) {
                    PaletteObserver observer = host2.observer;
                    PropertyRef property = ThemeHost.delegatedProperties[1];
                    observer.onChanged(null, colorPalette);
                    ArrayList listeners = listenerRegistry.listeners;
                    for (int i = listeners.size() - 1; i >= 0; i--) {
                        ((ThemeListener) listeners.get(i)).onPaletteChanged();
                    }
                }
                // applied becomes true only when both cached palettes were found and the id is
                // real; for example, with no entry for the id it stays false and onCreate may
                // reapply the theme.
                if (id != -1) {
                    applied = true;
                }
            }
        }
        this.wallpaperPaletteApplied = applied;
        // An id of -1 becomes null, which onCreate passes on to applyTheme.
        this.accentColor = id != -1 ? Integer.valueOf(id) : null;
        super.attachBaseContext(new ContextThemeWrapper(context, getThemeResId()));
    }

    @Override
    public final void onWindowSetup() {
        super.onWindowSetup();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Built from the window and decor view; onWindowFocusChanged reads this same controller.
        this.insetsController = new CompatAdapter(window, decorView);
        if (shouldUseInsets()) {
            CompatAdapter compatAdapter = this.insetsController;
            if (compatAdapter == null) {
                compatAdapter = null;
            }
            ((ListFactory) compatAdapter.impl).show(1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList pendingResults = ((ActivityResultDispatcher) getAppState()).resultListeners.items;
        // Walking from the end keeps the unvisited indices valid when a matched listener is
        // removed from this list while looping.
        for (int i = pendingResults.size() - 1; i >= 0; i--) {
            ContinuationListener pendingResult = (ContinuationListener) pendingResults.get(i);
            if (requestCode == pendingResult.requestCode) {
                // A listener is removed before it completes, so each one receives at most one
                // result for its request code.
                pendingResult.dispatcher.resultListeners.remove(pendingResult);
                pendingResult.complete(new RequestResult(data, resultCode));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install the app's view factory unless another one is already in place
        LayoutInflater layoutInflater = getLayoutInflater();
        // A LayoutInflater accepts a factory only once, so ours is set only when none exists and
        // super.onCreate has not yet inflated anything.
        if (layoutInflater.getFactory() == null) {
            layoutInflater.setFactory2(new LayoutFactory(this));
        } else if (!(layoutInflater.getFactory2() instanceof LayoutFactory)) {
            AppLog.instance.warn("The Activity's LayoutInflater already has a factory installed so we can not install ours");
        }
        super.onCreate(savedInstanceState);
        ActivityRegistry registry = ActivityRegistry.INSTANCE;
        synchronized (registry) {
            // Removing first leaves at most one weak entry per activity; weak references let
            // finished activities be collected.
            registry.unregister(this);
            ActivityRegistry.activities.add(new WeakReference<>(this));
        }
        SharedPreferences sharedPrefs = getSharedPrefs();
        boolean needsAcceptance = TermsPreferences.needsAcceptance(sharedPrefs);
        // HomeActivity and AccessDeniedActivity are exempt; any other screen shows a toast and
        // closes while terms await acceptance or a migration is forced, skipping the observers
        // below.
        if (!(this instanceof HomeActivity) && !(this instanceof AccessDeniedActivity)
                && (needsAcceptance || ((TermsMigrationController) this.termsCheck.getValue()).isMigrationForced())) {
            Toast.makeText(this, R.string.terms_not_accepted, 0).show();
            finish();
            return;
        }
        // The theme is reapplied when attachBaseContext found no cached palette and either dynamic
        // color is on or state is being restored.
        if (!this.wallpaperPaletteApplied && (FeatureFlags.dynamicColor || savedInstanceState != null)) {
            ThemeTarget.applyTheme(getAppComponent(), false, false, this.accentColor, null, 8);
        }
        ScreenTracker screenTracker = (ScreenTracker) getViewModel();
        // Screen-state changes are observed for this activity's lifecycle.
        screenTracker.screenState.observe(this, new ObserverAdapter(0, new DialogContinuation(23, screenTracker, this)));
        PermissionRequest permissionRequest = createResult();
        permissionRequest.subscribe(this, new ResultAdapter(new TouchLogger(13, this), true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this activity's registry entry added in onCreate.
        ActivityRegistry.INSTANCE.unregister(this);
        LauncherScreen launcherScreen = this.subscription;
        if (launcherScreen != null) {
            launcherScreen.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Escape is consumed here and handled like a back action by handleEscape.
        if (keyCode == KeyEvent.KEYCODE_ESCAPE) {
            handleEscape();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (isTrackingResumed()) {
            // Mirrors onResume so the tracker holds only activities currently resumed.
            ActivityTracker.INSTANCE.resumedActivities.remove(this);
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array notifies nobody.
        if (permissions.length != 0) {
            // Mismatched arrays raise an argument check instead of pairing permissions with
            // results.
            if (permissions.length != grantResults.length) {
                Preconditions.checkArgument(AliasMessages.format(permissions.length, grantResults.length, "permissions size (", " != grantResults size ("));
                return;
            }
            ActionResultHandler actionResultHandler = (ActionResultHandler) this.permissionHandler.getValue();
            if (permissions.length != grantResults.length) {
                Preconditions.checkRequirement("Failed requirement.");
            } else {
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    String str = permissions[i];
                    // A grant result of 0 counts as granted; each permission is sent to every
                    // listener, last registered first, so two permissions with three listeners
                    // make six calls.
                    boolean granted = grantResults[i] == 0;
                    ArrayList listeners = actionResultHandler.cache.listeners;
                    for (int j = listeners.size() - 1; j >= 0; j--) {
                        ((PermissionListener) listeners.get(j)).onPermissionResult(this, str, granted);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTrackingResumed()) {
            ActivityTracker.INSTANCE.resumedActivities.add(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionDispatcher7 dispatcher = getViewModel();
        TrackedScreen currentScreen = ((ScreenTracker) dispatcher).getScreenState();
        ScreenType screenType = currentScreen != null ? currentScreen.tracker : null;
        // Nothing is dispatched when no screen is tracked or the tracked screen is the default
        // one.
        if (screenType == null || screenType == getDefaultScreen()) {
            return;
        }
        ActionDispatcher7.dispatch(getViewModel(), currentScreen, false, null, 4);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (shouldUseInsets()) {
            CompatAdapter compatAdapter = this.insetsController;
            if (compatAdapter == null) {
                compatAdapter = null;
            }
            // The controller shows with focus and hides without it, only for activities whose
            // shouldUseInsets returns true.
            if (hasFocus) {
                ((ListFactory) compatAdapter.impl).show(1);
            } else {
                ((ListFactory) compatAdapter.impl).hide(1);
            }
        }
    }

    public final SharedPreferences getSharedPrefs() {
        return (SharedPreferences) this.sharedPrefs.getValue();
    }

    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) this.inputMethodManager.getValue();
    }

    public final SearchScreen getActivityTracker() {
        return (SearchScreen) this.activityTracker.getValue();
    }

    public final void restartWithFade() {
        if (this.restarting) {
            return;
        }
        // The flag stays set; this instance finishes right after and is replaced by a new one.
        this.restarting = true;
        Intent intent = new Intent(this, getClass());
        Bundle bundle = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in_delayed, R.anim.fade_out_from_top).toBundle();
        // Finishing before starting the same class lets the custom fade animations from the
        // options bundle play for the new instance.
        finish();
        startActivity(intent, bundle);
    }

    /** The view a dialog of this activity is anchored to: its window's decor view. */
    public View dialogAnchor() {
        return getWindow().getDecorView();
    }
}
