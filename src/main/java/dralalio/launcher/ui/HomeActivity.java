package dralalio.launcher.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AccountProvider;
import app.core.ActivityBase;
import app.core.ActivityTask;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.HomeActivityStarter;
import app.core.HomeController;
import app.core.ScopeProvider;
import app.core.HomeActivityCompanion;
import app.core.ScreenType;
import app.core.SearchBarController;
import app.core.SearchScreen;
import app.core.TaskRunner;
import app.core.TileGridController;
import dralalio.launcher.R;

import java.util.ArrayList;

/**
 * The launcher's home screen, the manifest's HOME/LAUNCHER activity. Its content is the container
 * that the first-start fragment is added to (StartupController), which holds the search field and the list.
 */
public final class HomeActivity extends ActivityBase {
    public static final HomeActivityCompanion Companion = new HomeActivityCompanion();
    /** Fragments shown over the home screen register here while they are alive (FirstStartFragment). */
    public final ArrayList<Object> linkableListeners = new ArrayList<>();
    /** While set, the system bars stay hidden (the first-start screen sets it). */
    public boolean immersiveLocked;
    /** Set when a setting changed that takes effect only in a recreated home screen. */
    public boolean pendingRecreate;
    /** The root of the home screen's views, which its overlays (the arcade game's view, ...) are added to and removed from. */
    public ViewGroup contentRoot;
    /** The home screen's tile grid, which search text that is no command focuses (TaskRunner 4); none until one is shown. */
    public app.core.TileGridController tileGridController;
    /** The home screen's large floating action button, which an upward fling hands to the current screen (GestureListener); none until one is shown. */
    public com.google.android.material.floatingactionbutton.FloatingActionButton largeFab;
    /** The context that the home screen's data is received in (HomeActivityStarter): the main thread's. */
    public final kotlin.coroutines.CoroutineContext activityContext = kotlinx.coroutines.Dispatchers.getMain();
    /** Tells whether a link typed into a secret command's URL field may be opened: a web address with a host. */
    /** The home screen's controller: the container builds it (ServiceFactory 12). */
    public HomeController homeController;
    /** The home screen's sliding panel: its layout params in the CoordinatorLayout, whose behaviour slides it; none until one is shown. */
    public androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams panelController;
    /** The panel's state while the user moves it (1: being dragged, so it is not collapsed under the finger). */
    public int panelState;
    /** The home screen's widget host; it listens for widget updates while the home screen shows. */
    public app.core.LauncherWidgetHost widgetHost;
    /** The home list's alphabet bar (its section scrollbar). */
    public app.core.SectionScrollbar sectionScrollbar;
    /** The at a glance area, in the column above the search (no tile without a style). */
    public app.core.HomeGlance glance;
    private LinearLayout glanceColumn;
    /** The home screen's widgets (the stored ones, drawn each time it shows: HomeWidgetArea). */
    public LinearLayout widgetArea;

    /**
     * The at a glance area above the search: the style picked in the styles screen (AtAGlanceStylesActivity), else
     * the saved catalogue theme's (HomeGlance); rebuilt when the style changed since it was shown.
     */
    private void showGlance() {
        dralalio.launcher.themes.ThemeDefinition savedTheme = ((app.core.ThemeStore) service(app.core.ThemeStore.class)).findSavedTheme();
        String style = ((android.content.SharedPreferences) service(android.content.SharedPreferences.class)).getString(
                dralalio.launcher.ataglance.AtAGlanceStylesActivity.KEY_STYLE, savedTheme != null ? savedTheme.atAGlanceStyleUuid : null);
        if (glance != null && java.util.Objects.equals(glance.styleId, style)) return;
        if (glance != null) {
            glance.close();
            if (glance.getTile() != null) glanceColumn.removeView(glance.getTile().view);
        }
        glance = new app.core.HomeGlance(glanceColumn, (app.core.HomeWidgetController) service(app.core.HomeWidgetController.class), style);
        if (glance.getTile() != null) glanceColumn.addView(glance.getTile().view, 0);
    }
    /** The session that apps' options sheets open into; closed with this screen. */
    private app.core.DialogSession optionsSession;
    /** Whether Back is being handled (the escape asks canKeepTask), rather than a screen switch's close. */
    private boolean backPressed;
    /** The home screen's search bar; none until one is shown. */
    public app.core.SearchBarController searchController;
    /** The home screen's state that its collectors share (RatePromptAction). */
    public final Object homeState = new app.core.HomeUiState();
    /** The account model, which tells the access gate of each new session. */
    private dralalio.launcher.niagarald.LauncherContext account;
    /** While the account's session is not done (it is flagged), the access-denied screen is started (it closes once it is). */
    private final app.core.AccountChangeListener accessGate = (session, fromError) -> {
        if (session != null && !session.status.done) AccessDeniedActivity.Companion.start(this);
    };
    public final app.core.UriValidator validator = uri -> ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
            && uri.getHost() != null && !uri.getHost().isEmpty();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(R.id.fragment_container);
        setContentView(fragmentContainer);
        contentRoot = fragmentContainer;
        // The home screen's list: the search screen's rows (its adapter) in the tile grid's RecyclerView, under the
        // search field. Typing into the field opens the search; its action key hands the text on (TaskRunner 4).
        SearchScreen searchScreen = (SearchScreen) service(SearchScreen.class);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new LinearLayoutManager(this));
        grid.setAdapter(searchScreen.adapter);
        // Dragging a row of a list section that it shows (the favourites' editor) reorders the section's entries; a
        // sideways swipe on a message card dismisses it.
        new androidx.recyclerview.widget.ItemTouchHelper(new app.core.SectionDragCallback(searchScreen)).attachToRecyclerView(grid);
        // Back from a list section (the favourites' step) shows the screen that it was opened over, unless the section
        // keeps its user (the onboarding's step); elsewhere Back goes on as it would (the escape, then canKeepTask).
        getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (searchScreen.currentScreen instanceof app.core.SectionDestination) {
                    if (((app.core.SectionDestination) searchScreen.currentScreen).section.isBackAllowed()) {
                        searchScreen.currentScreen.isNestedInParent();
                    }
                    return;
                }
                setEnabled(false);
                backPressed = true;
                getOnBackPressedDispatcher().onBackPressed();
                backPressed = false;
                setEnabled(true);
            }
        });
        tileGridController = new TileGridController();
        tileGridController.recyclerView = grid;
        EditText searchField = new EditText(this);
        searchField.setSingleLine();
        searchField.setHint(R.string.search_apps_hint);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable text) {
                if (text.length() > 0 && searchScreen.getCurrentScreen() != ScreenType.SEARCH) searchScreen.logSearchOpened(4);
                // The typed text is the open search's query (its destination shows what it finds).
                if (searchScreen.currentScreen instanceof app.core.NavigationScope) ((app.core.NavigationScope) searchScreen.currentScreen).search(text);
            }
        });
        searchField.setOnEditorActionListener((field, actionId, event) -> {
            AccountProvider accounts = (AccountProvider) service(AccountProvider.class);
            new TaskRunner(4, new ActivityTask(field.getText(), this, searchScreen, accounts, field)).run();
            return true;
        });
        searchController = new SearchBarController(searchField);
        account = (dralalio.launcher.niagarald.LauncherContext) service(AccountProvider.class);
        account.accountListeners.add(accessGate);
        if (savedInstanceState == null) openViewed(getIntent());
        // The alphabet bar: the list's section scrollbar at its end edge, with the handle that follows the finger.
        app.core.HomeListHolder listHolder = new app.core.HomeListHolder(grid);
        listHolder.screen = searchScreen;
        dralalio.launcher.scrollbar.ScrollbarView bar = new dralalio.launcher.scrollbar.ScrollbarView(this);
        dralalio.launcher.scrollbar.ScrollbarHandle handle = new dralalio.launcher.scrollbar.ScrollbarHandle(this);
        // Its work (the collectors of the list's sections and state) ends with this screen.
        app.core.LauncherScope barScope = () -> LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
        sectionScrollbar = new app.core.SectionScrollbar(barScope, bar, handle,
                listHolder, searchScreen, (app.core.ItemAdapter) service(app.core.ItemAdapter.class),
                (app.core.CallbackHolder) service(app.core.FloatCallback.class), (app.core.AnimationSource) service(app.core.AnimationSource.class),
                (app.core.IconDrawer) service(app.core.IconDrawer.class), (app.core.FontSettings) service(app.core.FontSettings.class),
                // Its tap detector's action is read by nothing (DoubleTapJob shows no body), so none is handed.
                new app.core.BindingTriple((app.core.Presenter2) service(app.core.Presenter2.class), searchScreen, null));
        bar.setScrollbar(sectionScrollbar);
        FrameLayout listFrame = new FrameLayout(this);
        listFrame.addView(grid);
        listFrame.addView(bar, new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.scrollbar_width),
                ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        int handleSize = getResources().getDimensionPixelSize(R.dimen.scrollbar_handle_diameter);
        listFrame.addView(handle, new FrameLayout.LayoutParams(handleSize, handleSize, android.view.Gravity.END));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        glanceColumn = column;
        // The home widget stands at its stored place ("Move home widget": HomeWidgetMover).
        app.core.HomeWidgetMover.keepPlace(column, (android.content.SharedPreferences) service(android.content.SharedPreferences.class));
        showGlance();
        widgetArea = new LinearLayout(this);
        widgetArea.setOrientation(LinearLayout.VERTICAL);
        column.addView(widgetArea);
        column.addView(searchField);
        column.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        fragmentContainer.addView(column);
        // The home screen's widget host, the newest live one that the widgets' manager hands out.
        app.core.WidgetHostManager widgets = (app.core.WidgetHostManager) service(app.core.WidgetHostManager.class);
        widgetHost = new app.core.LauncherWidgetHost(this, widgets.widgetBackup.counter, widgets.widgetBackup.executor);
        widgets.getHostRefs().add(new java.lang.ref.WeakReference<>(widgetHost));
        // The apps' icon size starts from the home screen's own dimensions (the tablet addend too).
        ((app.core.IconSizeManager) service(app.core.IconSizeManager.class)).updateBaseIconSize(this);
        // The most-used refresher follows the home screen's resumes from its first.
        service(app.core.AppUsageRefresher.class);
        // A long press on an app opens its options sheet into this screen's session (DetailsDialogEventHandler).
        optionsSession = new app.core.DialogSession(null, new app.core.DialogSessionState(), new app.core.DialogDetails(searchScreen,
                new app.core.OptionsHolder(kotlin.LazyKt.lazyOf(searchScreen), app.core.OptionsResult.appTiles(), null, null, null),
                new app.core.AppOptionsConfig() {}));
        ((app.core.DetailsDialogEventHandler) service(app.core.EventDispatcher2.class)).dialogSession = optionsSession;
        // The home screen's data reaches its controller while the activity lives (HomeActivityStarter).
        homeController = (HomeController) service(HomeController.class);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0,
                HomeActivityStarter.INSTANCE.startWith(this, homeController), 3);
        // Its collectors (RatePromptAction): the landscape setting and the rate prompt's condition.
        app.core.HomeScreenPartsKt.collectHomeFlows(this, (android.content.SharedPreferences) service(android.content.SharedPreferences.class));
    }

    /**
     * A VIEW intent that the manifest routes here, at the start or to the running home screen (singleTask): a file (.nlb
     * and .nlt documents) is opened as a backup or a theme; a link opens the search with it as the typed text
     * (DeepLinkHandler reads it).
     */
    private void openViewed(android.content.Intent intent) {
        android.net.Uri viewed = android.content.Intent.ACTION_VIEW.equals(intent.getAction()) ? intent.getData() : null;
        if (viewed != null && ("content".equals(viewed.getScheme()) || "file".equals(viewed.getScheme()))) {
            app.core.ThemeShareController themes = (app.core.ThemeShareController) service(app.core.ThemeShareController.class);
            app.core.OpenFileJobKt.openFile(new app.core.ServiceBundle((app.core.ActionDispatcher7) service(app.core.DialogPresenter.class),
                    (app.core.BackupActions) service(app.core.BackupActions.class), themes,
                    (app.core.CoroutineScope) service(app.core.CoroutineScope.class)), this, viewed);
        } else if (viewed != null) {
            ((SearchScreen) service(SearchScreen.class)).logSearchOpened(6);
            ((EditText) searchController.searchField).setText(intent.getDataString());
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openViewed(intent);
        // The HOME intent (the home button, or ActivityBase.goHome) takes any other screen home (IconLoadBlock 5).
        if (intent.hasCategory(android.content.Intent.CATEGORY_HOME)) showHome();
    }

    /** Takes the search screen home as the HOME intent does (IconLoadBlock 5); the search's field is emptied. */
    private void showHome() {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new app.core.IconLoadBlock((Object) null, null, 5), 3);
        ((EditText) searchController.searchField).setText(null);
    }

    /**
     * What the escape (ActivityBase.handleEscape) and SettingsScreen2.closeCurrentScreen ask it to close: the sheets
     * over the home screen, each as a tap on its scrim closes it; with none, the search goes home as the HOME intent
     * takes it (as the settings' escape takes the search screen home). On Back, another list screen that the search
     * screen shows over the start list (the icon editor, the icon vote, the leisure-app picker) leaves for the screen
     * that it was opened over, or the home (isNestedInParent); a switch's close keeps it. The activity stays when any
     * was done; elsewhere (the start list, the home) Back goes on as before.
     */
    @Override
    public boolean canKeepTask() {
        boolean closed = false;
        for (int i = contentRoot.getChildCount() - 1; i >= 0; i--) {
            if (contentRoot.getChildAt(i) instanceof dralalio.launcher.dialog.DialogDismissView) closed |= contentRoot.getChildAt(i).callOnClick();
        }
        app.core.BaseDestination screen = getActivityTracker().currentScreen;
        if (!closed && backPressed && screen != getActivityTracker().overlay && !(screen instanceof app.core.HomeFragment)
                && screen.type != ScreenType.SEARCH) {
            screen.isNestedInParent();
            return true;
        }
        if (closed || getActivityTracker().getCurrentScreen() != ScreenType.SEARCH) return closed;
        showHome();
        return true;
    }

    /** The container's service of that type, as the home screen's scope hands it out. */
    private Object service(Class<?> type) {
        return ScopeProvider.getScope(this).resolve(ClassLookup.of(type), null, null);
    }

    /** The home screen's views are its overlay container. */
    @Override
    public ViewGroup getContentContainer() {
        return contentRoot;
    }

    /** The services that listen while the home screen shows (ActivityServices.observers: the time-zone monitor) start, and the widget host. */
    @Override
    public void onStart() {
        super.onStart();
        // A search whose field is empty (cleared, or this a new home screen) is not kept: the home shows.
        if (((EditText) searchController.searchField).length() == 0 && getActivityTracker().getCurrentScreen() == ScreenType.SEARCH) showHome();
        widgetHost.startListening();
        for (app.core.FolderController observer : new ArrayList<>(((app.core.ActivityResultDispatcher) getAppState()).owner.observers)) observer.startListening();
    }

    /** The parts that follow the home screen (ResultBuffer.listeners: the media section, AppUsageRefresher) hear its resume. */
    @Override
    public void onResume() {
        super.onResume();
        showGlance();
        app.core.HomeWidgetAreaKt.showWidgets(this, widgetArea);
        // The onboarding flow starts with the first home screen that shows (the first start's terms are its first step).
        ((app.core.WidgetAgendaBridge) service(app.core.SuspendProvider.class)).start();
        accessGate.onSessionChanged(account.getSession(), false);
        for (Object listener : new ArrayList<>(((app.core.ActivityResultDispatcher) getAppState()).resultBuffer.listeners.items)) {
            if (listener instanceof app.core.WidgetSection) ((app.core.WidgetSection) listener).onResume();
            else if (listener instanceof app.core.LifecycleListener) ((app.core.LifecycleListener) listener).onResume();
        }
    }

    /** ... and its stop (the media section stops watching the audio devices, the observers and the widget host stop listening). */
    @Override
    public void onStop() {
        widgetHost.stopListening();
        for (app.core.FolderController observer : new ArrayList<>(((app.core.ActivityResultDispatcher) getAppState()).owner.observers)) observer.stopListening();
        for (Object listener : new ArrayList<>(((app.core.ActivityResultDispatcher) getAppState()).resultBuffer.listeners.items)) {
            if (listener instanceof app.core.WidgetSection) ((app.core.WidgetSection) listener).onStop();
        }
        super.onStop();
    }

    /** The alphabet bar leaves the app-wide lists that it listens to (the layout's, the icon drawer's) with this screen. */
    @Override
    public void onDestroy() {
        ((app.core.FloatCallback) service(app.core.FloatCallback.class)).listeners.remove(sectionScrollbar);
        ((app.core.DefaultIconFactory) service(app.core.IconDrawer.class)).listeners.remove(sectionScrollbar);
        optionsSession.config.closed = true;
        account.accountListeners.remove(accessGate);
        if (glance != null) glance.close();
        super.onDestroy();
    }

    @Override
    public ScreenType getDefaultScreen() {
        return ScreenType.HOME;
    }

    /** Hides the system bars while immersiveLocked is set, and shows them again otherwise. */
    public void updateImmersiveMode() {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (immersiveLocked) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** The fragment manager of the home screen's fragments (the first-start, paywall and privacy ones). */
    public androidx.fragment.app.FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /** The root of the home screen's views (the secret commands test haptics against it). */
    public View getRootView() {
        return contentRoot;
    }

    /** The root of the home screen's views, which the screenshot overlay goes into (ScreenshotListener) and the theme-change animation covers (RatePromptAction). */
    public ViewGroup getRootView2() {
        return contentRoot;
    }

    /** The root of the home screen's views, under the name that the launch animation reads (HomeLaunchCoroutine). */
    public ViewGroup getOverlayContainer() {
        return contentRoot;
    }

    /** Whether the sliding panel is out. */
    public boolean isPanelExpanded() {
        return panelController != null && panelController.getBehavior() instanceof app.core.SlidingBehavior
                && ((app.core.SlidingBehavior) panelController.getBehavior()).expanded;
    }

    /** The app's theme (the container's ThemeHost, the activity's theme target). */
    public Object getThemeProvider() {
        return themeTarget.getValue();
    }

    /** The rate prompter and the remote configuration, from the container (the keys SettingsActivity takes them by). */
    public Object getRatePrompter() {
        return service(app.core.SuspendRunner.class);
    }

    public app.core.RemoteConfig getRemoteConfig() {
        return (app.core.RemoteConfig) service(app.core.AppConfig2.class);
    }

    /** Rebuilds the home screen's UI by recreating the activity. */
    public void reloadUi() {
        recreate();
    }
}
