/*
 * Builds theme preview cards and acts as their shared context. A card's view type is the ordinal
 * of its item's theme mode. That ordinal picks one of two themed inflaters, which inflate the card
 * layout into a ThemeCardViewHolder given this adapter. The constructor collects the many
 * collaborators those holders read through it, and clock and label queries go to a
 * ThemePreviewClock.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpaper.management.WallpaperPicker;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

import java.time.LocalDateTime;

public final class ThemePreviewAdapter extends ViewHolderFactoryBase implements ClockTime {
    public static final ThemePreviewCompanion Companion = new ThemePreviewCompanion();
    /**
     * Set to 1 by the constructor on every device.
     */
    public final float previewScale;
    public final BackendClient previewTheme;
    public final EventSink eventSink;
    public final ConfigHolder themeLoader;
    public final ThemePreviewClock themeInfo;
    public final ThemeRepository themeRepository;
    public final ThemedInflaterHolder layoutInflaters;
    public final CallbackHolder colorScheme;
    public final HostFactory themeHolder;
    public final FontSettings themeSearchFragment;
    public final PreviewItemListener itemListener;
    public final PreviewFontScheme fontScheme;
    public final SuggestionEngine context;
    public final SharedPreferences preferences;
    public final WallpaperFragment wallpaperFragment;
    public final WallpaperRepository wallpaperRepository;
    public final ItemMapper itemMapper;
    public final DrmSessionManager sessionManager;
    public final WallpaperPicker wallpaperPicker;
    public final WallpaperStore wallpaperStore;
    /**
     * Fixed observers: one of 0 and one of a PreviewTransform made from 1 and zeros.
     */
    public final Observer emptyPreview;
    public final Observer selectedPreview;
    /** The window insets that the cards' top padding leaves room for (a WindowInsetsInfo; none until the list is laid out). */
    /** The size of the theme list, which the cards' top padding follows (none until the list is laid out). */
    public final kotlinx.coroutines.flow.MutableStateFlow<android.util.Size> layoutState =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new android.util.Size(0, 0));
    /** The preview tiles that the cards let go of. */
    public final PreviewTilePool tilePool = new PreviewTilePool();
    /** The at a glance styles that the cards' previews draw and the loader of their tile data. */
    public final GlanceStyleCatalog glanceStyles = new GlanceStyleCatalog();
    public final GlanceStyleLoader glanceStyleLoader;
    /** What makes a card's preview tile for its pool key: the style catalogue. */
    public final GlanceStyleCatalog scrollbarView = glanceStyles;
    /**
     * Starts with no insets on either side.
     */
    public Object themeInfoHolder = new WindowInsetsInfo(androidx.core.graphics.Insets.NONE, androidx.core.graphics.Insets.NONE);

    public ThemePreviewAdapter(DrmSessionManager sessionManager, LayoutInflater inflater, ThemeRepository themeRepository, WallpaperStore wallpaperStore, LocalDateTimeFormatter timeFormatter, TimeSource clock, SetupArgs setup, SharedPreferences preferences, CallbackHolder colorScheme, PreviewFontScheme fontScheme, SuggestionEngine context, WallpaperRepository wallpaperRepository, WallpaperPicker picker, HostFactory hostFactory, WallpaperFragment wallpaperFragment, FontSettings themeSearchFragment, BackendClient previewTheme, EventSink eventSink) {
        // Items are handled as ThemeBindItem, which getItemViewType relies on when it casts.
        super(ThemeBindItem.class);
        this.sessionManager = sessionManager;
        this.glanceStyleLoader = new GlanceStyleLoader(inflater.getContext().getResources());
        this.themeRepository = themeRepository;
        this.wallpaperStore = wallpaperStore;
        this.preferences = preferences;
        this.colorScheme = colorScheme;
        this.fontScheme = fontScheme;
        this.context = context;
        this.wallpaperRepository = wallpaperRepository;
        this.wallpaperPicker = picker;
        this.themeHolder = hostFactory;
        this.wallpaperFragment = wallpaperFragment;
        this.themeSearchFragment = themeSearchFragment;
        this.previewTheme = previewTheme;
        this.eventSink = eventSink;
        // Every ClockTime query in this class is answered from this clock.
        this.themeInfo = new ThemePreviewClock(timeFormatter, clock);
        this.emptyPreview = ObserverFactory.just(0);
        this.selectedPreview = ObserverFactory.just(new PreviewTransform(1.0F, 0.0F, 0.0F, 0, 0, 0));
        if (DeviceInfo.isManufacturer("google")) {
            // The result is not used; the preview scale stays at 1.
            StringUtils.contains(Build.MODEL, "pixel", true);
        }
        this.previewScale = 1.0f;
        // Supplies the two inflaters that the mode switches choose between.
        this.layoutInflaters = new ThemedInflaterHolder(inflater, setup.dataSource, setup.adapter, setup.pageHost, setup.navigator, setup.presenter, setup.callbacks, setup.items);
        this.itemListener = new PreviewItemListener(this);
        this.itemMapper = new ItemMapper();
        // Combines the session manager with the preview theme client.
        this.themeLoader = new ConfigHolder(sessionManager, previewTheme);
    }

    /** The font settings whose text scale the cards' previews use. */
    public final FontSettings getTextScaleSource() {
        return themeSearchFragment;
    }

    @Override
    public final BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // The type comes from getItemViewType as a mode ordinal, so this lookup returns the same
        // mode only while the modes list follows ordinal order.
        ThemeMode mode = ThemeMode.modes.get(viewType);
        ThemedInflaterHolder inflaters = this.layoutInflaters;
        LayoutInflater layoutInflater;
        // Ordinal 0 uses the font-free inflater and 1 the dark-text one; any other mode is
        // reported and no holder is returned.
        switch (mode.ordinal()) {
            case 0:
                layoutInflater = inflaters.fontFreeInflater;
                break;
            case 1:
                layoutInflater = inflaters.darkTextInflater;
                break;
            default:
                ErrorLog.report();
                return null;
        }
        // Passing false uses the parent only for layout parameters and leaves attaching the view
        // to the caller.
        View view = layoutInflater.inflate(R.layout.theme_preview_item, parent, false);
        // The holder keeps the inflater that built its view.
        ThemeCardViewHolder viewHolder = new ThemeCardViewHolder(this, view, layoutInflater);
        return viewHolder;
    }

    @Override
    public final boolean onFailedToRecycleView(BaseViewHolder holder) {
        ((ThemeCardViewHolder) holder).loadingView.release();
        return true;
    }

    @Override
    public final ThemeItemHolder createHolder(View itemView, int viewType) {
        // Cards are never built through this path; the two view-type methods make them.
        throw new IllegalStateException("Not used");
    }

    @Override // app.core.ClockTime
    public final LocalDateTime currentTime() {
        return this.themeInfo.currentTime();
    }

    @Override // app.core.ClockTime
    public final String getTitle() {
        // The title is the label(true) form, while getLabel always uses label(false).
        return this.themeInfo.label(true);
    }

    @Override // app.core.ClockTime
    public final String getSubtitle() {
        return this.themeInfo.getSubtitle();
    }

    @Override // app.core.ClockTime
    public final String getLabel(boolean expanded) {
        // The expanded argument is not used.
        return this.themeInfo.label(false);
    }

    @Override // app.core.ClockTime
    public final boolean hasPreview() {
        return true;
    }

    @Override // app.core.ClockTime
    public final EventInfo getEventInfo() {
        // Throws ClassCastException if the clock's second value is not an EventInfo.
        return (EventInfo) this.themeInfo.second;
    }

    @Override
    public final int getItemViewType(Prioritized item) {
        // For example, an item whose mode has ordinal 1 yields type 1 and so the dark-text
        // inflater.
        return ((ThemeBindItem) item).data.mode.ordinal();
    }

    @Override
    public final ThemeItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Same inflater choice as createViewHolder.
        ThemeMode mode = ThemeMode.modes.get(viewType);
        ThemedInflaterHolder inflaters = this.layoutInflaters;
        LayoutInflater layoutInflater;
        switch (mode.ordinal()) {
            case 0:
                layoutInflater = inflaters.fontFreeInflater;
                break;
            case 1:
                layoutInflater = inflaters.darkTextInflater;
                break;
            default:
                ErrorLog.report();
                return null;
        }
        View view = layoutInflater.inflate(R.layout.theme_preview_item, parent, false);
        return new ThemeCardViewHolder(this, view, layoutInflater);
    }

    @Override // app.core.ClockTime
    public final boolean isEmpty() {
        return this.themeInfo.isEmpty();
    }
}
