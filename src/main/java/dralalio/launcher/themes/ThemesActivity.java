package dralalio.launcher.themes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.core.AboutFragment;
import app.core.ActivityStarter;
import app.core.BeyondFreeLimit;
import app.core.ContainsProFeatures;
import app.core.DialogDispatcher;
import app.core.LauncherSettingsHolder;
import app.core.NoRestriction;
import app.core.ProThemeDialogAction;
import app.core.Theme;
import app.core.ThemeManager;
import app.core.BackendClient;
import app.core.CallbackHolder;
import app.core.ComponentResolver;
import app.core.DrmSessionManager;
import app.core.FontSettings;
import app.core.ItemAdapter;
import app.core.LauncherSettings;
import app.core.LocalDateTimeFormatter;
import app.core.PreviewFontScheme;
import app.core.SearchScreen;
import app.core.SetupArgs;
import app.core.SuggestionEngine;
import app.core.ThemeBindItem;
import app.core.ThemeFragmentFactory;
import app.core.ThemeItemsLoader;
import app.core.ThemePagesAdapter;
import app.core.ThemePreviewAdapter;
import app.core.TimeSource;
import app.core.WallpaperStore;
import app.core.ActivityBase;
import app.core.ClassLookup;
import app.core.ClipboardStore;
import app.core.Continuation2;
import app.core.LazyFactory;
import app.core.LazyValue;
import app.core.ScopeProvider;
import app.core.ScreenType;
import app.core.ThemeTarget;
import app.core.ThemesViewModel;
import app.core.ThemesCompanion;
import app.core.PreviewBinder;
import app.core.ThemeItem;
import app.core.ThemeSnapHelper;
import app.core.ThemeStore;
import app.core.UpsellTextStore;

import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.ThemeSharerImpl;
import dralalio.launcher.theming.sharing.ThemeSharingEntry;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The themes screen, opened on a tab and, after a theme is imported or applied, on that theme's
 * id. It is drawn full screen between two guidelines that the system bars' insets move.
 */
public final class ThemesActivity extends ActivityBase {
    public static final ThemesCompanion Companion = new ThemesCompanion();
    static final String EXTRA_TAB = "dralalio.launcher.extra.THEMES_TAB";
    static final String EXTRA_THEME_ID = "dralalio.launcher.extra.THEME_ID";
    /** Where the applied theme's id is kept (ThemeStore.findSavedTheme reads it, the theme editor clears it). */
    static final String SAVED_THEME_KEY = "dralalio.launcher.key.sbg36J6Xtn";

    public final ScreenType defaultScreen = ScreenType.THEMES;
    /** The store whose pro offer the theme dialogs show (ProThemeDialogAction), from the container when first asked. */
    public final LazyValue clipboardStore = LazyFactory.lazy(1,
            () -> ScopeProvider.getScope(this).resolve(ClassLookup.of(ClipboardStore.class), null, null));
    public ViewGroup rootView;
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    /**
     * The themes list's pieces that its scroll listener (ThemeScrollListener kind 2) drives: the model of its pages, the
     * paging, the buttons that take the current theme's colours and the apply button (fab), the page last handled,
     * and the preview of the current theme. showThemes sets the model, the paging and the apply button; no file shows
     * the other buttons or the preview, so they stay unset (and the listener is not attached: see PreviewBinder).
     */
    public ThemesViewModel themeAdapter;
    public ThemeSnapHelper pageChangeListener;
    public final Interpolator colorInterpolator = new LinearInterpolator();
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    public CustomExtendedFab fab;
    public int currentPosition = -1;
    public PreviewBinder previewAdapter;
    public RecyclerView previewList;
    /** The texts that offer Pro (the apply button of a Pro-only theme), from the container when first asked. */
    public final LazyValue upsellTexts = LazyFactory.lazy(1,
            () -> ScopeProvider.getScope(this).resolve(ClassLookup.of(UpsellTextStore.class), null, null));

    /** Whether item is the theme that was applied last (ThemeStore's saved theme). */
    public boolean isActive(ThemeItem item) {
        ThemeStore store = (ThemeStore) ScopeProvider.getScope(this).resolve(ClassLookup.of(ThemeStore.class), null, null);
        ThemeDefinition saved = store.findSavedTheme();
        return saved != null && saved.id.equals(item.id);
    }

    /** The tab the screen opened on, and the theme it was opened for (null for none). */
    public int tab;
    public String themeId;

    /** Opens the themes screen on tab, for the theme themeId (may be null). */
    public static void launch(int tab, Context context, String themeId) {
        open(context, tab, themeId, null);
    }

    /** As launch, scaling up from view when one is given. */
    public static void open(Context context, int tab, String themeId, View view) {
        Intent intent = new Intent(context, ThemesActivity.class)
                .putExtra(EXTRA_TAB, tab)
                .putExtra(EXTRA_THEME_ID, themeId);
        ActivityStarter.startActivitySafely(intent, context, view);
    }

    public ScreenType getDefaultScreen() {
        return defaultScreen;
    }

    public ViewGroup getContentContainer() {
        return rootView;
    }

    public boolean shouldUseInsets() {
        return true;
    }

    /** The app's theme, from the container. */
    public ThemeTarget getThemeHost() {
        return (ThemeTarget) ScopeProvider.getScope(this).resolve(ClassLookup.of(ThemeTarget.class), null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        themeId = getIntent().getStringExtra(EXTRA_THEME_ID);
        setContentView(R.layout.themes_activity);
        rootView = findViewById(R.id.root_view);
        topGuideline = findViewById(R.id.guideline_top);
        bottomGuideline = findViewById(R.id.guideline_bottom);
        showThemes();
    }

    /**
     * The themes list: a page for each available theme of the catalogue (ThemeItemsLoader), on tab 1 for each of the
     * user's own themes, on tab 2 for each imported theme, drawn as a theme card (ThemePreviewAdapter), one page at a
     * time, the theme opened for shown first; the apply button applies the theme of the page shown, or shows what holds
     * it back.
     */
    private void showThemes() {
        themeAdapter = getThemesViewModel();
        RecyclerView pages = findViewById(R.id.recycler_view);
        pageChangeListener = new ThemeSnapHelper();
        pageChangeListener.attachToRecyclerView(pages);
        ComponentResolver scope = ScopeProvider.getScope(this);
        SearchScreen screen = (SearchScreen) scope.resolve(ClassLookup.of(SearchScreen.class), null, null);
        // The screen's parts that ThemeFragmentFactory names (2: font settings, 10: the themes' licence holder, 15: the
        // colour scheme) come through it; the others straight from the container.
        SetupArgs setup = new SetupArgs(screen, (CallbackHolder) new ThemeFragmentFactory(this, 15).create(),
                (ItemAdapter) scope.resolve(ClassLookup.of(ItemAdapter.class), null, null),
                (LauncherSettings) scope.resolve(ClassLookup.of(LauncherSettings.class), null, null), null, null, null);
        DrmSessionManager session = () -> LifecycleOwnerKt.getLifecycleScope(this).getCoroutineContext();
        ThemePreviewAdapter cards = new ThemePreviewAdapter(session, getLayoutInflater(), null,
                (WallpaperStore) scope.resolve(ClassLookup.of(WallpaperStore.class), null, null),
                (LocalDateTimeFormatter) scope.resolve(ClassLookup.of(LocalDateTimeFormatter.class), null, null),
                (TimeSource) scope.resolve(ClassLookup.of(TimeSource.class), null, null), setup,
                (SharedPreferences) scope.resolve(ClassLookup.of(SharedPreferences.class), null, null), setup.adapter,
                new PreviewFontScheme(Typeface.DEFAULT),
                (SuggestionEngine) scope.resolve(ClassLookup.of(SuggestionEngine.class), null, null), null, null, null, null,
                (FontSettings) new ThemeFragmentFactory(this, 2).create(),
                (BackendClient) scope.resolve(ClassLookup.of(BackendClient.class), null, null), null);
        pages.setAdapter(new ThemePagesAdapter(cards));
        AboutFragment about = (AboutFragment) new ThemeFragmentFactory(this, 10).create();
        ThemeManager userThemes = (ThemeManager) scope.resolve(ClassLookup.of(ThemeManager.class), null, null);
        ThemeSharerImpl imported = (ThemeSharerImpl) scope.resolve(ClassLookup.of(ThemeSharingEntry.class), null, null);
        List items = (List) new ThemeItemsLoader(about, this, null, tab == 1 ? userThemeDefinitions(scope, userThemes)
                : tab == 2 ? importedThemeDefinitions(scope, imported) : ThemeCatalog.themes).invoke(null, null);
        // Tab 1, the user's own themes: the first three are free, the ones after them need Pro (ProThemeDialogAction 1).
        boolean paid = ((LauncherSettingsHolder) about.provider).getSettings().enabled;
        for (int i = 0; tab == 1 && i < items.size(); i++) {
            ((ThemeBindItem) items.get(i)).restriction = i >= FREE_USER_THEMES && !paid ? BeyondFreeLimit.INSTANCE : NoRestriction.INSTANCE;
        }
        cards.items.submit(items);
        // The theme that the screen was opened for (an imported or applied one) is the page shown.
        for (int i = 0; themeId != null && i < items.size(); i++) {
            if (themeId.equals(((ThemeBindItem) items.get(i)).id)) {
                pages.scrollToPosition(i);
            }
        }
        fab = findViewById(R.id.button_apply);
        fab.setOnClickListener(v -> {
            View page = pageChangeListener.findSnapView(pages.getLayoutManager());
            if (page != null) {
                ThemeBindItem theme = (ThemeBindItem) cards.items.get(pages.getChildAdapterPosition(page));
                if (theme.restriction != null && theme.restriction != NoRestriction.INSTANCE) {
                    showRestriction(theme.restriction);
                    return;
                }
                if (tab == 1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, c) -> userThemes.restoreTheme(theme.id, (kotlin.coroutines.Continuation) c));
                    return;
                }
                if (tab == 2) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, c) -> imported.applyImported(theme.id, (kotlin.coroutines.Continuation) c));
                    return;
                }
                ((SharedPreferences) scope.resolve(ClassLookup.of(SharedPreferences.class), null, null)).edit()
                        .putString(SAVED_THEME_KEY, theme.id).apply();
            }
        });
    }

    /** How many of the user's own themes are free (ProThemeDialogAction's limit). */
    static final int FREE_USER_THEMES = 3;

    /**
     * The user's own themes as the themes list builds their cards: their wallpaper, no colour or icon pack of their own,
     * the home's at a glance style (the picked one, else the saved theme's).
     */
    private List<ThemeDefinition> userThemeDefinitions(ComponentResolver scope, ThemeManager themes) {
        ThemeDefinition saved = ((ThemeStore) scope.resolve(ClassLookup.of(ThemeStore.class), null, null)).findSavedTheme();
        String style = ((SharedPreferences) scope.resolve(ClassLookup.of(SharedPreferences.class), null, null))
                .getString(dralalio.launcher.ataglance.AtAGlanceStylesActivity.KEY_STYLE, saved != null ? saved.atAGlanceStyleUuid : null);
        List<ThemeDefinition> definitions = new ArrayList<>();
        for (Theme theme : themes.getUserThemes()) {
            definitions.add(new ThemeDefinition(theme.getId(), new PredefinedThemeWallpaper("user", String.valueOf(theme.getWallpaper())),
                    "#00000000", "", style, PredefinedThemesFont$Default.INSTANCE, null, 0x40));
        }
        return definitions;
    }

    /**
     * The imported themes (ThemeSharerImpl.importedThemes, tab 2) as the themes list builds their cards: no wallpaper or
     * colour of their own, their icon pack, the home's at a glance style.
     */
    private List<ThemeDefinition> importedThemeDefinitions(ComponentResolver scope, ThemeSharerImpl imported) {
        String style = ((SharedPreferences) scope.resolve(ClassLookup.of(SharedPreferences.class), null, null))
                .getString(dralalio.launcher.ataglance.AtAGlanceStylesActivity.KEY_STYLE, null);
        List<ThemeDefinition> definitions = new ArrayList<>();
        for (kotlin.Pair<String, SharedTheme> theme : imported.importedThemes()) {
            SharedTheme.IconPack pack = theme.getSecond().getIconPack();
            String packId = pack instanceof SharedTheme.IconPack.Niagara ? ((SharedTheme.IconPack.Niagara) pack).getIdentifier()
                    : pack instanceof SharedTheme.IconPack.External ? ((SharedTheme.IconPack.External) pack).getIdentifier() : "";
            definitions.add(new ThemeDefinition(theme.getFirst(), new PredefinedThemeWallpaper("imported", theme.getFirst()),
                    "#00000000", packId, style, PredefinedThemesFont$Default.INSTANCE, null, 0x40));
        }
        return definitions;
    }

    /** Why a theme cannot be applied as it is (its card's chip, or applying it): Pro for a theme beyond the free limit or with Pro features. */
    public void showRestriction(Object restriction) {
        if (restriction == BeyondFreeLimit.INSTANCE || restriction == ContainsProFeatures.INSTANCE) {
            new DialogDispatcher().post(new ProThemeDialogAction(this, restriction == BeyondFreeLimit.INSTANCE ? 1 : 0));
        }
    }

    /** The screen's own view model, kept across configuration changes (LauncherTaskContinuation 17). */
    public ThemesViewModel getThemesViewModel() {
        return new ViewModelProvider(this).get(ThemesViewModel.class);
    }

    /**
     * The themes that the screen lists: the catalog's available themes, in catalog order. The
     * argument is what a resumed frame (ActivityContinuation) hands back, null; it is not read.
     * Nothing here waits, so the list comes back at once and continuation is not suspended.
     */
    public Object loadThemes(Object unused, Continuation2 continuation) {
        List<ThemeDefinition> available = new ArrayList<>();
        for (Object theme : ThemeCatalog.themes) {
            if (((ThemeDefinition) theme).available) {
                available.add((ThemeDefinition) theme);
            }
        }
        return available;
    }
}
