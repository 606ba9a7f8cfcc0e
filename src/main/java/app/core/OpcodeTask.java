/*
 * A single ActionFunction that keeps an opcode and two captured arguments, and when invoked with
 * one input casts all three to the types that opcode expects and runs the matching body. Many
 * opcodes pass the input to a store's handler as a DatabaseAccess, together with the captured
 * record or list, to bind or apply it. The others build dialogs and sheets, merge link styles,
 * clip a graphics layer to a text range's outline, draw flags or a bitmap, or update state under a
 * lock. The only state is the three final fields, so an instance always runs the same body, and
 * any opcode outside 0 to 28 falls to the default record-store body. Most bodies return
 * Unit.INSTANCE, while opcodes 5, 10 and 13 return a query or call result.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextLinkStyles;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.WallpaperCropView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class OpcodeTask implements ActionFunction {
    /**
     * Each opcode casts these fields and the input to fixed types, so a caller must pair the
     * opcode with matching arguments or invoke throws ClassCastException.
     */
    public final Object firstArg;
    public final int opcode;
    public final Object secondArg;

    /**
     * The opcode alone decides which body invoke runs for these arguments.
     */
    public OpcodeTask(int opcode, Object firstArg, Object secondArg) {
        this.opcode = opcode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Fixes the opcode at 18 and keeps the link range and the binding whose spec int holds the
     * interaction bits read in that body.
     */
    public OpcodeTask(LayoutRequest request, AnnotatedString.Range source, TileSourceBinding binding) {
        this.opcode = 18;
        this.firstArg = source;
        this.secondArg = binding;
    }

    // Runs the body selected by opcode with the two captured arguments and the given input.
    @Override
    public final Object invoke(Object input) {
        // Each case reads only the two fields and the input and keeps nothing between calls, so
        // one instance can be invoked repeatedly.
        switch (opcode) {
            case 0: {
                Choice choice = (Choice) firstArg;
                SearchResults results = (SearchResults) this.secondArg;
                choice.choices.bindOption((DatabaseAccess) input, results);
                return Unit.INSTANCE;
            }
            case 1: {
                PlansFragment plansFragment = (PlansFragment) firstArg;
                Launcher launcher = (Launcher) this.secondArg;
                CoroutineLauncher.launch(plansFragment.scope, null, 0,
                        new PlansLaunchBlock(plansFragment, launcher, null, 0), 3);
                return Unit.INSTANCE;
            }
            // With the dependency lock held, stores the failure as the dependency's error and
            // moves its observer to ShutDown. A null failure clears the error whatever the cause
            // is.
            case 2: {
                RecomposerState dependency = (RecomposerState) firstArg;
                Throwable failure = (Throwable) this.secondArg;
                Throwable cause = (Throwable) input;
                synchronized (dependency.lock) {
                    if (failure != null) {
                        if (cause != null) {
                            // A cancellation cause is dropped, so only a real second failure is
                            // attached to the first as suppressed.
                            if (cause instanceof CancellationException) {
                                cause = null;
                            }
                            if (cause != null) {
                                ContinuationFactory.addSuppressed(failure, cause);
                            }
                        }
                    } else {
                        failure = null;
                    }
                    dependency.error = failure;
                    Observer registry = dependency.observer;
                    RecomposerStatus state = RecomposerStatus.ShutDown;
                    registry.setStatus(null, state);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EventSink sink = (EventSink) firstArg;
                ResultCallback callback = (ResultCallback) this.secondArg;
                // The sink always gets the input; the optional callback then gets the same value.
                sink.onEvent(input);
                if (callback != null) {
                    callback.onResult(input);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                BlurOptions options = (BlurOptions) firstArg;
                LinkWallpaperView wallpaperView = (LinkWallpaperView) this.secondArg;
                options.handler.bindOption((DatabaseAccess) input, wallpaperView);
                return Unit.INSTANCE;
            }
            case 5: {
                String str = (String) firstArg;
                String str2 = (String) this.secondArg;
                Object result = null;
                // The two placeholders take id and variant in that order, matching the bind
                // indexes 1 and 2 below.
                BoundStatement compileStatement = ((DatabaseAccess) input).compileStatement("\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
                try {
                    compileStatement.bind(str, 1);
                    compileStatement.bind(str2, 2);
                    // Only the first row is read. With no row the result stays null and that null
                    // is what invoke returns.
                    if (compileStatement.moveToFirst()) {
                        // Columns are read by position in SELECT order (scale, alphabetScale,
                        // clockScale) and narrowed from double to float.
                        float column = (float) compileStatement.getDouble(0);
                        float column2 = (float) compileStatement.getDouble(1);
                        float column3 = (float) compileStatement.getDouble(2);
                        result = new CustomFontScale(column, column2, column3);
                    }
                    return result;
                } finally {
                    // Runs on every path, including a throw while binding or reading, so the
                    // statement is never left open.
                    compileStatement.close();
                }
            }
            case 6: {
                AppLabelProvider provider = (AppLabelProvider) firstArg;
                ConstantColorSupport colorSupport = (ConstantColorSupport) this.secondArg;
                TimeSample sample = (TimeSample) input;
                // The negative flag becomes a multiplier of -1 or 1 that is passed with the
                // position to TimeMath.format.
                float sign = sample.negative ? -1.0f : 1.0f;
                long timestamp = sample.timestamp;
                // Mode 2 builds the position with kind 1 and any other mode uses kind 2; the
                // formatted result is stored as value 1 on the provider.
                provider.setValue(1, TimeMath.format(colorSupport.mode == 2
                        ? TimeMath.buildPosition(1, timestamp) : TimeMath.buildPosition(2, timestamp), sign));
                return Unit.INSTANCE;
            }
            case 7: {
                SecretCommandWithParameters invocation = (SecretCommandWithParameters) firstArg;
                SecretCommandHelper homeController = (SecretCommandHelper) this.secondArg;
                DialogBuilder dialog = (DialogBuilder) input;
                Context javaContext = dialog.context;
                dialog.setTitle(javaContext.getText(R.string.secret_command_dialog_title));
                // The command text is a slash, the command name, then each parameter after a dot,
                // so name "x" with parameters "a" and "b" gives "/x.a.b".
                StringBuilder sb = new StringBuilder("/");
                SecretCommandType command = invocation.command;
                sb.append(command.name);
                for (String parameter : invocation.parameters) {
                    sb.append('.');
                    sb.append(parameter);
                }
                String commandText = sb.toString();
                // The same text built above is handed to the content view's ClickActionHandler, so
                // the shown command and the clickable one match.
                dialog.setContentView(R.layout.dialog_content_highlighted_text, new ClickActionHandler(commandText, 1));
                // The message is assembled in a fixed order: italic description, then the optional
                // allowed note with its icon, then the standard dialog message.
                SpannableStringBuilder message = new SpannableStringBuilder();
                String description = command.description;
                if (description != null) {
                    StyleSpan styleSpan = new StyleSpan(Typeface.ITALIC);
                    // The start is recorded before appending, so the italic span covers
                    // only the description.
                    int length = message.length();
                    message.append(description);
                    message.setSpan(styleSpan, length, message.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    message.append("\n\n");
                }
                // The allowed note with its icon is shown for internal-only commands and always
                // for CREATE_SHORTCUT.
                if (command.availability == CommandAvailability.INTERNAL_ONLY || command == SecretCommandType.CREATE_SHORTCUT) {
                    Drawable icon = homeController.homeActivity.getDrawable(R.drawable.ic_ip_act_check_circle);
                    SpanUtils.appendSpan(message, new IconSpan(icon, 1.8f, true));
                    message.append(javaContext.getText(R.string.internal_secret_command_allowed));
                    message.append("\n\n");
                }
                message.append(javaContext.getText(R.string.secret_command_dialog_message));
                DialogBuilder.setMessage(dialog, message, 6);
                DialogBuilder.setPositiveButton(dialog, javaContext.getText(R.string.secret_command_dialog_button_run), null, false, false, null, 126);
                DialogBuilder.setNegativeButton(dialog, javaContext.getText(R.string.button_learn_more), false, null, 14);
                return Unit.INSTANCE;
            }
            case 8: {
                String usageData = (String) firstArg;
                SupportContact supportContact = (SupportContact) this.secondArg;
                PlaygroundPage sheet = (PlaygroundPage) input;
                // The sheet shows a warning, the raw usage data, a divider, and then contact, copy
                // and cancel buttons.
                sheet.setTitle("App Usage", null);
                PlaygroundPage.addMessage(sheet, "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don’t share it elsewhere.", false, 14);
                PlaygroundPage.addHeader(sheet, "Data");
                PlaygroundPage.addMessage(sheet, usageData, false, 6);
                sheet.addDivider();
                Context context = sheet.context;
                PlaygroundPage.addMessage(sheet, context.getText(R.string.support_dialog_drafted_email), false, 14);
                // stripIndent removes the common indentation of the template, and the usage data
                // goes inside a fenced block to become the drafted mail body for ContactAction.
                String formatBody = IndentText.stripIndent("\nDear Sample App Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n"
                        + usageData + "\n```\n\nKind regards,\n                        ");
                PlaygroundPage.addPositiveButton(sheet, context.getText(R.string.purchase_failed_button_contact), null, new ContactAction(supportContact, formatBody, null, 5), 6);
                // The copy button gets the raw usage data, not the drafted mail body.
                PlaygroundPage.addPositiveButton(sheet, context.getText(R.string.button_copy), null, new ClickActionLambda(usageData, null, 14), 6);
                PlaygroundPage.addCancelButton(sheet);
                return Unit.INSTANCE;
            }
            case 9: {
                BatchSettings navigator = (BatchSettings) firstArg;
                Context context2 = (Context) this.secondArg;
                PlaygroundPage sheet = (PlaygroundPage) input;
                sheet.setTitle(sheet.context.getText(R.string.button_change_settings), null);
                Integer batteryId = 0;
                Context context3 = sheet.context;
                // Tile ids 0 and 1 match the mode passed to BatteryAutostartAction for the battery and
                // autostart tiles.
                PlaygroundPage.addCheckboxTile(sheet, batteryId, context3.getText(R.string.dialog_notifications_broken_button_battery), null, null, new BatteryAutostartAction(navigator, context2, 0), null, false, false, null, null, 1004);
                PlaygroundPage.addCheckboxTile(sheet, 1, context3.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new BatteryAutostartAction(navigator, context2, 1), null, false, false, null, null, 1004);
                return Unit.INSTANCE;
            }
            case 10: {
                InsightsDao insightsDao = (InsightsDao) firstArg;
                InsightRecord record = (InsightRecord) this.secondArg;
                // Unlike the neighbouring store opcodes, this one returns the icon loaded for the
                // record rather than Unit.
                return insightsDao.insightsDatabase.loadIcon((DatabaseAccess) input, record);
            }
            case 11: {
                InsightsDao insightsDao = (InsightsDao) firstArg;
                InsightScore score = (InsightScore) this.secondArg;
                // The score and item opcodes here and below forward the input database and the
                // captured value to one adapter or handler of the store.
                insightsDao.scoreAdapter.updateScore((DatabaseAccess) input, score);
                return Unit.INSTANCE;
            }
            case 12: {
                InsightsDao insightsDao = (InsightsDao) firstArg;
                ArrayList items = (ArrayList) this.secondArg;
                insightsDao.itemsAdapter.applyItems((DatabaseAccess) input, items);
                return Unit.INSTANCE;
            }
            case 13:
                // Passes the captured intent and manager with the input database and returns the
                // created shortcut unchanged.
                return NougatShortcutManager.createShortcutFromIntent((Intent) firstArg, (NougatShortcutManager) this.secondArg, (LauncherDatabase) input);
            case 14: {
                CollectionStore store = (CollectionStore) firstArg;
                Collection collection = (Collection) this.secondArg;
                store.buffer.applyItems((DatabaseAccess) input, collection);
                return Unit.INSTANCE;
            }
            case 15: {
                EntryStore store = (EntryStore) firstArg;
                StoredEntry entry = (StoredEntry) this.secondArg;
                store.handler.bindOption((DatabaseAccess) input, entry);
                return Unit.INSTANCE;
            }
            case 16: {
                EntryStore store = (EntryStore) firstArg;
                ArrayList entries = (ArrayList) this.secondArg;
                store.handler.applyItems((DatabaseAccess) input, entries);
                return Unit.INSTANCE;
            }
            case 17: {
                ItemStore store = (ItemStore) firstArg;
                StoredItem item = (StoredItem) this.secondArg;
                store.handler.bindOption((DatabaseAccess) input, item);
                return Unit.INSTANCE;
            }
            case 18: {
                AnnotatedString.Range source = (AnnotatedString.Range) firstArg;
                MutableIntState spec = ((TileSourceBinding) this.secondArg).spec;
                LinkStyledText holder = (LinkStyledText) input;
                LinkAnnotation store = (LinkAnnotation) source.getItem();
                TextLinkStyles currentRecord = store.getStyles();
                // The base style comes from the link's styles. The focused, hovered and pressed
                // styles are each merged on top in that order, but only when the spec int has bit
                // 1, 2 or 4 set.
                SpanStyle base = currentRecord != null ? currentRecord.getStyle() : null;
                SpanStyle primary;
                TextLinkStyles primaryRecord;
                if ((spec.getIntValue() & 1) != 0 && (primaryRecord = store.getStyles()) != null) {
                    primary = primaryRecord.getFocusedStyle();
                } else {
                    primary = null;
                }
                if (base != null) {
                    // SpanStyle.merge lets the later style's set values win and returns the
                    // receiver when given null. With spec value 5, focused is merged onto base,
                    // hovered is skipped, and pressed is merged last.
                    primary = base.merge(primary);
                }
                SpanStyle secondary;
                TextLinkStyles secondaryRecord;
                if ((spec.getIntValue() & 2) != 0 && (secondaryRecord = store.getStyles()) != null) {
                    secondary = secondaryRecord.getHoveredStyle();
                } else {
                    secondary = null;
                }
                if (primary != null) {
                    secondary = primary.merge(secondary);
                }
                SpanStyle tertiary = null;
                if ((spec.getIntValue() & 4) != 0) {
                    TextLinkStyles tertiaryRecord = store.getStyles();
                    if (tertiaryRecord != null) {
                        tertiary = tertiaryRecord.getPressedStyle();
                    }
                }
                // When every earlier style is null, the pressed style, or null, is used as is.
                Object merged = secondary != null ? secondary.merge(tertiary) : tertiary;
                ActiveFlag ref = new ActiveFlag();
                // A fresh ActiveFlag goes with the range and merged style into the scheduled
                // handler, and the returned job replaces the one stored on the holder.
                holder.job = holder.scheduler.schedule(new DialogActionHandler(ref, source, merged, 20));
                return Unit.INSTANCE;
            }
            case 19: {
                LayoutRequest request = (LayoutRequest) firstArg;
                AnnotatedString.Range source = (AnnotatedString.Range) this.secondArg;
                GraphicsLayerScope popover = (GraphicsLayerScope) input;
                AnnotatedString bounds = request.bounds;
                ValueSource valueSource = request.source;
                TextLayoutResult layout = (TextLayoutResult) valueSource.getValue();
                AnnotatedString currentBounds;
                TextLayoutInput layoutInput;
                if (layout != null && (layoutInput = layout.getLayoutInput()) != null) {
                    currentBounds = layoutInput.getText();
                } else {
                    currentBounds = null;
                }
                TextLayoutResult currentLayout;
                AnnotatedString.Range range;
                PathHolder path;
                // The shape is built only when the layout was made for the same text as the
                // request and the range is found in it. Otherwise path stays null and the layer is
                // left unchanged.
                if (Equality.areEqual(bounds, currentBounds)
                        && (currentLayout = (TextLayoutResult) valueSource.getValue()) != null
                        && (range = LayoutRequest.findRange(source, currentLayout)) != null) {
                    int end = range.getEnd();
                    int start = range.getStart();
                    // getPathForRange covers the characters from start up to the exclusive end,
                    // while the bounding boxes use start and end - 1 because end is exclusive.
                    path = new PathHolder(AndroidPath_androidKt.asAndroidPath(currentLayout.getPathForRange(start, end)));
                    Rect firstInterval = currentLayout.getBoundingBox(start);
                    int last = end - 1;
                    Rect lastInterval = currentLayout.getBoundingBox(last);
                    // min is 0 unless the first and last offsets of the range give the same
                    // valueAt. In that case it is the smaller of the two intervals' left edges.
                    float min = currentLayout.getLineForOffset(start) == currentLayout.getLineForOffset(last)
                            ? Math.min(lastInterval.getLeft(), firstInterval.getLeft()) : 0.0f;
                    float f2 = firstInterval.getTop();
                    // Packs (min, f2) into one long and flips the sign bit of both halves.
                    long j = ((long) Float.floatToRawIntBits(min) << 32
                            | Float.floatToRawIntBits(f2) & 0xffffffffL) ^ 0x8000000080000000L;
                    Matrix matrix = path.matrix;
                    // The matrix is created lazily and reset on reuse, so an earlier translation
                    // does not add to this one.
                    if (matrix == null) {
                        path.matrix = new Matrix();
                    } else {
                        matrix.reset();
                    }
                    path.matrix.setTranslate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
                    path.path.transform(path.matrix);
                } else {
                    path = null;
                }
                PathValue pathValue = null;
                Object result = null;
                if (path != null) {
                    pathValue = new PathValue(path);
                    result = pathValue;
                }
                if (result != null) {
                    // The shape is set only when a path was built.
                    popover.setShape(pathValue);
                    // The layer is clipped to the link's outline (the layer marks its clip as
                    // changed only when it was off).
                    popover.setClip(true);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                List list = (List) firstArg;
                List list2 = (List) this.secondArg;
                FlagRenderer renderer = (FlagRenderer) input;
                // Null lists are skipped. Entries in the first list are drawn with their value's
                // time directly.
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        FlagEntry flagEntry = (FlagEntry) list.get(index);
                        FlagRenderer.drawFlag(renderer, (Spec) flagEntry.flag, ((TimeValue) flagEntry.value).time);
                    }
                }
                if (list2 != null) {
                    int size = list2.size();
                    for (int index = 0; index < size; index++) {
                        FlagEntry flagEntry = (FlagEntry) list2.get(index);
                        Spec flag = (Spec) flagEntry.flag;
                        ValueState state = (ValueState) flagEntry.value;
                        // A null state in the second list draws its flag at time 0 instead of
                        // failing.
                        FlagRenderer.drawFlag(renderer, flag,
                                state != null ? ((TimeValue) state.current()).time : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            case 21: {
                HListViewHolder holder = (HListViewHolder) firstArg;
                ListEntry entry = (ListEntry) this.secondArg;
                holder.handler.bindOption((DatabaseAccess) input, entry);
                return Unit.INSTANCE;
            }
            case 22: {
                ThumbnailMirrorRenderer renderer = (ThumbnailMirrorRenderer) firstArg;
                ThumbnailEntry entry = (ThumbnailEntry) this.secondArg;
                renderer.buffer.bindOption((DatabaseAccess) input, entry);
                return Unit.INSTANCE;
            }
            case 23: {
                FilterRegistry registry = (FilterRegistry) firstArg;
                FilterKey key = (FilterKey) this.secondArg;
                FilterItem item = (FilterItem) input;
                ParseContext context = (ParseContext) registry.context;
                // Holding the context lock keeps the active check and the buffer change together:
                // an active item is stored under the key and an inactive one removes the key.
                synchronized (context) {
                    boolean active = item.isActive();
                    TextBuffer textBuffer = (TextBuffer) registry.textBuffer;
                    if (active) {
                        textBuffer.update(key, item);
                    } else {
                        textBuffer.remove(key);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                DragAccumulator accumulator = (DragAccumulator) firstArg;
                ActionFunction callback = (ActionFunction) this.secondArg;
                // The pending value is read and zeroed before the callback runs, so each
                // accumulated amount is delivered once and a re-entrant read sees 0.
                float pending = accumulator.value;
                accumulator.value = 0.0f;
                callback.invoke(Float.valueOf(pending));
                return Unit.INSTANCE;
            }
            case 25: {
                // The body depends on the type of firstArg: a RankedApp saves an app's usage
                // score, and anything else is treated as a sort selection.
                if (firstArg instanceof RankedApp) {
                    // The usage ranking (MostUsedAppsTask): the app's new usage score goes to its App row.
                    RankedApp ranked = (RankedApp) firstArg;
                    AppEntry app = (AppEntry) input;
                    ((IconPackState) this.secondArg).saveAppUsage(app.key, ranked.rank);
                    // The entry keeps the score stored last (the ranking publishes one only when it differs).
                    app.lastScore = ranked.rank;
                    return Unit.INSTANCE;
                }
                SortSelection selection = (SortSelection) firstArg;
                IconPackState state = (IconPackState) this.secondArg;
                SortSettings settings = ((SortModeSource) input).getSortMode();
                // The key is copied into the settings before saving. A SQLException is reported
                // rather than thrown, so the settings object keeps the new key even when the save
                // fails.
                settings.sortKey = selection.sortKey;
                try {
                    state.save(settings);
                } catch (SQLException e) {
                    ErrorReporter3.report(e);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                IconPreviewHolder previewHolder = (IconPreviewHolder) firstArg;
                Context context4 = (Context) this.secondArg;
                coil3.request.ImageRequest.Builder request = (coil3.request.ImageRequest.Builder) input;
                ImageView imageView = previewHolder.imageView;
                // The request loads into the holder's image view with crossfade off, and the
                // listener gets the holder and context.
                coil3.request.ImageRequests_androidKt.target(request, imageView);
                coil3.request.ImageRequestsKt.crossfade(request, false);
                request.listener(new ChoreographerHost(18, previewHolder, context4));
                return Unit.INSTANCE;
            }
            case 27: {
                WallpaperCropView wallpaperCropView = (WallpaperCropView) firstArg;
                CountdownFlag countdownFlag = (CountdownFlag) this.secondArg;
                float floatValue = ((Float) input).floatValue();
                // The fragment is read from the flag's holder at invoke time, not when this task
                // was built.
                IconPackFragment fragment = (IconPackFragment) countdownFlag.valueHolder.getValue();
                // A zero input schedules nothing.
                if (floatValue != 0.0f) {
                    // The input is divided by display density and by 12000, and its absolute value
                    // is raised to 0.8 and clamped to [0, 1]. For input 6000 at density 2 this
                    // gives 0.25^0.8 ≈ 0.33.
                    float min2 = MathUtils.clamp((float) Math.pow(Math.abs((floatValue / wallpaperCropView.getContext().getResources().getDisplayMetrics().density) / 12000.0f), 0.80000001f), 0.0f, 1.0f);
                    wallpaperCropView.post(new WaveRunnable(fragment, wallpaperCropView, min2));
                    // The same strength is posted twice: once at once and once 160 ms later.
                    wallpaperCropView.postDelayed(new WaveDelayedRunnable(fragment, wallpaperCropView, min2), 160);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Bitmap bitmap = (Bitmap) firstArg;
                Matrix matrix = (Matrix) this.secondArg;
                ((Canvas) input).drawBitmap(bitmap, matrix, null);
                return Unit.INSTANCE;
            }
            default: {
                // Any opcode outside 0 to 28 lands here and binds the record through the store's
                // handler.
                RecordStore store = (RecordStore) firstArg;
                StoredRecord record = (StoredRecord) this.secondArg;
                store.handler.bindOption((DatabaseAccess) input, record);
                return Unit.INSTANCE;
            }
        }
    }
}
