/*
 * Screen for when no themes exist, offering buttons to go back, pick a ready-made theme or create
 * one. onCreate picks the dark or light theme from the app component before inflating the layout,
 * then binds the views, applies window insets and attaches click listeners told apart by index.
 * childActivityLaunched survives recreation through the saved state. When it is set, onResume
 * launches a coroutine in the activity's scope.
 */
package dralalio.launcher.themes;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import app.core.ActivityCompanion;
import app.core.ActivityScopes;
import app.core.ButtonClickListener2;
import app.core.CallbackHub;
import core.CoroutineLauncher;
import app.core.DialogItemsBinder;
import app.core.GradientBackground;
import app.core.LauncherActionCoroutine3;
import core.LazyFactory;
import app.core.LazyValue;
import app.core.ScreenType;
import core.ThemesInitializer;
import app.core.ViewInsetsKt;
import app.core.ViewRegistry;
import app.core.ActivityBase;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.ThemeHost;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

/**
	Screen shown when there are no themes, offering to pick a ready-made theme or to create an own one
*/
public final class NoThemesActivity extends ActivityBase
{
    public ViewGroup rootView;
    public Guideline topGuideline;
    public Guideline bottomGuideline;
    public MaterialButton backButton;
    public CustomExtendedFab pickReadyMadeThemeButton;
    public MaterialButton createThemeButton;
    /**
     * Built on first access by ThemesInitializer, which is given this activity.
     */
    public final LazyValue themesLazy = LazyFactory.lazy(1, new ThemesInitializer(5, this));
    public static final ActivityCompanion Companion = new ActivityCompanion();
    public final ScreenType defaultScreen = ScreenType.THEMES;
    public final boolean isFullScreen = true;
    /**
     * Flag saved and restored under the "child_activity_launched" key; it controls the onResume
     * coroutine.
     */
    public boolean childActivityLaunched;

    @Override
    public ScreenType getDefaultScreen() {
        return defaultScreen;
    }

    @Override
    public ViewGroup getContentContainer() {
        // Null until onCreate has bound rootView.
        var _rootView = rootView;
        if (_rootView == null) return null;
        return _rootView;
    }

    @Override
    public boolean shouldUseInsets() {
        return isFullScreen;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Defaults to false on a fresh start or when the key is absent.
        childActivityLaunched = (savedInstanceState != null) && savedInstanceState.getBoolean("child_activity_launched");

        final var theme = (ThemeHost) getAppComponent();
        // The theme is set before setContentView so the inflated views use it.
        setTheme(theme.darkMode ? R.style.DefaultTheme_Black : R.style.DefaultTheme);

        // Passing true lets this overlay replace values the base theme already defines.
        getTheme().applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true);

        DialogItemsBinder.configureWindow(getWindow());

        setContentView(R.layout.no_themes_activity);
        rootView = findViewById(R.id.root_view);
        final var gradientBackground = new GradientBackground(this);
        rootView.setBackground(gradientBackground);

        topGuideline = findViewById(R.id.guideline_top);
        bottomGuideline = findViewById(R.id.guideline_bottom);
        backButton = findViewById(R.id.button_back);
        pickReadyMadeThemeButton = findViewById(R.id.button_pick_ready_made_theme);
        createThemeButton = findViewById(R.id.button_create_own_theme);

        final var _rootvw = rootView;
        WeakHashMap map = ViewRegistry.viewMap;
        // The callback is given this activity; the shown code does not say which views it adjusts.
        ViewInsetsKt.applyInsets(_rootvw, new CallbackHub(11, this));
        
        // Indices 0, 1 and 2 select the back, ready-made theme and create theme actions.
        backButton.setOnClickListener(new ButtonClickListener2(this, 0));

        pickReadyMadeThemeButton.setOnClickListener(new ButtonClickListener2(this, 1));

        createThemeButton.setOnClickListener(new ButtonClickListener2(this, 2));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The coroutine runs only when the flag is set.
        if (!this.childActivityLaunched)
            return;

        CoroutineLauncher.launch(ActivityScopes.of(this),
            null,
            0,
            new LauncherActionCoroutine3(this, null, 23),
            3);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("child_activity_launched", this.childActivityLaunched);
    }

}
