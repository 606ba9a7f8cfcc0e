/*
 * Handles a choice made in the font picker dialog. It first reduces the selection list to one
 * chosen option, then dispatches on that option's type. Some options open another screen or
 * dialog, or launch a coroutine in the settings scope. Others yield a font to apply, which closes
 * the parent dialog and starts an update task when the font differs from the current one.
 */
package app.core;

import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;
import java.io.File;
import java.util.List;

public final class FontSelectionHandler implements SelectionCallback {
    public final AppSettings host;
    public final FontOption current;
    public final File file;
    public final List items;
    public final ThemeTextColorStrategyPayload actions;
    public final RemoteFontSelection option;

    public FontSelectionHandler(AppSettings presenter, FontOption current, File file, List items, ThemeTextColorStrategyPayload actions, RemoteFontSelection next) {
        this.host = presenter;
        this.current = current;
        this.file = file;
        this.items = items;
        this.actions = actions;
        this.option = next;
    }

    @Override
    public final Object invoke(Object dialog, Object action, Object selectedList) {
        kotlinx.coroutines.CoroutineScope scope = this.host.scope;
        BatchSettings dispatcher = this.host.dispatcher;
        MutableDialogOutput dialog2 = (MutableDialogOutput) dialog;
        ButtonType button = (ButtonType) action;
        List selection = (List) selectedList;
        int size = selection.size();
        FontOption currentFont = this.current;
        FontOption newFontValue;
        // One selection is taken as is.
        if (size == 1) {
            newFontValue = (FontOption) CollectionHelpers.single(selection);
        } else if (size == 2) {
            // the one selection that differs from the current font
            Object match = null;
            boolean found = false;
            for (Object element : selection) {
                if (!ValueChecks.areEqual((FontOption) element, currentFont)) {
                    if (found) {
                        ArgumentFailure.raise("Collection contains more than one matching element.");
                        return null;
                    }
                    found = true;
                    match = element;
                }
            }
            if (!found) {
                MissingElementFailure.raise("Collection contains no element matching the predicate.");
                return null;
            }
            newFontValue = (FontOption) match;
        } else {
            // Any other count, including zero, is rejected.
            throw new IllegalStateException("Invalid number of selections: " + selection.size());
        }
        FontSelection selected = null;
        if (newFontValue instanceof BuiltInFontId) {
            // Built-in type 3 does not apply a font; it submits dialog action 0 and updates the
            // rate-prompt probability instead.
            if (((BuiltInFontId) newFontValue).fontType == 3) {
                BatchSettings.submit(dispatcher, new FontDialogAction(this.host, 0));
                this.host.updateRatePromptProbability();
            } else {
                selected = (FontSelection) newFontValue;
            }
        } else if (newFontValue instanceof RemoteFontSelection) {
            // A remote font is only applied when it differs from the current one.
            if (!newFontValue.equals(currentFont)) {
                selected = (FontSelection) newFontValue;
            }
        } else if (newFontValue instanceof AllFontsKey) {
            // Launches an async task with the dialog and the remote option rather than applying
            // anything directly.
            CoroutineLauncher.launch(scope, null, 0, new AsyncStateMachine(this.host, dialog2, this.option, null, 25), 3);
        } else if (newFontValue instanceof HybridModeTileKey) {
            BatchSettings.submit(dispatcher, new FontDialogAction(this.host, 1));
        } else if (newFontValue instanceof CustomFontSelection) {
            selected = (FontSelection) newFontValue;
        } else if (newFontValue instanceof AllDownloadedFontsKey) {
            // The sheet's first argument records whether a file was supplied.
            DialogActionHandler selectionSheet = new DialogActionHandler(this.file != null, this.host, this.items);
            ((ScreenTracker) dispatcher).openScreen(selectionSheet);
        } else if (newFontValue instanceof AddFontKey) {
            BatchSettings.submit(dispatcher, new FontDialogAction(this.host, 2));
        } else if (newFontValue instanceof FontScaleKey) {
            // The sheet opens at the scale currently read from the view.
            float scale = ((FontLoader) this.host.view).readScale();
            FontScaleSheet fontScaleSelector = new FontScaleSheet(scale, this.host);
            ((ScreenTracker) dispatcher).openScreen(fontScaleSelector);
        } else if (newFontValue instanceof ColorModeKey) {
            this.actions.openDialog.show();
        } else {
            // Unrecognised option types are logged and return null rather than Unit.
            ErrorLog.record();
            return null;
        }
        if (selected != null) {
            // Only a chosen font reaches here; it updates the parent even when equal to current,
            // but the apply task runs only on a change.
            dialog2.updateParent();
            if (!currentFont.equals(selected)) {
                CoroutineLauncher.launch(scope, null, 0, new TaskContinuation(selected, this.host, null, 23), 3);
            }
        }
        return UnitValue.INSTANCE;
    }
}
