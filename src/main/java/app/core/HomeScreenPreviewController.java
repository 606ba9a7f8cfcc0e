/*
 * Builds a themed home-screen preview inside sequenceHolder. The constructor inflates the preview
 * layout, creates a HomePreviewAdapter over its scroll view and list, and then applies icon size,
 * fonts, label visibility and scrollbar state. updatePreview puts a layout tile at the top of the
 * list and reuses it while the layout id stays the same. Each call binds the layout data, label
 * style and theme to that tile.
 */
package app.core;

import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dralalio.launcher.R;
import dralalio.launcher.preview.PreviewScrollbarView;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;

/** Live preview of the home screen layout. */
public final class HomeScreenPreviewController {

    public final ThemeMode mode;
    public final ViewGroup sequenceHolder;
    public final PreviewScrollbarView sequenceAnimator;
    public final LinearLayout previewList;
    public final FontSettings fontSettings;
    public final HomeWidgetController fontStyleController;
    public final Subscribable inflaterHolder;
    public final HomePreviewAdapter homeScreenAdapter;
    public final IconSizeManager iconSizeManager;
    public PaletteState themeHolder;
    public ContextThemeWrapper themedContext;
    public HomeTileBase inflatedLayout;
    public TileDefaults lastLayoutId;
    public final TaskScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final CallbackHolder widgetViewHolder;
    public final WallpaperFragment layoutSettings;

    /**
     * Fields are assigned before any view work because updatePreview, called below, reads
     * layoutSettings, widgetViewHolder, themeHolder and fontSettings.
     */
    public HomeScreenPreviewController(
        PaletteState paletteState,
        ThemedInflaterHolder themedInflaterHolder,
        ThemeMode mode,
        ViewGroup sequenceHolder,
        TaskScope coroutineScope,
        SharedPreferences sharedPreferences,
        CallbackHolder widgetViewHolder,
        HomeWidgetController fontStyleController,
        WallpaperFragment layoutSettings,
        Subscribable inflaterHolder,
        IconSizeManager iconSizeManager,
        FontSettings fontSettings
    ) {
        this.mode = mode;
        this.sequenceHolder = sequenceHolder;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.widgetViewHolder = widgetViewHolder;
        this.fontStyleController = fontStyleController;
        this.layoutSettings = layoutSettings;
        this.inflaterHolder = inflaterHolder;
        this.iconSizeManager = iconSizeManager;
        this.fontSettings = fontSettings;
        this.themeHolder = paletteState;

        // The themed context combines the palette's theme with mode. updatePreview passes it
        // to every tile's onTheme.
        this.themedContext = ThemeColors.wrap(sequenceHolder.getContext(), this.themeHolder.palette.themeRes, mode);

        // The inflater is picked by the position of the theme mode
        LayoutInflater themedInflater;
        switch (mode.ordinal()) {
            case 0:  themedInflater = themedInflaterHolder.fontFreeInflater;  break;
            case 1: themedInflater = themedInflaterHolder.darkTextInflater; break;
            // A mode past the first two calls ErrorLog.fail, then throw null raises a
            // NullPointerException, so no controller is built.
            default:    ErrorLog.fail(); throw null;
        }
        // attachToRoot is true, so the inflated views join sequenceHolder, and the findViewById
        // calls below depend on that.
        themedInflater.inflate(R.layout.home_screen_preview, sequenceHolder, true);

        this.sequenceAnimator = (PreviewScrollbarView)sequenceHolder.findViewById(R.id.scroll_view);
        this.previewList = (LinearLayout)sequenceHolder.findViewById(R.id.hsi_preview_list);
        this.homeScreenAdapter = new HomePreviewAdapter(themedInflaterHolder, sequenceAnimator, previewList, themedInflater);

        // Must run after previewList exists; it creates the tile that the label styling below
        // reads through inflatedLayout.
        updatePreview();

        // Starts a background task on coroutineScope that is given this controller.
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new BackgroundTaskLambda(this, null, 26), 3);

        homeScreenAdapter.setIconScale(iconSizeManager.getIconSizePercentage());

        TextFontRef fontRef = ((dralalio.launcher.text.FontLoader) fontSettings).getRef();

        // The style resolved with argument 1 is used for tile labels, here, in updatePreview, and
        // for every preview entry below.
        FontStyle labelStyle = TextFontRef.resolve(fontRef, 1);
        HomeTileBase currentTile = this.inflatedLayout;
        // inflatedLayout stays null when updatePreview could not create a tile.
        if (currentTile != null) {
            currentTile.applyLabelStyle(labelStyle, layoutSettings.getLayout());
        }

        // The scrollbar controller gets the font's default style, while the entries get the label
        // style.
        FontStyle newStyle = fontRef.defaultStyle;
        homeScreenAdapter.scrollController.applyStyle(newStyle);
        // Every element must be a PreviewEntry; any other type throws ClassCastException.
        for (Object preview : (ArrayList) homeScreenAdapter.previews) {
            CursorUtils.bindStyle(((PreviewEntry) preview).view, labelStyle);
        }

        // With no stored preference the default is false, so labels are shown.
        boolean hideLabels = sharedPreferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false);
        homeScreenAdapter.setHideLabels(hideLabels);

        HomePreviewAdapter homeScreenAdapter = this.homeScreenAdapter;
        ScrollbarController controller = homeScreenAdapter.scrollController;
        // dragging is set to the inverse of the adapter's isDark, and invalidate redraws the
        // scrollbar with the new value.
        controller.dragging = !((ThemedInflaterHolder)homeScreenAdapter.inflaterHolder).adapter.isDark();
        controller.scrollbarView.invalidate();
    }

    /**
     * Rebuilds the tile only when the layout id differs from lastLayoutId. For example, with
     * lastLayoutId 5, id 5 just rebinds the existing tile, while id 7 removes the old view,
     * creates a new tile and inserts it at index 0.
     */
    public final void updatePreview() {
        TileData layout = layoutSettings.getLayout();
        boolean hasChanged;
        int layoutId = layout.getLayoutId();
        // On the first call lastLayoutId is null, so a tile is always created.
        if (this.lastLayoutId != null && layoutId == this.lastLayoutId.layoutId) {
            hasChanged = false;
        }
        else {
            View oldView;
            HomeTileBase oldTile = this.inflatedLayout;
            // The old tile's view is removed before its replacement is created, so two layout
            // tiles never sit in the list together.
            if (oldTile != null && (oldView = oldTile.view) != null) {
                this.previewList.removeView(oldView);
            }

            // The new tile is not attached here; it is added to previewList at the end, after
            // binding.
            HomeTileBase createdTile = HomeTile.Companion.create(layout.getLayoutId(), this.previewList, null, false);
            if (createdTile != null) {
                this.inflatedLayout = createdTile;
                layoutId = layout.getLayoutId();

                // Records the id so the next call with the same layout skips the rebuild.
                this.lastLayoutId = new TileDefaults(layoutId);
                hasChanged = true;
            }
            else {
                // On a null tile, lastLayoutId keeps its old value, so a later call tries to
                // create one again.
                Checks.fail("Required value was null.");
                return;
            }
        }

        HomeTileBase tile = this.inflatedLayout;
        if (tile != null) {
            View tileView = tile.view;

            // The cast requires widgetViewHolder to be a DefaultCallbackHolder; the bounds come
            // from its rankingProvider.
            CoordinateUtil.setBounds(tileView, ((DefaultCallbackHolder) this.widgetViewHolder).rankingProvider);

            TileTheme tileTheme = this.themeHolder.tileTheme;
            // Data is bound before the label style and theme are applied on top.
            tile.onBind(layout, this.fontStyleController, tileTheme);

            TextFontRef fontRef = ((dralalio.launcher.text.FontLoader) fontSettings).getRef();
            tile.applyLabelStyle(TextFontRef.resolve(fontRef, 1), layout);

            ContextThemeWrapper wrapper = this.themedContext;
            PaletteState theme = this.themeHolder;
            ColorPalette palette = theme.palette;
            // Uses the themed context built in the constructor together with the palette's tile
            // theme.
            tile.onTheme(wrapper, theme.tileTheme, layout);

            // A newly created tile goes to the top of the list
            if (hasChanged) {
                this.previewList.addView(tileView, 0);
            }

            return;
        }
        // Reached when inflatedLayout is null.
        Checks.fail("Required value was null.");
    }
}
