/*
 * Holds one of several UI callbacks picked by an integer mode, with up to four captured objects
 * that invoke() casts back to whatever types that mode expects. Most modes fill a bottom sheet or
 * dialog builder: a dot icon shape and palette picker, a calendar filter, a video prompt, a theme
 * list, a built-in font list, an email-sent notice, an analytics error message and a fixed weather
 * location form. Modes 4 and 6 track a slider drag and may cancel it. Mode 8 updates a floating
 * button and an extended FAB from a result, and mode 9 passes text to a validator. invoke returns
 * UnitResult.INSTANCE, except where mode 3 returns null.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.text.FontChooser;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.theming.ThemeController;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.HttpException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.SerializationException;

/**
 * Immutable after construction: the mode and the four slots are final. Each call to invoke
 * rebuilds its UI from them and from p1.
 */
public final class DialogActionLambda implements ActionFunction {
    // selects which dialog body invoke() builds
    public final int mode;
    /**
     * Meaning and type of each slot depend on the mode. The object that builds this instance must
     * place each argument in the slot the chosen mode casts, or invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object secondary;

    /**
     * Fixes the mode at 11. No case handles 11, so it falls to the default branch, the weather
     * coordinate dialog. Arguments do not land in slots in parameter order: holder goes to
     * secondary, updater to tertiary and format to quaternary, which matches the casts in the
     * default branch.
     */
    public DialogActionLambda(LocationSource source, LocationUpdater updater, NumberFormat format,
            SettingsHolder holder) {
        this.mode = 11;
        this.primary = source;
        this.tertiary = updater;
        this.quaternary = format;
        this.secondary = holder;
    }

    /**
     * General constructor. The mode comes last, and slots are stored exactly in parameter order.
     */
    public DialogActionLambda(Object primary, Object secondary, Object tertiary, Object quaternary, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Casts slots and p1 inside the matching case only, so a wrong type fails only when that mode
     * runs. After a normal break, control reaches the shared UnitResult return.
     */
    @Override
    public final Object invoke(Object p1) {
        // The type of p1 depends on the mode. Modes 0, 1, 3 and 5 take a PlaygroundPage. Modes
        // 2, 7, 10 and the default take a DialogBuilder. Modes 4 and 6 take a SliderState. Mode 8
        // takes a ResultValue, which may be null. Mode 9 takes the CharSequence to validate.
        switch (mode) {
            // Builds the customize sheet for the dots icon pack. One section of shape tiles and
            // one of palette tiles, each preselected from iconPack.
            case 0: {
                DialogHost host = (DialogHost) primary;
                SettingsHolder animator = (SettingsHolder) secondary;
                DotsSelection iconPack = (DotsSelection) tertiary;
                ActiveFlag context = (ActiveFlag) quaternary;
                PlaygroundPage sheet = (PlaygroundPage) p1;
                // This one holder goes to previewTask and to every tile's StateDispatchAction, so
                // the custom preview view and all tiles share it.
                SettingsHolder preview = new SettingsHolder();
                ThemeTarget theme = host.theme;
                // Seeds the preview from the current style held in animator and the theme resolved
                // from host, before any tile is chosen.
                preview.value = new IconDrawableCreator((IconStyleSpec) animator.value,
                        ThemeTarget.resolveTheme(theme),
                        ((ThemeController) theme).currentState().value,
                        null,
                        0,
                        8
                );
                sheet.showCloseIcon = false;
                Context ctx = sheet.context;
                sheet.setTitle(ctx.getText(R.string.anycons_customize_title), null);
                sheet.expanded = true;
                sheet.skipCollapsed = true;
                TaskDispatcher2 previewTask = new TaskDispatcher2(5, preview);
                sheet.addCustomView(
                        R.layout.dialog_content_dots_icon_pack,
                        new ViewActionDispatcher(1, host, previewTask));
                PlaygroundPage.addMessage(sheet, ctx.getText(R.string.icon_pack_dots_summary), false, 12);
                // Each loop gets its own SelectionGroup, which keeps shape tiles and palette tiles
                // in separate selection sets.
                SelectionGroup shapeGroup = new SelectionGroup(true);
                SelectionGroup paletteGroup = new SelectionGroup(true);

                PlaygroundPage.addHeader(sheet, ctx.getText(R.string.anycons_dots_shape));
                for (AnyconsConfig.Dots.Shape shape : AnyconsConfig.Dots.Shape.getEntries()) {
                    // Enum entries are compared by identity. Only the entry equal to
                    // iconPack.shape starts checked; if that field matches no entry, no shape tile
                    // starts checked.
                    boolean selected = shape == iconPack.shape;
                    PlaygroundPage.addCheckboxTile(
                            sheet,
                            shape,
                            ctx.getText(shape.getNameRes()),
                            null,
                            new LauncherSuspendAction(host, animator, shape, null, 1),
                            new StateDispatchAction(shape, animator, preview, host, 6),
                            null,
                            selected,
                            false,
                            shapeGroup,
                            null,
                            676);
                }

                PlaygroundPage.addHeader(sheet, ctx.getText(R.string.anycons_color_palette));
                for (AnyconsConfig.Dots.ColorPalette palette : AnyconsConfig.Dots.ColorPalette.getEntries()) {
                    boolean selected = (palette == iconPack.palette);
                    PlaygroundPage.addCheckboxTile(
                            sheet,
                            palette,
                            ctx.getText(palette.getNameRes()),
                            null,
                            new LauncherSuspendAction(host, animator, palette, null, 2),
                            new StateDispatchAction(palette, animator, preview, host, 7),
                            null,
                            selected,
                            false,
                            paletteGroup,
                            null,
                            676);
                }

                // With the dismissible setting on, the sheet ends with a Continue button wired to
                // context. Otherwise it ends with a content row showing host.title.
                if (((LayoutSettings) host.settings).dismissible().enabled) {
                    PlaygroundPage.addPositiveButton(sheet, ctx.getText(R.string.button_continue), null,
                            new SheetContinueAction(context, null, 1), 6);
                } else {
                    PlaygroundPage.addContentRow(sheet, host.title, 4);
                }
                break;
            }
            // Builds the calendar filter sheet. Calendars are listed under source headers, with
            // colored tiles, OK and Cancel buttons, and a close action that gets the pending
            // changes.
            case 1: {
                CalendarFilterController controller = (CalendarFilterController) primary;
                List<CalendarInfo> calendars = (List<CalendarInfo>) secondary;
                List<?> selectedKeys = (List<?>) tertiary;
                ArrayList<?> pendingChanges = (ArrayList<?>) quaternary;
                PlaygroundPage sheet = (PlaygroundPage) p1;
                PlaygroundPage.setMessageStyle(2, sheet, "calendar_filter");
                Context ctx = sheet.context;
                sheet.setTitle(ctx.getText(R.string.pref_calendar_filter), null);
                sheet.expanded = true;
                sheet.showCloseIcon = false;
                IconBadging badge = ((CalendarRepository) controller.repository).badging();
                int defaultLocalColor = ctx.getColor(R.color.niagara_river);
                String placeholderString = ctx.getString(R.string.events_placeholder_name);
                // Starts as null, so the first calendar always opens a header. After that, a
                // header is added only when the source differs from the previous entry. Sources A,
                // A, B, A give headers A, B, A, so the list must already be grouped by source to
                // avoid repeated headers.
                String lastSource = null;
                for (CalendarInfo info : calendars) {
                    String titleString = info.source;
                    if (!titleString.equals(lastSource)) {
                        PlaygroundPage.addHeader(sheet, titleString);
                        lastSource = titleString;
                    }
                    String rawLabel = info.label;
                    String labelString = null;
                    // A label is kept only when it is non-empty and differs from its source.
                    // Source "work" with label "work" or "" shows the placeholder name; label
                    // "Team" shows "Team".
                    if (rawLabel.length() != 0) {
                        if (!rawLabel.equals(titleString)) {
                            labelString = rawLabel;
                        }
                    }
                    if (labelString == null) {
                        labelString = placeholderString;
                    }
                    int rawColor = info.color;
                    Integer colorIntObj = rawColor;
                    // A stored color of 0 counts as unset and is replaced by the niagara_river
                    // resource color. Any other int is used as is.
                    if (rawColor == 0) {
                        colorIntObj = null;
                    }
                    int colorInt = colorIntObj != null ? colorIntObj.intValue() : defaultLocalColor;
                    PlaygroundPage.addNoSelectionTile(sheet, info.key, labelString,
                            null, new ValueMapper(badge, colorInt, null), 500);
                    for (Object selectedKey : selectedKeys) {
                        sheet.refreshItems(selectedKey);
                    }
                }
                // The same ActiveFlag goes to the okay action and to the close action, so both see
                // one flag.
                ActiveFlag okayAction = new ActiveFlag();
                PlaygroundPage.addPositiveButton(sheet, ctx.getText(R.string.button_okay),
                        null, new DialogOkayAction(okayAction, sheet, controller, null), 6);
                PlaygroundPage.addCancelButton(sheet);
                sheet.closeAction = new FilterCloseAction(okayAction, controller, pendingChanges, 1);
                // Set after the close action is assigned, so this sheet is not dismissible.
                sheet.dismissible = false;
                break;
            }
            // Builds a video sheet: title and description from the VideoInfo, a video view, and
            // Learn more and Dismiss buttons.
            case 2: {
                VideoInfo video = (VideoInfo) primary;
                ResourceProvider resources = (ResourceProvider) secondary;
                ActionFunction onLearnMore = (ActionFunction) tertiary;
                ActionFunction onDismiss = (ActionFunction) quaternary;
                DialogBuilder it = (DialogBuilder) p1;
                int titleRes = video.titleRes;
                Context ctx = it.context;
                it.setTitle(ctx.getText(titleRes));
                DialogBuilder.setMessage(it, ctx.getText(video.descriptionRes), 6);
                VideoSpec spec = VideoSpec.from(video.video);
                MediaCache cache = resources.mediaCache;
                String videoTag = video.videoTag;
                // Wraps onLearnMore with the video. It is handed to the content view action
                // together with the cache, spec and tag, so the video view also gets the
                // learn-more callback.
                ViewActionDispatcher onPlay = new ViewActionDispatcher(3, onLearnMore, video);
                it.setContentView(R.layout.dialog_sheet_video, new ContactAction(cache, spec, videoTag, onPlay, 5));
                // Both buttons carry the same VideoInfo to their callbacks: Learn more to
                // onLearnMore, Dismiss to onDismiss.
                DialogBuilder.setPositiveButton(it, ctx.getText(R.string.button_learn_more), null, false, false,
                        new DialogOkayAction(video, onLearnMore, null, 3), 62);
                DialogBuilder.setNegativeButton(it, ctx.getText(R.string.button_dismiss), false,
                        new ClickActionLambda(onDismiss, video, null, 2), 6);
                break;
            }
            // Builds a theme list with hard-coded English text. A fixed "_new" tile and a divider
            // come first, then one tile per theme group with a two-line summary.
            case 3: {
                Collection<SuspendCallback> themeGroups = (Collection<SuspendCallback>) primary;
                Map<String, ThemeLicense> licenses = (Map<String, ThemeLicense>) secondary;
                String activeThemeId = (String) tertiary;
                ThemeSelectionController actions = (ThemeSelectionController) quaternary;
                PlaygroundPage sheet = (PlaygroundPage) p1;
                sheet.setTitle("Theme switcher", null);
                PlaygroundPage.addMessage(sheet, "Tap to apply \u00b7 Long press to inspect or delete", false, 14);

                PlaygroundPage.addCaretTile(sheet, "_new", "Create new theme",
                        "Clones the current theme with a new ID", null, null, false, 1016);
                sheet.addDivider();

                for (SuspendCallback group : themeGroups) {
                    // Reads each group's current state from its state holder. The value is cast to
                    // TileRequest and must not be null, because its font and theme are
                    // dereferenced next.
                    TileRequest state = (TileRequest) group.stateHolder.state.getValue();
                    ThemeLicense licenseState = licenses.get(group.key);

                    // group.timestamp is treated as epoch milliseconds and formatted with the
                    // controller's shared formatter.
                    String updatedOn = ThemeSelectionController.formatter
                            .format(Instant.ofEpochMilli(group.timestamp));

                    StringBuilder contentBuilder = new StringBuilder();
                    FontConfig fontConfig = state.font;
                    IconThemeConfig theme = state.theme;
                    SpecType fontSetting = fontConfig.spec;

                    // Known built-in font specs map to fixed names. Remote fonts show their family
                    // plus style, and user fonts get the "User: " prefix. Any other spec ends the
                    // whole method with null.
                    String fontSettingString;
                    if (EqualityUtils.areEqual(fontSetting, SystemPackFilter.INSTANCE)) {
                        fontSettingString = "System";
                    } else if (EqualityUtils.areEqual(fontSetting, DefaultFontSpec.INSTANCE)) {
                        fontSettingString = "Work Sans";
                    } else if (EqualityUtils.areEqual(fontSetting, NeoFontSpec.INSTANCE)) {
                        fontSettingString = "Josefin Sans (Pro)";
                    } else if (fontSetting instanceof RemoteFontSpec) {
                        StringBuilder remoteFontBuilder = new StringBuilder();
                        RemoteFont font = ((RemoteFontSpec) fontSetting).font;
                        String family = font.family;
                        String styleString = font.style;
                        remoteFontBuilder.append(family);
                        // The style is appended only when it is not "regular". Family "Inter" with
                        // style "700" gives "Inter 700"; with "regular" it gives "Inter".
                        if (!EqualityUtils.areEqual(styleString, "regular")) {
                            remoteFontBuilder.append(" " + styleString);
                        }

                        fontSettingString = remoteFontBuilder.toString();
                    } else if (fontSetting instanceof SystemFontSpec) {
                        fontSettingString = Strings.concat("User: ", ((SystemFontSpec) fontSetting).name);
                    } else {
                        // An unmatched variant is logged and the method returns null at once.
                        // Tiles already added stay on the sheet, and the remaining groups are
                        // skipped.
                        ErrorLog.noBranchMatched();
                        return null;
                    }
                    StringBuilder fontBuilder = contentBuilder.append("Font: ".concat(fontSettingString));

                    SettingItem packSetting = theme.pack;
                    String packString;
                    if (packSetting instanceof NoPack) {
                        packString = "System";
                    } else if (packSetting instanceof NamedPack) {
                        NamedPack namedPack = (NamedPack) packSetting;
                        String name = namedPack.label;
                        // A named pack with no label falls back to text derived from its package
                        // name through substringAfterLast on '.'.
                        if (name == null) {
                            String packageName = namedPack.packageName;
                            name = TextUtil.substringAfterLast('.', packageName, packageName);
                        }
                        packString = name;
                    } else if (packSetting instanceof ValidPackageName) {
                        String encoded = ((ValidPackageName) packSetting).encoded;
                        IconStyleSpec pack = null;
                        // An encoded pack that fails to parse leaves pack null. The catch keeps
                        // one bad entry from breaking the list, and the label falls back to the
                        // package-name text.
                        try {
                            pack = IconStyleSpecParser.parse(encoded);
                        } catch (SerializationException ignored) {
                            // unreadable pack specs fall back to the package name
                        }
                        packString = pack != null ? pack.label(actions.context)
                                : TextUtil.substringAfterLast('.', encoded, encoded);
                    } else {
                        ErrorLog.noBranchMatched();
                        return null;
                    }

                    // Appends to the same builder chain. The shape enum name is lowercased with
                    // Locale.ROOT, so results do not vary with device locale, and underscores
                    // become spaces: ROUNDED_SQUARE becomes "rounded square".
                    StringBuilder detailsBuilder = fontBuilder.append(" \u00b7 Pack: ".concat(packString))
                            .append(" \u00b7 Shape: ".concat(theme.shape.name().toLowerCase(Locale.ROOT).replace('_', ' ')))
                            .append(" \u00b7 Wallpaper: " + state.wallpaper);

                    // A group key missing from licenses yields null, shown as "unknown". The three
                    // known result types map to fixed English phrases.
                    String licenseStatus;
                    if (licenseState instanceof AllowedResult) {
                        licenseStatus = "yes";
                    } else if (licenseState instanceof ImportedResult) {
                        licenseStatus = "no (is imported)";
                    } else if (licenseState instanceof ProResult) {
                        licenseStatus = "no (contains pro elements)";
                    } else if (licenseState == null) {
                        licenseStatus = "unknown";
                    } else {
                        ErrorLog.noBranchMatched();
                        return null;
                    }
                    // The newline splits the summary into a settings line and a provenance line.
                    StringBuilder lineBuilder = detailsBuilder.append(" \u00b7 Allowed: ".concat(licenseStatus)).append('\n');

                    ThemeSourceSpec sourceSpec = group.source;
                    String sourceText;
                    // Singleton sources compare by equality to fixed labels. Embedded and imported
                    // themes prefix their name or source. A result might read "Imported from
                    // backup.json".
                    if (EqualityUtils.areEqual(sourceSpec, UserSource.INSTANCE)) {
                        sourceText = "User";
                    } else if (EqualityUtils.areEqual(sourceSpec, WallpaperSource.INSTANCE)) {
                        sourceText = "Wallpaper change";
                    } else if (EqualityUtils.areEqual(sourceSpec, MigrationSource.INSTANCE)) {
                        sourceText = "Initial migration";
                    } else {
                        String source;
                        String prefix;
                        if (sourceSpec instanceof EmbeddedTheme) {
                            source = ((EmbeddedTheme) sourceSpec).name;
                            prefix = "From embedded theme ";
                        } else if (sourceSpec instanceof ImportedTheme) {
                            source = ((ImportedTheme) sourceSpec).source;
                            prefix = "Imported from ";
                        } else {
                            ErrorLog.noBranchMatched();
                            return null;
                        }

                        sourceText = Strings.concat(prefix, source);
                    }

                    // The full status looks like "Font: System · Pack: System · Shape: circle ·
                    // Wallpaper: … · Allowed: yes" followed by a newline and "Created: … · Reason:
                    // User".
                    String status = lineBuilder.append("Created: " + updatedOn + " \u00b7 Reason: " + sourceText).toString();
                    String themeId = group.key;

                    // The tile is checked only when its key equals activeThemeId. A null
                    // activeThemeId leaves every tile unchecked, unless a key is also null.
                    boolean isActive = EqualityUtils.areEqual(themeId, activeThemeId);

                    // The theme key serves as both tile id and title. The tile gets the state
                    // through ReducerTask, and the controller, group and whole collection through
                    // DialogActionHandler.
                    PlaygroundPage.addCheckboxTile(
                            sheet,
                            themeId,
                            themeId,
                            status,
                            new ReducerTask(state, null, 4),
                            null,
                            new DialogActionHandler(actions, group, themeGroups, 7),
                            isActive,
                            false,
                            null,
                            null,
                            912);
                }
                break;
            }
            // Slider drag step. factor holds the offset seen on the previous call, and originY is
            // refreshed from the value mapper each time.
            case 4: {
                FloatRef factor = (FloatRef) primary;
                ScaleProvider scale = (ScaleProvider) secondary;
                FloatRef originY = (FloatRef) tertiary;
                SliderState state = (SliderState) p1;
                // Delta since the last call. With offset 120 and factor 100, newOffset is 20.
                float newOffset = ((Number) state.offset.getValue()).floatValue() - factor.value;
                float modded = scale.scale(newOffset);
                // factor moves to the current offset even when the drag is cancelled below, so the
                // next delta is measured from here.
                factor.value = ((Number) state.offset.getValue()).floatValue();
                originY.value = ((Number) ((ActionFunction) state.config.valueMapper)
                        .invoke(state.target)).floatValue();
                // The drag stops when scaling changes the delta by more than half a unit. A delta
                // of 20 scaled to 19.8 keeps dragging; scaled to 10, dragging is set false and the
                // action cancelled.
                if (Math.abs(newOffset - modded) > 0.5f) {
                    state.dragging.setValue(Boolean.FALSE);
                    state.action.cancel();
                }
                break;
            }
            // Builds the built-in font list. The selected entry, when present, comes first, and
            // the same id is then skipped in the full list.
            case 5: {
                TrackedScreen trackedScreen = (TrackedScreen) primary;
                ValueHolder entry = (ValueHolder) secondary;
                FontChooser planner = (FontChooser) tertiary;
                List<ValueHolder> fonts = (List<ValueHolder>) quaternary;
                PlaygroundPage sheet = (PlaygroundPage) p1;
                sheet.setTitle(sheet.context.getText(R.string.dialog_font_header_built_in_fonts), null);
                sheet.tag = "FONT_CHOOSER";
                sheet.messageState = trackedScreen;
                // A null entry means nothing is selected. No top tile is added, and the close
                // action still receives null.
                if (entry != null) {
                    StringBuilder label = FontChooser.buildLabel(entry.id);
                    TextFontRef expectedList = ((FontSettings) planner.settings).selectedFont;
                    if (expectedList == null) {
                        expectedList = null;
                    }
                    FontChooser.addFontTile(planner, sheet, entry, label, null,
                            TextFontRef.of(expectedList, 1), null, false, 36);
                }
                for (ValueHolder info : fonts) {
                    String id = info.id;
                    // With entry null this compares each id to null, so only fonts whose id is
                    // null are skipped.
                    String selectedId = entry != null ? entry.id : null;
                    if (EqualityUtils.areEqual(id, selectedId)) {
                        continue;
                    }
                    FontChooser.addFontTile(planner, sheet, info, FontChooser.buildLabel(info.id), null,
                            info.fontRef, null, false, 44);
                }
                sheet.closeAction = new FontCloseAction(0, entry, planner);
                sheet.dismissible = true;
                break;
            }
            // Slider step with a delta function. progress follows the offset only while the delta
            // function passes the delta through unchanged.
            case 6: {
                FloatRef progress = (FloatRef) primary;
                DeltaFunction dochi = (DeltaFunction) secondary;
                Config playerState = (Config) tertiary;
                Lookup callBack = (Lookup) quaternary;
                SliderState state = (SliderState) p1;
                StateHolder mStateHolder = state.offset;
                SliderAction action = state.action;
                StateHolder mIsCurrentlyDragging = state.dragging;
                float newOffset = ((Number) mStateHolder.getValue()).floatValue() - progress.value;
                // Near-zero movement skips the delta check but still reaches the callback below.
                if (!EqualityUtils.isNearZero(newOffset)) {
                    float modded = dochi.delta(playerState, newOffset);
                    // If the delta function alters the delta, the drag is stopped and cancelled.
                    // It returns at once, so progress is not advanced and the callback is not
                    // asked.
                    if (!EqualityUtils.isNearZero(newOffset - modded)) {
                        mIsCurrentlyDragging.setValue(Boolean.FALSE);
                        action.cancel();
                        return UnitResult.INSTANCE;
                    } else {
                        // Adds the accepted delta. With progress 0.3 and offset 0.5, progress
                        // becomes 0.5, equal to the offset again.
                        progress.value = progress.value + newOffset;
                    }
                }

                // The callback's result must be a non-null Boolean, or unboxing throws. True ends
                // the drag even when the delta was accepted.
                if ((Boolean) callBack.apply(progress.value)) {
                    mIsCurrentlyDragging.setValue(Boolean.FALSE);
                    action.cancel();
                }
                break;
            }
            // Builds the email-sent confirmation dialog with a single positive button.
            case 7: {
                String buttonText = (String) primary;
                // The address is wrapped in a one-element array to serve as the format argument of
                // the dialog text resource.
                Object[] targetArray = {(String) secondary};
                EmailVerifier verifier = (EmailVerifier) tertiary;
                Intent intent = (Intent) quaternary;
                DialogBuilder it = (DialogBuilder) p1;
                Context ctx = it.context;
                it.setTitle(ctx.getText(R.string.account_email_sent_dialog_title));
                // The message is the formatted text, a blank line, then the notice text.
                DialogBuilder.setMessage(it,
                        new StringBuilder()
                                .append(ctx.getString(R.string.account_email_sent_dialog_text, targetArray))
                                .append("\n\n").append(ctx.getText(R.string.account_email_sent_dialog_notice)),
                        6);
                // The button label comes from the caller. The verifier and intent go to its
                // action.
                DialogBuilder.setPositiveButton(it, buttonText, null, true, false,
                        new LauncherSuspendAction(verifier, intent, null, 11), 58);
                break;
            }
            // Applies a result to the floating button and the extended FAB. It sets the badge and
            // content description, then shows or hides each control based on the mode read from
            // fabState.
            case 8: {
                FabController controller = (FabController) primary;
                ObservableState fabState = controller.fabState;
                FloatingActionButton button = (FloatingActionButton) secondary;
                CustomExtendedFab fab = (CustomExtendedFab) tertiary;
                HomeActivity activity = (HomeActivity) quaternary;
                ResultValue result = (ResultValue) p1;
                Number number;
                // A null result clears both the badge and the content descriptions rather than
                // keeping the old ones.
                if (result != null) {
                    number = result.icon;
                } else {
                    number = null;
                }
                IconSizeBadge badge;
                if (number != null) {
                    badge = new IconSizeBadge(activity, number.intValue());
                } else {
                    badge = null;
                }
                controller.badge = badge;
                CharSequence description;
                if (result != null) {
                    description = result.description;
                } else {
                    description = null;
                }

                button.setContentDescription(description);
                fab.setContentDescription(description);
                ButtonUpdateAction buttonUpdate = new ButtonUpdateAction(22, button, controller);
                // Branching below depends on this boolean from the button. When it is false,
                // buttonUpdate runs right away, before the button call. When it is true,
                // buttonUpdate is reached only through the listener passed on the show path.
                boolean currentlyVisible = button.VdyAwqWYRK8ooxm1jFz22gYyt();
                ResultValue current = (ResultValue) fabState.getValue();
                int showButton = 0;
                // Only state mode 1 shows the floating button. A null state counts as mode 0.
                if ((current != null ? current.mode : 0) == 1) {
                    showButton = 1;
                }
                if (currentlyVisible) {
                    if (showButton != 0) {
                        button.UJxApQhGTDhAVccm1OJKOzksr736(
                                new ButtonVisibilityListener(activity, controller, buttonUpdate), true);
                    } else {
                        button.UJxApQhGTDhAVccm1OJKOzksr736(null, true);
                    }
                } else {
                    buttonUpdate.run();
                    if (showButton != 0) {
                        button.Oq59MTN8lnOoRqZas422GYWswx(true);
                    } else {
                        button.UJxApQhGTDhAVccm1OJKOzksr736(null, true);
                    }
                }

                ShortcutTask fabUpdate = new ShortcutTask(fab, controller, description, result, 1);
                boolean currentlyVisible2 = fab.shown;
                // fabState is read again here rather than reusing current, so the FAB uses the
                // state's value as it stands after the button calls.
                ResultValue current2 = (ResultValue) fabState.getValue();
                int newVisibility;
                if (current2 != null) {
                    newVisibility = current2.mode;
                } else {
                    newVisibility = 0;
                }
                int showFab = 0;
                // Modes 2 and 3 show the extended FAB. Modes 0 and 1, and a null state, do not.
                if (newVisibility == 3 || newVisibility == 2) {
                    showFab = 1;
                }
                // fab.shown is kept by hand. It becomes true only when the FAB was not shown and
                // should be shown; every other path sets it false.
                if (currentlyVisible2) {
                    if (showFab != 0) {
                        fab.dsjbxJuHFTs6SQL8V(1, new DrmInit(activity, controller, fabUpdate, fab, 9));
                        fab.shown = false;
                    } else {
                        fab.dsjbxJuHFTs6SQL8V(1, null);
                        fab.shown = false;
                    }
                } else {
                    fabUpdate.run();
                    if (showFab != 0) {
                        fab.dsjbxJuHFTs6SQL8V(0, null);
                        fab.shown = true;
                    } else {
                        fab.dsjbxJuHFTs6SQL8V(1, null);
                        fab.shown = false;
                    }
                }
                break;
            }
            // Passes the typed text, together with the input layout and its EditText, to the
            // validator with the captured handler.
            case 9: {
                ValueScope dispatcher = (ValueScope) primary;
                SuspendAction handler = (SuspendAction) secondary;
                TextInputLayout view = (TextInputLayout) tertiary;
                EditText cause = (EditText) quaternary;
                dispatcher.validate(handler, (CharSequence) p1, view, cause);
                break;
            }
            // Builds an error dialog for an analytics request, chosen by the error code.
            case 10: {
                String title = (String) primary;
                ErrorState probe = (ErrorState) secondary;
                TransitionController session = (TransitionController) tertiary;
                HttpException type = (HttpException) quaternary;
                DialogBuilder it = (DialogBuilder) p1;
                it.setTitle(title);
                Context ctx = it.context;
                // Dispatches on the enum ordinal, so reordering the code enum's constants changes
                // which message appears. Ordinal 4 gives the clock message with a settings button
                // and no cancel button. Ordinal 5 gives the nothing-processed message with an OK
                // button.
                switch (probe.error.code.ordinal()) {
                    case 4:
                        DialogBuilder.setMessage(it, ctx.getText(R.string.analytics_request_clock_not_in_sync), 6);
                        DialogBuilder.setPositiveButton(it, ctx.getText(R.string.analytics_request_open_clock_settings),
                                null, false, false, new ClockSettingsAction(3, 2, null), 62);
                        it.setCancelButton(null);
                        break;
                    case 5:
                        DialogBuilder.setMessage(it, ctx.getText(R.string.analytics_request_data_nothing_processed), 6);
                        DialogBuilder.setPositiveButton(it, ctx.getText(R.string.button_okay), null, false, false,
                                null, 126);
                        break;
                    default:
                        ((ErrorReporter) session.errorHandler).showError(title, type);
                }
                break;
            }
            // Reached by mode 11 from the four-argument constructor and by any other unlisted
            // mode. It builds the fixed weather location dialog with two text fields.
            default: {
                LocationSource source = (LocationSource) primary;
                LocationUpdater updater = (LocationUpdater) tertiary;
                NumberFormat numberFormat = (NumberFormat) quaternary;
                SettingsHolder holder = (SettingsHolder) secondary;
                DialogBuilder it = (DialogBuilder) p1;
                DialogBuilder.setInputClassName(it, "weather_enter_coordinates");
                Context ctx = it.context;
                it.setTitle(ctx.getText(R.string.weather_location_fixed));
                it.tag = "WEATHER_LOCATION";
                // Formats to at most two decimals: 52.5167 gives "52.52" and 13.4 gives "13.4". It
                // is passed to the content action together with the caller's NumberFormat.
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                DialogBuilder.enableTextInput(it);
                it.setContentView(R.layout.dialog_content_double_text_input,
                        new ContactDeveloperAction(decimalFormat, source, updater, numberFormat, holder, 1));
                // Adds a help note with a learn-more link to a help article about entering a
                // weather location.
                it.setLearnMoreText(ctx.getText(R.string.enter_coordinates_note),
                        "https://help.launcher.example/article/137-cannot-enter-weather-location");
                break;
            }
        }

        // Shared result for every mode that ends with break.
        return UnitResult.INSTANCE;
    }
}
