/*
 * Runs as a coroutine body that maps a list of theme definitions, in order, to ThemeBindItem rows
 * for the themes activity. invoke goes through create, so each run gets a fresh instance bound to
 * the given continuation, and invokeSuspend then does the mapping in one pass with no suspension
 * point. Each definition's color string becomes an HSV color that feeds the palette, the themed
 * context wrapper, the tint drawables and the tile theme. Font, wallpaper preview and icon pack
 * are converted alongside it. The scope's settings are read once and shared by all items.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;
import dralalio.launcher.themes.ThemeCatalog;
import dralalio.launcher.themes.ThemeDefinition;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.SerializationException;

/** Suspend lambda that builds one list item for each predefined theme. */
public final class ThemeItemsLoader extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AboutFragment scope;
    public final ThemesActivity $activity;
    /** The themes that it builds items for: the predefined ones, or the user's own (the themes screen's tab 1). */
    public final List themes;

    public ThemeItemsLoader(AboutFragment scope, ThemesActivity activity, Continuation continuation) {
        this(scope, activity, continuation, ThemeCatalog.themes);
    }

    public ThemeItemsLoader(AboutFragment scope, ThemesActivity activity, Continuation continuation, List themes) {
        super(2, continuation);
        this.scope = scope;
        this.$activity = activity;
        this.themes = themes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeItemsLoader) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwIfFailed(obj);
        // Read once for all items: when true, every item gets ProFontSource, and otherwise only
        // locked themes do.
        boolean enabled = ((LauncherSettingsHolder) this.scope.provider).getSettings().enabled;
        List $this$mapIndexed$iv = this.themes;
        ArrayList destination$iv$iv$iv = new ArrayList(CollectionUtils.withCapacity($this$mapIndexed$iv, 10));
        int index$iv$iv$iv = 0;
        ListIterator it = $this$mapIndexed$iv.listIterator(0);
        while (true) {
            if (!it.hasNext()) {
                return destination$iv$iv$iv;
            }
            Object item$iv$iv$iv$iv = it.next();
            int index$iv$iv$iv$iv = index$iv$iv$iv + 1;
            if (index$iv$iv$iv >= 0) {
                ThemeDefinition item = (ThemeDefinition) item$iv$iv$iv$iv;
                int position = index$iv$iv$iv;
                Object parsedColor = null;
                try {
                    // Color.parseColor throws IllegalArgumentException for an unrecognized string,
                    // and that case falls back to 0. For example, "#FF0000" gives 0xFFFF0000,
                    // while a bad string still yields an item whose color is 0.
                    parsedColor = Integer.valueOf(Color.parseColor(item.colorString));
                } catch (IllegalArgumentException unused) {
                }
                if (parsedColor == null) {
                    parsedColor = 0;
                }
                int intValue = ((Number) parsedColor).intValue();
                HsvColor c = CalendarUtils.fromColorInt(intValue);
                boolean b = false;
                // Only DARK mode sets the flag passed to ColorPalette.create; every other mode
                // passes false.
                if (item.settings.mode == ThemeMode.DARK) {
                    b = true;
                }
                ColorPalette palette = ColorPalette.Companion.create(intValue, 0, b);
                TileTheme fromColor = TileThemeFactory.fromColor(c);
                int themeRes = palette.themeRes;
                ThemeMode mode = item.settings.mode;
                ContextThemeWrapper applyColors = app.core.ThemeColors.wrap(this.$activity, themeRes, mode);
                // The background drawable is the theme color at alpha 0.1.
                ColorDrawable colorDrawable = new ColorDrawable(c.withAlpha(0.1d).toArgb());
                // Two more tints come from HsvColor.adjust with 0.8 and 0.3. The 0.3 tint at alpha
                // 0.1 becomes the first FgBgColors argument, and the 0.8 tint at alpha 0.05
                // becomes the second.
                int c$iv = HsvColor.adjust(c, 0.8d, 0.0d, 0.0d, 6).withAlpha(0.05d).toArgb();
                int c2$iv = HsvColor.adjust(c, 0.3d, 0.0d, 0.0d, 6).withAlpha(0.1d).toArgb();
                ApplicablePreviewWallpaper preview = new ApplicablePreviewWallpaper(WallpaperProvider.forTheme(item), item.wallpaper.artistInformation);
                ThemeFont font = item.font;
                ThemeTypeface typeface;
                if (font instanceof PredefinedThemesFont$Default) {
                    typeface = DefaultTypeface.INSTANCE;
                } else if (font instanceof PredefinedThemesFont$Pro) {
                    typeface = ProTypeface.INSTANCE;
                } else {
                    // A font of any other type stops the whole mapping: ErrorLog.noBranchMatched
                    // is called and the lambda returns null instead of a partial list.
                    if (!(font instanceof CustomThemeFont)) {
                        ErrorLog.noBranchMatched();
                        return null;
                    }
                    typeface = new CustomTypeface(((CustomThemeFont) font).name);
                }
                // A pack that fails to deserialize is left out.
                IconStyleSpec pack = null;
                try {
                    pack = PackParser.parsePack(item.packJson);
                } catch (SerializationException unused) {
                }
                // The item is still built; only its pack preview is null.
                ThemePackPreview packPreview = pack != null ? new ThemePackPreview(pack) : null;
                ThemeBindItem themeItem = new ThemeBindItem(position, item.name, preview, item.subtitle, typeface, item.settings, intValue, false, palette, applyColors, new FgBgColors(c2$iv, c$iv), colorDrawable, packPreview, fromColor, enabled || item.isLocked ? ProFontSource.INSTANCE : DefaultFontSource.INSTANCE, 2, item.name);
                themeItem.glanceStyleId = item.atAGlanceStyleUuid;
                destination$iv$iv$iv.add(themeItem);
                // The index moves forward only after the item is added, so position is the
                // definition's zero-based place in the list.
                index$iv$iv$iv = index$iv$iv$iv$iv;
            } else {
                ListFactory.finish();
                throw null;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Passes the themes list on, so an instance built with a custom list keeps that list
        // across invoke.
        return new ThemeItemsLoader(this.scope, this.$activity, continuation, this.themes);
    }
}
