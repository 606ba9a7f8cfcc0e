/*
 * Holds the collaborators a search screen works with, plus two LayoutInflaters cloned from a base
 * inflater under different themes. The constructor stores the passed references and builds the
 * item list from the screen's navigator through ThemeFactory2. It then derives one inflater from
 * BaseHomeTheme and one from its dark-text colors variant, both overlaid to disable custom fonts.
 */
package app.core;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class ThemedInflaterHolder {
    public static final ThemeFactory2 Companion = new ThemeFactory2();
    public final CallbackHolder dataSource;
    public final ItemAdapter adapter;
    public final LauncherSettings pageHost;
    public final Navigator navigator;
    public final Presenter presenter;
    public final Marker5 callbacks;
    public final ArrayList items;
    public final LayoutInflater fontFreeInflater;
    public final LayoutInflater darkTextInflater;

    public ThemedInflaterHolder(LayoutInflater baseInflater, SearchScreen screen, CallbackHolder dataSource, ItemAdapter adapter, LauncherSettings pageHost, Navigator navigator, Presenter presenter, Marker5 callbacks) {
        this.dataSource = dataSource;
        this.adapter = adapter;
        this.pageHost = pageHost;
        this.navigator = navigator;
        this.presenter = presenter;
        this.callbacks = callbacks;

        ColorListener homeFragment = screen.navigator;
        if (homeFragment == null) {
            homeFragment = null;
        }
        // The navigator may be null here, and it is passed to createItems unchanged.
        this.items = ThemeFactory2.createItems(homeFragment);

        // Inflater using the base home theme with custom fonts disabled
        ContextThemeWrapper disableCustomFontsWrapper = new ContextThemeWrapper(baseInflater.getContext(), R.style.BaseHomeTheme);
        // The overlay wraps the base theme wrapper, so where both define an attribute, the
        // overlay's value wins.
        ContextThemeWrapper themeOverlayWrapper = new ContextThemeWrapper(disableCustomFontsWrapper, R.style.ThemeOverlay_DisableCustomFonts);
        // Views inflated through this clone resolve attributes against the layered theme instead
        // of the base inflater's context.
        fontFreeInflater = baseInflater.cloneInContext(themeOverlayWrapper);

        // Same layering as above, but on the dark-text colors theme, so darkTextInflater yields
        // dark-text views without custom fonts.
        ContextThemeWrapper baseHomeThemeWrapper = new ContextThemeWrapper(baseInflater.getContext(), R.style.BaseHomeTheme_Extras_Colors_DarkText);
        ContextThemeWrapper themeOverlayDarkTextWrapper = new ContextThemeWrapper(baseHomeThemeWrapper, R.style.ThemeOverlay_DisableCustomFonts);
        darkTextInflater = baseInflater.cloneInContext(themeOverlayDarkTextWrapper);
    }

}
