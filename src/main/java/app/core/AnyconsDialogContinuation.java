/*
 * Builds the content of one of five icon-customization sheets or dialogs, picked by the integer
 * label, when invoked with a builder object. Labels 0 to 2 fill a sheet for the Material,
 * OutlineChroma and Outline styles: a preview adapter bound to host data, two groups of checkbox
 * tiles taken from config enum entries, then either a continue button or a content row depending
 * on device state. Label 3 builds the icon shape picker, and every other label builds the icon
 * pack default-icon dialog. The seven slots are untyped and each case casts them, so the label
 * must match the objects the constructor received.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds the label plus seven untyped slots whose meaning depends on the label; a label paired with
 * the wrong objects only fails, with a ClassCastException, when invokeSuspend runs, not when the
 * instance is built.
 */
public final class AnyconsDialogContinuation implements ActionFunction {
    // Selects which dialog this instance builds
    public final int label;
    /**
     * DialogHost for labels 0 to 2, ShapeHost for label 3, TrackedScreen for the default dialog.
     */
    public final Object host;
    /**
     * Collection passed to the preview adapter for labels 0 to 3; IconPackEntry in the default
     * dialog.
     */
    public final Object items;
    /**
     * SettingsHolder for labels 0 to 3, which the tile actions read or update; a String in the
     * default dialog.
     */
    public final Object settings;
    /**
     * Current style selection (MaterialSelection, OutlineChromaSelection or OutlineSelection) used
     * to pre-check tiles; IconBadging for label 3; AppEntry in the default dialog.
     */
    public final Object selection;
    /**
     * SelectionGroup shared by the first tile group for labels 0 to 2; the currently selected
     * IconCallback for label 3; the preview Drawable in the default dialog.
     */
    public final Object shape;
    /**
     * SelectionGroup for the second tile group for labels 0 to 2; ShapePreviewProvider for label
     * 3; AbstractComponentResolver in the default dialog.
     */
    public final Object extra;
    /**
     * ActiveFlag handed to the continue button's ReducerTask for labels 0 to 3; SearchScreen in
     * the default dialog.
     */
    public final Object continuation;

    /**
     * General constructor with the label last; arguments map by position, so obj goes to host and
     * obj2 to items, and callers must supply objects matching the case that label selects.
     */
    public AnyconsDialogContinuation(Object obj, Object obj2, Serializable serializable, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.label = i;
        this.host = obj;
        this.items = obj2;
        this.settings = serializable;
        this.selection = obj3;
        this.shape = obj4;
        this.extra = obj5;
        this.continuation = obj6;
    }

    /**
     * Shape picker constructor that fixes the label at 3; note the collection comes first and the
     * host second, the reverse of the general constructor's order.
     */
    public AnyconsDialogContinuation(Collection collection, ShapeHost shapeHost, SettingsHolder settingsHolder,
            IconBadging iconBadging, IconCallback selectedShape, ShapePreviewProvider previewProvider,
            ActiveFlag activeFlag) {
        this.label = 3;
        this.items = collection;
        this.host = shapeHost;
        this.settings = settingsHolder;
        this.selection = iconBadging;
        this.shape = selectedShape;
        this.extra = previewProvider;
        this.continuation = activeFlag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                DialogHost dialogHost = (DialogHost) this.host;
                Collection collection = (Collection) this.items;
                SettingsHolder settingsHolder = (SettingsHolder) this.settings;
                MaterialSelection materialSelection = (MaterialSelection) this.selection;
                SelectionGroup abstractIconStrategy = (SelectionGroup) this.shape;
                SelectionGroup abstractIconStrategy2 = (SelectionGroup) this.extra;
                ActiveFlag activeFlag = (ActiveFlag) this.continuation;
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                // Hides the close icon and marks the page as changed and expanded before any
                // content is added, so the sheet opens fully.
                bottomSheetBuilder.showCloseIcon = false;
                Context context = bottomSheetBuilder.context;
                bottomSheetBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                bottomSheetBuilder.changed = true;
                bottomSheetBuilder.expanded = true;
                // The trailing 0 on ProcessAllCoroutine matches this case's label (1 and 2 in the
                // next cases), and binding to dialogHost.dataSource gives the preview adapter its
                // data.
                IconDialogAdapter iconDialogAdapter = new IconDialogAdapter(new ProcessAllCoroutine(dialogHost, collection, settingsHolder, null, 0));
                DialogItemsBinder.bind(bottomSheetBuilder, iconDialogAdapter, dialogHost.dataSource);
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_material_shade));
                // One tile per Shade entry in enum order; a tile starts checked when its entry is
                // the same constant as the current selection's shade, and every shade tile shares
                // the first SelectionGroup.
                Iterator iterator = AnyconsConfig.Material.Shade.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.Material.Shade shade = (AnyconsConfig.Material.Shade) iterator.next();
                    CharSequence charSequence = context.getText(shade.getNameRes());
                    // The trailing integers pick behaviour inside the action classes: shade uses 3
                    // for LauncherSuspendAction and 0 for StateDispatchAction, and thickness uses
                    // 4 and 1, so each tile group keeps its own pair.
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, shade, null, 3);
                    // The dispatch action also receives the page and the preview adapter, so that
                    // picking a tile can reach both of them.
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(shade, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 0);
                    // 676 is passed unchanged to every style tile in cases 0 to 2; the shape
                    // picker passes 932 instead.
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, shade, charSequence, null, launcherSuspendAction, stateDispatchAction, null, shade == materialSelection.shade, false, abstractIconStrategy, null, 676);
                }
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_material_line_thickness));
                // Reuses the same iterator variable for the thickness entries; these tiles are
                // pre-checked against the selection's thickness and share the second
                // SelectionGroup.
                iterator = AnyconsConfig.Material.Thickness.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.Material.Thickness thickness = (AnyconsConfig.Material.Thickness) iterator.next();
                    CharSequence charSequence = context.getText(thickness.getNameRes());
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, thickness, null, 4);
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(thickness, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 1);
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, thickness, charSequence, null, launcherSuspendAction, stateDispatchAction, null, thickness == materialSelection.thickness, false, abstractIconStrategy2, null, 676);
                }
                // Only the Material sheet appends this adaptive-colour tip, copied into a
                // SpannableStringBuilder before it is added as a message.
                CharSequence charSequence = context.getText(R.string.anycons_material_adaptive_color_tip);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(charSequence);
                PlaygroundPage.addMessage(bottomSheetBuilder, spannableStringBuilder, false, 14);
                // When the device state is enabled the sheet ends with a continue button acting on
                // activeFlag (ReducerTask code 2); otherwise the host's content row takes its
                // place and no continue button is shown.
                if (((DeviceInfoProvider) dialogHost.deviceInfo).getState().enabled) {
                    PlaygroundPage.addPositiveButton(bottomSheetBuilder, context.getText(R.string.button_continue), null, new ReducerTask(activeFlag, null, 2), 6);
                } else {
                    PlaygroundPage.addContentRow(bottomSheetBuilder, dialogHost.contentRow, 4);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                DialogHost dialogHost = (DialogHost) this.host;
                Collection collection = (Collection) this.items;
                SettingsHolder settingsHolder = (SettingsHolder) this.settings;
                OutlineChromaSelection outlineChromaSelection = (OutlineChromaSelection) this.selection;
                SelectionGroup abstractIconStrategy = (SelectionGroup) this.shape;
                SelectionGroup abstractIconStrategy3 = (SelectionGroup) this.extra;
                ActiveFlag activeFlag = (ActiveFlag) this.continuation;
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                bottomSheetBuilder.showCloseIcon = false;
                Context context = bottomSheetBuilder.context;
                bottomSheetBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                bottomSheetBuilder.changed = true;
                bottomSheetBuilder.expanded = true;
                // Same layout as the Material sheet, with mode 1 for the preview coroutine and
                // palette tiles in place of shades.
                IconDialogAdapter iconDialogAdapter = new IconDialogAdapter(new ProcessAllCoroutine(dialogHost, collection, settingsHolder, null, 1));
                DialogItemsBinder.bind(bottomSheetBuilder, iconDialogAdapter, dialogHost.dataSource);
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_color_palette));
                Iterator iterator = AnyconsConfig.OutlineChroma.ColorPalette.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.OutlineChroma.ColorPalette palette = (AnyconsConfig.OutlineChroma.ColorPalette) iterator.next();
                    CharSequence charSequence = context.getText(palette.getNameRes());
                    // Palette tiles use action codes 5 and 4, and thickness tiles use 6 and 5,
                    // distinct from the codes used in the other style cases.
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, palette, null, 5);
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(palette, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 4);
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, palette, charSequence, null, launcherSuspendAction, stateDispatchAction, null, palette == outlineChromaSelection.palette, false, abstractIconStrategy, null, 676);
                }
                // The thickness header reuses the Material line thickness string.
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_material_line_thickness));
                iterator = AnyconsConfig.OutlineChroma.Thickness.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.OutlineChroma.Thickness thickness = (AnyconsConfig.OutlineChroma.Thickness) iterator.next();
                    CharSequence charSequence2 = context.getText(thickness.getNameRes());
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, thickness, null, 6);
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(thickness, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 5);
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, thickness, charSequence2, null, launcherSuspendAction, stateDispatchAction, null, thickness == outlineChromaSelection.thickness, false, abstractIconStrategy3, null, 676);
                }
                // Same device-state rule as label 0, with ReducerTask code 3 for the continue
                // button.
                if (((DeviceInfoProvider) dialogHost.deviceInfo).getState().enabled) {
                    PlaygroundPage.addPositiveButton(bottomSheetBuilder, context.getText(R.string.button_continue), null, new ReducerTask(activeFlag, null, 3), 6);
                } else {
                    PlaygroundPage.addContentRow(bottomSheetBuilder, dialogHost.contentRow, 4);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                DialogHost dialogHost = (DialogHost) this.host;
                Collection collection = (Collection) this.items;
                SettingsHolder settingsHolder = (SettingsHolder) this.settings;
                OutlineSelection outlineSelection = (OutlineSelection) this.selection;
                SelectionGroup abstractIconStrategy = (SelectionGroup) this.shape;
                SelectionGroup abstractIconStrategy4 = (SelectionGroup) this.extra;
                ActiveFlag activeFlag = (ActiveFlag) this.continuation;
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                bottomSheetBuilder.showCloseIcon = false;
                Context context = bottomSheetBuilder.context;
                bottomSheetBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
                bottomSheetBuilder.changed = true;
                bottomSheetBuilder.expanded = true;
                // Outline sheet: preview mode 2, fill-type tiles then thickness tiles, with no tip
                // message.
                IconDialogAdapter iconDialogAdapter = new IconDialogAdapter(new ProcessAllCoroutine(dialogHost, collection, settingsHolder, null, 2));
                DialogItemsBinder.bind(bottomSheetBuilder, iconDialogAdapter, dialogHost.dataSource);
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_outline_type));
                Iterator iterator = AnyconsConfig.Outline.FillType.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.Outline.FillType fillType = (AnyconsConfig.Outline.FillType) iterator.next();
                    CharSequence charSequence = context.getText(fillType.getNameRes());
                    // Fill-type tiles use action codes 7 and 2, and thickness tiles use 8 and 3.
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, fillType, null, 7);
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(fillType, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 2);
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, fillType, charSequence, null, launcherSuspendAction, stateDispatchAction, null, fillType == outlineSelection.fillType, false, abstractIconStrategy, null, 676);
                }
                PlaygroundPage.addHeader(bottomSheetBuilder, context.getText(R.string.anycons_material_line_thickness));
                iterator = AnyconsConfig.Outline.Thickness.getEntries().iterator();
                while (iterator.hasNext()) {
                    AnyconsConfig.Outline.Thickness thickness = (AnyconsConfig.Outline.Thickness) iterator.next();
                    CharSequence charSequence2 = context.getText(thickness.getNameRes());
                    LauncherSuspendAction launcherSuspendAction = new LauncherSuspendAction(dialogHost, settingsHolder, thickness, null, 8);
                    StateDispatchAction stateDispatchAction = new StateDispatchAction(thickness, settingsHolder, bottomSheetBuilder, iconDialogAdapter, 3);
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, thickness, charSequence2, null, launcherSuspendAction, stateDispatchAction, null, thickness == outlineSelection.thickness, false, abstractIconStrategy4, null, 676);
                }
                // Same device-state rule, with ReducerTask code 4.
                if (((DeviceInfoProvider) dialogHost.deviceInfo).getState().enabled) {
                    PlaygroundPage.addPositiveButton(bottomSheetBuilder, context.getText(R.string.button_continue), null, new ReducerTask(activeFlag, null, 4), 6);
                } else {
                    PlaygroundPage.addContentRow(bottomSheetBuilder, dialogHost.contentRow, 4);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                Collection collection = (Collection) this.items;
                ShapeHost shapeHost = (ShapeHost) this.host;
                SettingsHolder settingsHolder = (SettingsHolder) this.settings;
                IconBadging iconBadging = (IconBadging) this.selection;
                IconCallback selectedShape = (IconCallback) this.shape;
                ShapePreviewProvider previewProvider = (ShapePreviewProvider) this.extra;
                ActiveFlag activeFlag = (ActiveFlag) this.continuation;
                PlaygroundPage bottomSheetBuilder = (PlaygroundPage) obj;
                Context context = bottomSheetBuilder.context;
                CharSequence title = context.getText(R.string.anycons_customize_title);
                // Unlike labels 0 to 2, this case never sets changed or expanded, and it hides the
                // close icon only after the tiles are added.
                IconDialogAdapter iconDialogAdapter = null;
                bottomSheetBuilder.setTitle(title, null);
                // The preview adapter is built and bound to shapeHost.shapes only for a non-empty
                // collection; for an empty one the adapter stays null and the select actions
                // receive null.
                if (!collection.isEmpty()) {
                    IconDialogAdapter itemsAdapter = new IconDialogAdapter(new ItemsFetchAction(shapeHost, collection, settingsHolder, iconBadging, null, 12));
                    DialogItemsBinder.bind(bottomSheetBuilder, itemsAdapter, shapeHost.shapes);
                    iconDialogAdapter = itemsAdapter;
                }
                // Walks IconCallback.ENTRIES in order, keeping a position index that each tile's
                // item action receives.
                Iterator iterator = IconCallback.ENTRIES.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // Guard against the int index wrapping negative after too many entries; it
                    // raises an index-overflow error before any cast.
                    if (index < 0) {
                        CursorUtils.throwIndexOverflow();
                        throw null;
                    }
                    IconCallback iconCallback = (IconCallback) next;
                    // Preview drawable for the shape
                    int ordinal = iconCallback.ordinal();
                    int iconRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ErrorLog.reportUnknown();
                                return null;
                            }
                            iconRes = R.drawable.ic_ip_act_rounded_rectangle;
                        } else {
                            iconRes = R.drawable.ic_ip_act_squircle;
                        }
                    } else {
                        iconRes = R.drawable.ic_ip_act_circle;
                    }
                    // The entry's tileValue, an Integer, is the key passed to the tile.
                    Integer tileValue = iconCallback.tileValue;
                    // Label for the shape
                    int labelOrdinal = iconCallback.ordinal();
                    int labelRes;
                    if (labelOrdinal != 0) {
                        if (labelOrdinal != 1) {
                            if (labelOrdinal != 2) {
                                ErrorLog.reportUnknown();
                                return null;
                            }
                            labelRes = R.string.icon_shape_rounded_square;
                        } else {
                            labelRes = R.string.icon_shape_squircle;
                        }
                    } else {
                        labelRes = R.string.icon_shape_circle;
                    }
                    // For example, the third entry (ordinal 2) gets the rounded-rectangle
                    // drawable, index 2 and its own constant; it starts checked only if it is the
                    // same constant as selectedShape, and these tiles pass no SelectionGroup.
                    PlaygroundPage.addCheckboxTile(bottomSheetBuilder, tileValue, context.getText(labelRes), null,
                            new ShapeItemAction(iconRes, previewProvider, index, iconCallback, null, 1),
                            new ShapeSelectAction(settingsHolder, iconCallback, iconDialogAdapter, 2), null, iconCallback == selectedShape, false, null, null,
                            932);
                    // The index only advances after the tile is added, so the first tile receives
                    // 0.
                    index = nextIndex;
                }
                bottomSheetBuilder.showCloseIcon = false;
                // The shape picker always adds the continue button, with ReducerTask code 5,
                // whatever the device state.
                PlaygroundPage.addPositiveButton(bottomSheetBuilder, context.getText(R.string.button_continue), null, new ReducerTask(activeFlag, null, 5), 6);
                return UnitValue.INSTANCE;
            }
            // Any label outside 0 to 3 lands here and builds the icon pack default-icon dialog on
            // a DialogBuilder.
            default: {
                TrackedScreen trackedScreen = (TrackedScreen) this.host;
                IconPackEntry iconPackEntry = (IconPackEntry) this.items;
                String string = (String) this.settings;
                AppEntry baseIconItem = (AppEntry) this.selection;
                Drawable drawable = (Drawable) this.shape;
                AbstractComponentResolver abstractComponentResolver = (AbstractComponentResolver) this.extra;
                SearchScreen searchScreen = (SearchScreen) this.continuation;
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                // Tags the dialog and attaches the tracked screen to its host before the content
                // is built.
                dialogBuilder.tag = "ICON_PACK";
                dialogBuilder.host.screen = trackedScreen;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.icon_pack_dialog_default_icon_title));
                // The toggle is backed by a LauncherActionCoroutine over the icon pack entry and
                // the string, with code 29.
                DialogBuilder.enableToggle(dialogBuilder, new LauncherActionCoroutine(iconPackEntry, false, string, null, 29));
                // The content view uses the shortcut preview layout, filled by a
                // ViewActionDispatcher (code 19) with the app entry and the preview drawable.
                dialogBuilder.setContentView(R.layout.dialog_content_shortcut_preview, new ViewActionDispatcher(19, baseIconItem, drawable));
                // The positive button saves the default icon for the app entry through the
                // component resolver.
                DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.icon_pack_dialog_default_icon_button_positive), null, false, false, new SaveDefaultIconAction(iconPackEntry, baseIconItem, abstractComponentResolver, null), 54);
                // The negative button receives the entry, the app, the string and the search
                // screen, so it can act on that screen instead of saving.
                DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.icon_pack_dialog_default_icon_button_negative), false, new DefaultNegativeClick(iconPackEntry, baseIconItem, string, searchScreen, null), 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
