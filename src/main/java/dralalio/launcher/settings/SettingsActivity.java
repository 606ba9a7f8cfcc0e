/*
 * Hosts the settings pages. On a fresh start it can read an entry-point screen key from the
 * intent, find the matching node in the view model's settings tree by breadth-first search and
 * make it the current page. On every creation the current page builds a preference screen, which a
 * ListHost navigator displays. Shared state lives in LauncherViewModel: the current page, the
 * screen names already reported, and a back-reference to this activity, so a recreated activity
 * reuses the page chosen earlier. A stored landscape preference, watched for changes during the
 * lifecycle, decides the orientation lock.
 */
package dralalio.launcher.settings;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import app.core.ActivityScopesKt;
import app.core.AnalyticsEvent;
import app.core.Analytics2;
import app.core.AppConfig2;
import app.core.AppLog;
import app.core.BackgroundTaskLambda;
import app.core.ActivityBase;
import app.core.CallbackHub;
import app.core.ClassLookup;
import app.core.ConsentProperty;
import app.core.CoroutineLauncher;
import app.core.DialogItemsBinder;
import app.core.EqualityUtils;
import app.core.FailedResult;
import app.core.LauncherViewModel;
import app.core.LazyFactory;
import app.core.LazyValue;
import app.core.LegacyMigrationPref;
import app.core.LifecycleCleanup;
import app.core.LifecycleState;
import app.core.LinkHost;
import app.core.NavigationController;
import app.core.ListFactory;
import app.core.ListHost;
import app.core.DescriptorStringBuilder;
import app.core.PreferenceScreen;
import app.core.PreferenceScreenBuilder;
import app.core.PrefsListener;
import app.core.PropertyLink;
import app.core.ProviderLambda;
import app.core.ScreenType;
import app.core.SerializedEnumCompanion;
import app.core.SerializerCompanion;
import app.core.SettingsLauncher;
import app.core.SettingsSection;
import app.core.ShaderAttachment;
import app.core.StateChecks;
import app.core.SuspendRunner;
import app.core.ViewModelLambda;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.SerializationException;

public final class SettingsActivity extends ActivityBase {
    public static final ConsentProperty[] PROPERTIES;
    public static final SettingsLauncher Companion;
    /**
     * Three collaborators, each built by ProviderLambda with its own index on the first getValue;
     * onCreate uses the rate prompt manager and the remote config.
     */
    public final LazyValue ratePromptManager = LazyFactory.lazy(1,
            new ProviderLambda(this, 0));
    public final LazyValue lazyDependency = LazyFactory.lazy(1,
            new ProviderLambda(this, 1));
    public final LazyValue remoteConfig = LazyFactory.lazy(1,
            new ProviderLambda(this, 2));
    /**
     * Boolean preference, false by default, that lets phones rotate freely; applyOrientationLock
     * reads it.
     */
    public final LegacyMigrationPref landscapePreference;
    public final ViewModelLazy viewModelLazy;
    /**
     * Set only in onCreate; canKeepTask, onStart and onDestroy dereference it, so they depend on
     * onCreate having run first.
     */
    public ListHost navigator;
    /**
     * Root layout captured in onCreate; it stays null until then, and getContentContainer returns
     * that null unchanged.
     */
    public ViewGroup rootView;

    public SettingsActivity() {
        LegacyMigrationPref booleanPref = DescriptorStringBuilder.booleanPref(getSharedPrefs(),
                "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false);
        ShaderAttachment shaderAttachment1 = new ShaderAttachment(getLifecycle());
        CallbackHub onChange = new CallbackHub(18, this);
        // A listener cannot be attached once the lifecycle compares at or below DESTROYED, so
        // construction fails there instead of registering.
        if (shaderAttachment1.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            StateChecks.fail("Cannot add a listener to a destroyed lifecycle");
            throw null;
        }
        PrefsListener listener = new PrefsListener(0, booleanPref, onChange);
        // The observer receives both the preference and its listener, which ties the change
        // listener to this activity's lifecycle.
        shaderAttachment1.addObserver(new LifecycleCleanup(shaderAttachment1, booleanPref, listener));
        booleanPref.prefs.registerOnSharedPreferenceChangeListener(listener);
        landscapePreference = booleanPref;
        // The view model is not created here; ViewModelLazy builds it from the three
        // ViewModelLambda factories on the first getViewModel2 call.
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, 0);
        viewModelLazy = new ViewModelLazy(ClassLookup.getKotlinClass(LauncherViewModel.class),
                new ViewModelLambda(this, 1), viewModelLambda, new ViewModelLambda(this, 2));
        new LinkedHashMap<>();
    }

    @Override
    public final ScreenType getDefaultScreen() {
        return ScreenType.SETTINGS;
    }

    /**
     * Back handling in order: a pushed fragment is popped first; otherwise, if the navigator holds
     * a NavigationController, that page is shown through prefs.showPage. Both cases return true.
     * Only when neither applies is the screen committed and false returned.
     */
    @Override
    public final boolean canKeepTask() {
        FragmentManager backStack = getSupportFragmentManager();
        if (backStack.getBackStackEntryCount() > 0) {
            backStack.popBackStack();
            return true;
        }
        ListHost listHost = this.navigator;
        NavigationController currentConfig = listHost.navigator.activity;
        if (currentConfig != null) {
            listHost.prefs.showPage(currentConfig);
            return true;
        }
        getActivityTracker().commitScreen();
        return false;
    }

    @Override
    public final ViewGroup getContentContainer() {
        if (rootView != null) {
            return rootView;
        }
        return null;
    }

    public final LauncherViewModel getViewModel2() {
        return (LauncherViewModel) viewModelLazy.getValue();
    }

    /**
     * The transition override comes after super.finish, so this closing slides out downward.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyOrientationLock();

        final int theme;
        // The theme must be chosen before setContentView so the inflated views use it; the app
        // component's flag selects the black variant.
        if (((ThemeHost) getAppComponent()).themeFlag.get()) {
            theme = R.style.DefaultTheme_Black;
        } else {
            theme = R.style.DefaultTheme;
        }
        setTheme(theme);
        getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true);
        final Window window = getWindow();
        DialogItemsBinder.configureWindow(window);

        setContentView(R.layout.settings_activity);
        final ViewGroup rootView1 = (ViewGroup) findViewById(R.id.root_view);
        this.rootView = rootView1;

        // The entry point is honoured only on a fresh start; after recreation the view model
        // already holds the page chosen earlier.
        if (savedInstanceState == null) {
            final String entryPointScreenString = getIntent().getStringExtra("extra_entry_point_screen");
            final SettingsScreen entryPointScreen;
            if (entryPointScreenString != null) {
                // The extra is matched against each SettingsScreen's serialized form, and a miss
                // throws SerializationException. For example "KEY_SCREEN_X" fails, becomes null,
                // and leaves the current page unchanged.
                Object result;
                try {
                    final SerializedEnumCompanion companion = SerializerCompanion.Companion;
                    final SettingsScreen[] values = SettingsScreen.values();
                    int length = values.length;
                    int i = 0;
                    Object obj = null;
                    // A linear scan of values(): "KEY_SCREEN_THEMES" stops at index 2, which is
                    // THEMES.
                    while (true) {
                        if (i >= length) {
                            obj = null;
                            break;
                        } else {
                            obj = values[i];
                            if (EqualityUtils.areEqual(((SettingsScreen) obj).getSerialized(), entryPointScreenString)) {
                                break;
                            }
                            i++;
                        }
                    }
                    if (obj != null) {
                        result = obj;
                    } else {
                        throw new SerializationException("Invalid serialized form: " + entryPointScreenString);
                    }
                } catch (Throwable e) {
                    // Any throwable, not only the lookup failure, becomes a FailedResult, and the
                    // next check maps it to null.
                    result = new FailedResult(e);
                }
                if (result instanceof FailedResult) {
                    result = null;
                }
                entryPointScreen = (SettingsScreen) result;
            } else {
                entryPointScreen = null;
            }

            if (entryPointScreen != null) {
                final LauncherViewModel viewModel2 = getViewModel2();
                // Tree nodes are matched on the key rather than on the serialized form; for
                // SettingsScreen both hold the same string.
                final String screenKey = entryPointScreen.getKey();
                // Breadth-first search of the settings tree for the requested screen
                final ArrayList arrayList = ListFactory.arrayListOf(new LinkHost[]{viewModel2.navigator});
                LinkHost linkHost = null;
                while (true) {
                    if (arrayList.isEmpty()) {
                        break;
                    }
                    // Taking from the front of the list makes it a FIFO queue, so shallower nodes
                    // are checked first and the match nearest the root wins.
                    final LinkHost linkHost2 = (LinkHost) arrayList.remove(0);
                    if (linkHost2.key.equals(screenKey)) {
                        linkHost = linkHost2;
                        break;
                    }
                    // Children are appended behind the current level, which keeps the order
                    // breadth-first. Because nothing records visited nodes, the walk ends only if
                    // the child links form no cycle.
                    for (final LinkHost owner : (List<LinkHost>) linkHost2.getChildren()) {
                        arrayList.add(owner);
                    }
                }
                if (linkHost == null) {
                    // A key missing from the tree is reported rather than thrown, and the current
                    // page stays as it was.
                    AppLog.INSTANCE.report(new IllegalStateException("Requested settings entry point not in settings tree"));
                } else {
                    // Each screen name is reported only once
                    final Set visitedScreens = viewModel2.sentScreenNames;
                    final String screenName = linkHost.screenName;
                    if (screenName != null && !visitedScreens.contains(screenName)) {
                        visitedScreens.add(screenName);
                        Analytics2.logScreen(AnalyticsEvent.Companion, screenName);
                    }
                    // Only a found node replaces the current page.
                    viewModel2.currentPage = linkHost;
                }
            }
        }

        // This runs on every creation, including recreation, and rebuilds the screen from whatever
        // page the view model holds, so that page must not be null.
        final LinkHost currentPage = getViewModel2().currentPage;
        final PreferenceScreen buildScreen = currentPage.buildScreen(this, new PreferenceScreenBuilder(this));
        final NavigationController cardConfig = new NavigationController(currentPage, buildScreen, null, 25);
        navigator = new ListHost(this, cardConfig, 0);
        // The view model keeps a back-reference to this activity; onDestroy clears it only while
        // it still points here.
        getViewModel2().activity = this;
        // trackScreen sees the page after any entry-point change. The rate prompt then records
        // progress using the remote-config double "rate_prompt_settings_probability".
        getViewModel2().trackScreen(getViewModel2().currentPage);

        ((SuspendRunner) ratePromptManager.getValue()).recordProgress(
                AppConfig2.getDouble((AppConfig2) remoteConfig.getValue(), "rate_prompt_settings_probability"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        navigator.animateOut();
        final LauncherViewModel viewModel2 = getViewModel2();
        // The slot is cleared only when it still refers to this instance, so a reference set by
        // another instance stays in place.
        if (EqualityUtils.areEqual(viewModel2.activity, this)) {
            viewModel2.activity = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A background task is launched in the activity's scope on each start, and the current
        // page's notification dots are refreshed each time the activity becomes visible.
        CoroutineLauncher.launch(ActivityScopesKt.getScope(this), null, 0,
                new BackgroundTaskLambda(this, null, 20), 3);
        navigator.navigator.page.refreshNotificationDots();
    }

    @Override
    public final SettingsSection getSettingsSection() {
        // The section reported to the base class always follows the view model's current page.
        return getViewModel2().currentPage.toSection();
    }

    public final void applyOrientationLock() {
        final ConsentProperty consentProperty = SettingsActivity.PROPERTIES[0];
        // Phones get SCREEN_ORIENTATION_NOSENSOR unless the landscape preference is on, while
        // tablets always get UNSPECIFIED. For example, false on a phone gives NOSENSOR, and true
        // gives UNSPECIFIED.
        setRequestedOrientation(!((Boolean) landscapePreference.getValue()).booleanValue()
                && !getResources().getBoolean(R.bool.is_tablet)
                ? ActivityInfo.SCREEN_ORIENTATION_NOSENSOR : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    static {
        // PROPERTIES holds one descriptor, for shouldAlwaysAllowLandscapeMode, which
        // applyOrientationLock reads at index 0.
        final PropertyLink landscapeModeProperty = new PropertyLink(SettingsActivity.class,
                "shouldAlwaysAllowLandscapeMode", "getShouldAlwaysAllowLandscapeMode()Z", 0);
        ClassLookup.INSTANCE.getClass();
        PROPERTIES = new ConsentProperty[]{landscapeModeProperty};
        Companion = new SettingsLauncher();
    }
}
