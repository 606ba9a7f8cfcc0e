/*
 * Packs many three-argument callbacks into one class. The kind field picks the branch of invoke,
 * and value holds the object that branch captured, cast to the type that branch expects.
 * Text-field branches read an EditText and return a Boolean that accepts or rejects the input.
 * Selection branches act on a dialog's chosen index or list and return Unit. Other branches
 * release a semaphore, cancel a continuation or re-run a dispatcher when called with a Throwable.
 * Any kind without its own case falls to the default branch.
 */
package app.core;

import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.text.AppSettings;
import dralalio.launcher.theming.ThemeHost;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class SelectionHandler implements SuspendFunction3 {
    /**
     * Selects the branch of invoke; a kind with no case of its own, such as 13, reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Captured object for the branch; its runtime type must match the cast in that kind's branch,
     * or invoke throws ClassCastException.
     */
    public final Object value;

    public SelectionHandler(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Always builds kind 6 and stores only the dispatcher; the item state is not kept.
     */
    public SelectionHandler(Dispatcher3 dispatcher, ItemState itemState) {
        kind = 6;
        value = dispatcher;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {
        switch (this.kind) {
            case 0: {
                ScreenHolder holder = (ScreenHolder) value;
                MutableDialogOutput output = (MutableDialogOutput) p0;
                ButtonType buttonType = (ButtonType) p1;
                // Clears the parent of the tracked screen only when one exists; the dialog output
                // and button type are cast but not read.
                TrackedScreen screenState = ((ScreenTracker) holder.tracker).getScreenState();
                if (screenState != null) {
                    screenState.parent = null;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                SettingsHolder settings = (SettingsHolder) value;
                AnimationContext animationContext = (AnimationContext) p0;
                TextInputLayout layout = (TextInputLayout) p1;
                String text = EditTextHelper.textOf((EditText) p2);
                text = StringUtils.trim(text).toString();
                // The trimmed text and 5000 go to parseDelay, and its result becomes the delay;
                // the branch returns true either way, so this field is never rejected.
                settings.delay = StringUtils.parseDelay(text, 5000);
                return true;
            }
            case 7: {
                SecretCommandHelper helper = (SecretCommandHelper) value;
                LauncherScreen screen = (AnimationContext) p0;
                TextInputLayout layout = (TextInputLayout) p1;
                String text = EditTextHelper.textOf((EditText) p2);
                text = StringUtils.trim(text).toString();
                // The trimmed text is parsed as a Uri and checked by the home activity's
                // validator; on rejection the layout shows the unknown-error string and false is
                // returned.
                Uri uri = Uri.parse(text);
                UriValidator validator = helper.homeActivity.validator;
                boolean allowed = validator.isAllowed(uri);
                if (!allowed) {
                    String error = screen.context.getString(R.string.error_unknown);
                    layout.setError(error);
                }
                return Boolean.valueOf(allowed);
            }
            case 12: {
                SelectedIndexListener listener = (SelectedIndexListener) value;
                MutableDialogOutput output = (MutableDialogOutput) p0;
                ButtonType buttonType = (ButtonType) p1;
                Integer selection = (Integer) p2;
                // Hands the chosen index straight to the listener; select reaches this branch when
                // kind is 12, passing null output and button.
                listener.onSelected(selection);
                return Unit.INSTANCE;
            }
            case 10: {
                kotlinx.coroutines.sync.Semaphore holder = (kotlinx.coroutines.sync.Semaphore) value;
                Throwable error = (Throwable) p0;
                Unit unit = (Unit) p1;
                CoroutineContext marker = (CoroutineContext) p2;
                // Runs whatever Throwable arrives and releases one permit of the captured
                // semaphore.
                holder.release();
                return Unit.INSTANCE;
            }
            case 2: {
                ThemeTarget target = (ThemeTarget) value;
                AnimationContext animationContext = (AnimationContext) p0;
                TextInputLayout layout = (TextInputLayout) p1;
                String text = EditTextHelper.textOf((EditText) p2);
                Integer color = null;
                // A blank field means no color; an unparsable one rejects the input
                try {
                    if (StringUtils.isBlank(text)) {
                        text = null;
                    }
                    if (text != null) {
                        color = Color.parseColor(text);
                    }
                } catch (IllegalArgumentException e) {
                    return false;
                }
                // A blank field gives 0, which goes to applyColor; for example "#FF0000" parses to
                // the opaque red int 0xFFFF0000.
                int colorValue = color != null ? color.intValue() : 0;
                ((ThemeHost) target).applyColor(colorValue, false);
                return true;
            }
            case 8: {
                DialogSheetAdapter adapter = (DialogSheetAdapter) value;
                View view = (View) p0;
                MotionEvent event = (MotionEvent) p1;
                ButtonText buttonText = (ButtonText) p2;
                // The haptic fires once per touch, on the press, not on moves or
                // release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    HapticFeedbackHelper haptics = (HapticFeedbackHelper) adapter.tileClickHandler;
                    haptics.performDragHaptic(view, false);
                }
                // Returns false for every action, including ACTION_DOWN.
                return false;
            }
            case 5: {
                PrivateSpaceController controller = (PrivateSpaceController) value;
                SmallImageViewHolder viewHolder = (SmallImageViewHolder) p0;
                View view = (View) p1;
                boolean checked = ((Boolean) p2).booleanValue();
                // Ignores the holder, view and checked flag and launches a new PrivateSpaceAction
                // on the controller's scope, the same way whether the switch was checked or not.
                CoroutineLauncher.launch(controller.getScope(), null, 0, new PrivateSpaceAction(controller, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                kotlinx.coroutines.CancellableContinuation flow = (kotlinx.coroutines.CancellableContinuation) value;
                Throwable error = (Throwable) p0;
                CoroutineContext marker = (CoroutineContext) p2;
                // Cancels the captured continuation with the Throwable given as p0; p1 is not
                // read.
                flow.cancel(error);
                return Unit.INSTANCE;
            }
            case 6: {
                Dispatcher3 dispatcher = (Dispatcher3) value;
                Throwable error = (Throwable) p0;
                Unit unit = (Unit) p1;
                CoroutineContext marker = (CoroutineContext) p2;
                // Resets the dispatcher's pending reference through the static pending accessor
                // before dispatching again with null.
                Dispatcher3.pending.set(dispatcher, null);
                dispatcher.dispatch(null);
                return Unit.INSTANCE;
            }
            case 3: {
                DebugInfoReporter reporter = (DebugInfoReporter) value;
                LauncherScreen screen = (AnimationContext) p0;
                TextInputLayout layout = (TextInputLayout) p1;
                String text = EditTextHelper.textOf((EditText) p2);
                // Unlike the other text branches, this one parses the raw text without trimming;
                // the Uri, the text, the reporter and the screen go to a LaunchedTask on the
                // screen's scope, and false is returned at once, so the task's outcome never
                // changes this return value.
                Uri uri = Uri.parse(text);
                CoroutineLauncher.launch(screen.scope, null, 0, new LaunchedTask(uri, text, reporter, screen, null, 7), 3);
                return Boolean.valueOf(false);
            }
            case 4: {
                AppSettings presenter = (AppSettings) value;
                BatchSettings dispatcher = presenter.dispatcher;
                MutableDialogOutput screen = (MutableDialogOutput) p0;
                ButtonType buttonType = (ButtonType) p1;
                List<?> selections = (List<?>) p2;
                // A single selection is used directly; two are allowed only when exactly one of
                // them differs from HybridModeTileKey; any other count throws
                // IllegalStateException.
                int size = selections.size();
                FontOption selected;
                if (size != 1) {
                    if (size != 2) {
                        throw new IllegalStateException(("Invalid number of selections: " + selections.size()).toString());
                    }
                    // With two selections, pick the single one that is not the system font
                    Iterator<?> iterator = selections.iterator();
                    boolean found = false;
                    Object match = null;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // For example, [HybridModeTileKey, FontFile f] skips the first item and
                        // records f as the match.
                        if (!EqualityUtils.matches((FontOption) item, HybridModeTileKey.INSTANCE)) {
                            if (!found) {
                                found = true;
                                match = item;
                                continue;
                            }
                            // A second item that differs from HybridModeTileKey reaches fail; the
                            // return after it runs only if fail returns normally.
                            Preconditions.fail("Collection contains more than one matching element.");
                            return null;
                        }
                    }
                    if (!found) {
                        // Two items that both match HybridModeTileKey leave nothing found and
                        // reach error.
                        JvmHaltError.error("Collection contains no element matching the predicate.");
                        return null;
                    }
                    selected = (FontOption) match;
                } else {
                    selected = (FontOption) CollectionsHelper.first(selections);
                }

                // HybridModeTileKey and AddFontKey dispatch FontDialogAction with 1 and 2 on the
                // settings dispatcher; a FontFile first closes the dialog and then launches a
                // TaskContinuation on the presenter's scope; any other type does nothing.
                if (selected instanceof HybridModeTileKey) {
                    BatchSettings.dispatch(dispatcher, new FontDialogAction(presenter, 1));
                } else if (selected instanceof FontFile) {
                    screen.close();
                    CoroutineLauncher.launch(presenter.scope, null, 0,
                            new TaskContinuation(presenter, (FontFile) selected, null, 20), 3);
                } else if (selected instanceof AddFontKey) {
                    BatchSettings.dispatch(dispatcher, new FontDialogAction(presenter, 2));
                }

                return Unit.INSTANCE;
            }
            case 9: {
                SuspendFunction3 delegate = (SuspendFunction3) value;
                MutableDialogOutput output = (MutableDialogOutput) p0;
                ButtonType buttonType = (ButtonType) p1;
                List<?> selections = (List<?>) p2;
                int size = selections.size();
                // Only a one-item list is unwrapped and forwarded to the delegate with the same
                // output and button; an empty list or one with two or more items throws, and the
                // message shows the output's string form, not the list.
                if (size == 1) {
                    Object selection = CollectionsHelper.single(selections);
                    delegate.invoke(output, buttonType, selection);
                } else {
                    int actualSize = selections.size();
                    String message = "Single selection failed: Selection size of " + output + " is " + actualSize + " instead of 1";
                    throw new IllegalStateException(message.toString());
                }

                return Unit.INSTANCE;
            }
            default: {
                PrefSelectionAction action = (PrefSelectionAction) value;
                MutableDialogOutput output = (MutableDialogOutput) p0;
                ButtonType buttonType = (ButtonType) p1;
                java.lang.Integer selection = (java.lang.Integer) p2;
                int choice = selection.intValue();
                // -1 is stored directly; choices 4 and 6 go through the dispatcher first
                if (choice == -1) {
                    LegacyMigrationPref prefs = action.prefs;
                    ConsentProperty property = PrefSelectionAction.choices[0];
                    prefs.saveSelection(selection);
                } else {
                    // Choices other than -1 build a ChoiceRunnable: for example, choice 2 runs at
                    // once on the calling thread, while 4 and 6 are wrapped in ChoiceAction with 1
                    // and 0 and handed to the scope's dispatch.
                    ChoiceRunnable runnable = new ChoiceRunnable(action, choice, 1);
                    BatchSettings scope = action.scope;

                    if (choice != 4 && choice != 6) {
                        runnable.run();
                    } else if (choice == 4) {
                        BatchSettings.dispatch(scope, new ChoiceAction(runnable, 1));
                    } else {
                        BatchSettings.dispatch(scope, new ChoiceAction(runnable, 0));
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The handler run for a selected index alone (DialogFlowLambda 14 hands it the chosen row): the index goes
     * where the dialog's selection goes (kind 12), with no dialog output or button beside it.
     */
    public final Object select(Integer index) {
        // Both leading arguments are null and the index goes in as p2, so this call suits a branch
        // like kind 12 that reads only p2 as an Integer.
        return invoke(null, null, index);
    }
}
