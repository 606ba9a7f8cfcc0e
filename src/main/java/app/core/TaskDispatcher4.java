/*
 * Packs many small, unrelated deferred computations into a single Computation type: an integer
 * kind picks the branch and payload supplies its input, cast to whatever type that branch expects.
 * The branches read services and settings, build drawables and helper objects, tear down or
 * dismiss UI pieces, decode a remote config value, scan class loader resources, and drain pending
 * work sets. The constructor only stores the two fields, so each call to compute redoes the work
 * for its kind. Any Throwable from a branch, including a ClassCastException from a payload of the
 * wrong type, leaves compute unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class TaskDispatcher4 implements Computation {
    /**
     * Selects the switch branch in compute; 0 to 28 have their own cases and every other value,
     * negative ones included, falls to the default pending-work branch.
     */
    public final int kind;
    /**
     * Never checked against kind, so a payload of the wrong type for the chosen branch fails at
     * its cast inside compute.
     */
    public final Object payload;

    public TaskDispatcher4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object compute() {
        try {
            switch (this.kind) {
                case 0:
                    return (ConnectivityManager) ((NetworkClient) this.payload).context.getSystemService("connectivity");
                case 1:
                    BaseDatabase dbMain = ((OwnerRef) this.payload).database;
                    // True when the database is not yet ready, and otherwise whatever
                    // allowsBackDismiss reports.
                    return Boolean.valueOf(!dbMain.isReady() || dbMain.allowsBackDismiss());
                case 2:
                    RemoteConfig remoteConfig = ((dralalio.launcher.analytics.RevenueConfigSource) this.payload).kind;
                    KSerializer serializer = (KSerializer) KeyEventRevenueMap.Companion.serializer();
                    String str = remoteConfig.getString("key_event_revenue_values");
                    Object decoded = null;
                    // A missing config string leaves decoded null, so null rather than a failure
                    // goes to ContinuationFactory.isReady.
                    if (str != null) {
                        try {
                            decoded = remoteConfig.context.decode(str, serializer);
                        } catch (SerializationException exception) {
                            // A malformed JSON value is wrapped in a FailureResult instead of
                            // escaping, so the result of ContinuationFactory.isReady decides what
                            // the caller gets.
                            decoded = new FailureResult(exception);
                        }
                    }
                    return (KeyEventRevenueMap) ContinuationFactory.isReady(decoded);
                case 3:
                    // Compares the stored scale with a threshold that includes its end: 0.4 gives
                    // true and 0.39 gives false.
                    return Boolean.valueOf(((Number) ((ScaleValue) ((CrashlyticsHolder) this.payload).primary).primary()).floatValue() >= 0.4f);
                case 4:
                    return ((ThemeHolder) this.payload).database.owner.getValue();
                case 5:
                    return "Unexpected end of input: yet to parse ".concat(((ParseState) this.payload).compute());
                case 6:
                    DefinitionFactory2 definitionFactory2 = (DefinitionFactory2) this.payload;
                    ParseResult parseResult = (ParseResult) definitionFactory2.create();
                    return new ParseWrapper(parseResult);
                case 7:
                    PairHolder pair = (PairHolder) this.payload;
                    return pair.kind.dispatchEvent(pair.payload);
                case 8:
                    Context context = ((DrawableHolder) this.payload).kind;
                    int attribute = ColorUtils.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    Drawable squircleInnerIcon = AnyconsStrokeWidth.W10.getStrokeContext(context).getDrawable(R.drawable.ic_ip_act_dashed_squircle);
                    BitmapUtils2.applyTint(squircleInnerIcon, attribute);
                    return squircleInnerIcon;
                case 9:
                    return StringBuilders.appendAndBuild(new StringBuilder("Unexpected end of input: yet to parse '"), ((TextHolder) this.payload).context, '\'');
                case 10:
                    Context context2 = ((SuspendRunner) this.payload).getContext();
                    // The application context is preferred when it is non-null, so RateState does
                    // not hold on to a shorter-lived context such as an activity.
                    Context rootContext = context2.getApplicationContext();
                    if (rootContext != null) {
                        context2 = rootContext;
                    }
                    return new RateState(new ContextHolder(context2));
                case 11:
                    BubbleConversationView panel = (BubbleConversationView) this.payload;
                    // The panel is hidden but still takes up its layout space.
                    panel.getRootView().setVisibility(View.INVISIBLE);
                    // The click listener is cleared before the adapter is detached and the
                    // recycled views are dropped, so no view still held by the list can call back
                    // into the panel after teardown.
                    panel.getMessageAdapter().setOnClickListener(null);
                    RecyclerView recyclerView = panel.getMessageList();
                    recyclerView.setAdapter(null);
                    recyclerView.getRecycledViewPool().clear();
                    return VoidResult.INSTANCE;
                case 12:
                    IconResources icons = (IconResources) this.payload;
                    ThemeTarget theme = icons.context;
                    return new IconDrawableCreator(new StickerSelection(AnyconsConfig.Sticker.ColorPalette.OPAL), ThemeTarget.resolveTheme(theme), ((dralalio.launcher.theming.ThemeSource) theme).currentStyle().context, null, 0, 24);
                case 13:
                    SearchState state = (SearchState) this.payload;
                    ClassLoader loader = state.loader;
                    okio.FileSystem owner = state.owner;
                    Iterator<URL> it = Collections.list(loader.getResources("")).iterator();
                    ArrayList arrayList = new ArrayList();
                    while (it.hasNext()) {
                        URL url = it.next();
                        FlagEntry entry = null;
                        if (Equality.areEqual(url.getProtocol(), "file")) {
                            entry = new FlagEntry(owner, FileRefs.payload(new File(url.toURI())));
                        }
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    Iterator<URL> it2 = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).iterator();
                    ArrayList arrayList2 = new ArrayList();
                    while (true) {
                        if (!it2.hasNext()) {
                            // Returns once the manifest URLs run out, joining directory roots
                            // found through getResources("") with the jar roots found through
                            // manifests; URISyntaxException or IOException from either scan
                            // propagates through the outer catch.
                            return CollectionSorter.combine(arrayList, arrayList2);
                        }
                        URL url2 = it2.next();
                        String url3 = url2.toString();
                        FlagEntry jarEntry = null;
                        int endIndex;
                        // Only URLs of the form jar:file:...!... qualify; when lastIndexOf finds
                        // no '!' it gives -1 and the manifest is skipped.
                        if (StringMatcher.startsWith(url3, "jar:file:", false) && (endIndex = StringUtils.lastIndexOf(url3, 6, "!")) != -1) {
                            // Removes the leading "jar:" and everything from the '!' on, so
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar",
                            // which is opened as a zip file system rooted at SearchState.ROOT.
                            String substring = url3.substring(4, endIndex);
                            jarEntry = new FlagEntry(okio.Okio.openZip(owner, okio.Path.get(new File(URI.create(substring)))), SearchState.ROOT);
                        }
                        if (jarEntry != null) {
                            arrayList2.add(jarEntry);
                        }
                    }
                case 14:
                    // Checked exceptions from call() are not wrapped; they reach the caller
                    // unchanged through sneakyThrow.
                    return ((Callable) this.payload).call();
                case 15:
                    Runnable runnable = (Runnable) this.payload;
                    runnable.run();
                    return VoidResult.INSTANCE;
                case 16:
                    Key key = (Key) this.payload;
                    Transformer transformer = key.kind;
                    Object obj = key.owner;
                    Object value = null;
                    if (obj != null) {
                        value = transformer.text(key, obj);
                    } else {
                        // A null owner never reaches the transformer; Preconditions.fail handles
                        // it instead.
                        Preconditions.fail("Value should be initialized");
                    }
                    return value;
                case 17:
                    return SqlPlaceholders.from((TransformedHolder) this.payload);
                case 18:
                    TaskHolder listAction = (ListActionTask) this.payload;
                    listAction.dismissWithAnimation().add(new ListActionCallback(0, listAction));
                    return VoidResult.INSTANCE;
                case 19:
                    ViewStateController controller = (ViewStateController) this.payload;
                    // The looked-up flags are stored on the controller even when null, and in that
                    // case the derived alarm state is cleared too, so the two fields always match.
                    SettingsFlags flags = (SettingsFlags) Registry.get(controller, ViewStateKeys.STATE);
                    controller.state = flags;
                    AlarmState alarmState = null;
                    if (flags != null) {
                        alarmState = new AlarmState(flags.kind, flags.secondary, flags.primary, flags.tertiary);
                    }
                    controller.alarmState = alarmState;
                    return VoidResult.INSTANCE;
                case 20:
                    SearchSettingsAction item = (SearchSettingsAction) this.payload;
                    ChannelHolder channel = item.owner;
                    BatchSettings settings = channel.kind;
                    ChannelAction callback = new ChannelAction(channel, 0);
                    BatchSettings.submit(settings, callback);
                    return VoidResult.INSTANCE;
                case 21:
                    AppIconPickerItem pickerItem = (AppIconPickerItem) this.payload;
                    IconPackSection section = (IconPackSection) pickerItem.screen;
                    // Launches the home coroutine on the section's scope before clearing
                    // section.payload and dismissing the picker.
                    CoroutineLauncher.payload(section.scope, null, 0, new HomeLaunchCoroutine(section, null, null, 16), 3);
                    section.payload = null;
                    pickerItem.dismissWithAnimation();
                    return VoidResult.INSTANCE;
                case 22:
                    String text = ((Converter) this.payload).kind;
                    int length = text.length();
                    // The starting capacity is capped at 16 and the builder grows as needed; a
                    // 40-character input starts at 16, a 5-character one at 5.
                    StringBuilder sb = new StringBuilder(length <= 16 ? length : 16);
                    int size = text.length();
                    // drops every U+0017 character
                    for (int i = 0; i < size; i++) {
                        char ch = text.charAt(i);
                        if (ch != '\u0017') {
                            sb.append(ch);
                        }
                    }
                    String filtered = sb.toString();
                    return filtered;
                case 23:
                    Object parent = this.payload;
                    // Only casts the payload; a non-ViewParent object fails here with
                    // ClassCastException.
                    return (ViewParent) parent;
                case 24:
                    // kotlinx.serialization's enum serializer, whose descriptor is made once its serial name is known.
                    return ((EnumSerializer) this.payload).getDescriptor();
                case 25:
                    SizeHolder holder = (SizeHolder) this.payload;
                    ValueRef sizeState = holder.referent;
                    // 9205357640488583168L is two packed NaN floats
                    return ((ColorCache) sizeState.getValue()).packedValue != 9205357640488583168L && !ColorCache.isEmpty(((ColorCache) sizeState.getValue()).packedValue) ? holder.kind.create(((ColorCache) sizeState.getValue()).packedValue) : null;
                case 26:
                    SheetOverlay killPop = (SheetOverlay) this.payload;
                    // The viewsRemoved check keeps finishDismiss from running again once the
                    // overlay's views are already gone.
                    if (!killPop.viewsRemoved) {
                        killPop.finishDismiss();
                    }
                    return VoidResult.INSTANCE;
                case 27:
                    LoadingOverlay overlay = (LoadingOverlay) this.payload;
                    LottieAnimationView overlayLoadingAnimationView = (LottieAnimationView) overlay.rootView.findViewById(R.id.loading_animation_view);
                    // Fails at once when the layout has no loading_animation_view, instead of
                    // handing back a null view.
                    NullChecks.checkNotNull(overlayLoadingAnimationView);
                    return overlayLoadingAnimationView;
                case 28:
                    ContextOwner contextOwner = (ContextOwner) this.payload;
                    return new ContextTask(contextOwner.context, 1);
                default:
                    // Drains pending work: the lock guards the running flag, so only one thread
                    // processes the queue at a time, and the outer loop repeats until
                    // hasPendingWork reports nothing left.
                    PendingTaskRunner runner = (PendingTaskRunner) this.payload;
                    while (true) {
                        synchronized (runner.lock) {
                            // A thread that finds running already set skips the drain and goes
                            // straight to the hasPendingWork check.
                            if (!runner.running) {
                                runner.running = true;
                                try {
                                    TaskQueue queue = runner.queue;
                                    Object[] objArr = queue.kind;
                                    int count = queue.count;
                                    int i2 = 0;
                                    while (i2 < count) {
                                        Object onceTask = objArr[i2];
                                        PendingTask task = (PendingTask) onceTask;
                                        androidx.collection.MutableScatterSet pending = task.owner;
                                        ElementHandler supplier = task.context;
                                        Object[] objArr2 = pending.elements;
                                        long[] jArr = pending.metadata;
                                        // Metadata holds one long for each group of eight slots
                                        // plus a trailing one, so length minus 2 is the last real
                                        // group; length 1 gives -1 and the scan is skipped.
                                        int lastGroup = jArr.length - 2;
                                        if (lastGroup >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long j2 = jArr[group];
                                                // skips groups of eight slots in which no slot is occupied
                                                if ((((~j2) << 7) & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Gives 8 for every group before the last and 7 for
                                                    // the last: with lastGroup 2, group 0 gives ~(-2) =
                                                    // 1 and 1 >>> 31 = 0, so 8; group 2 gives ~0 = -1
                                                    // and -1 >>> 31 = 1, so 7.
                                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                                    int slot = 0;
                                                    while (slot < slotCount) {
                                                        // A control byte below 128 has its high bit clear,
                                                        // which marks a slot holding a live element.
                                                        if ((j2 & 255) < 128) {
                                                            // Each group covers eight consecutive element slots,
                                                            // so group 2, slot 3 reads elements[19].
                                                            int index = (group << 3) + slot;
                                                            Object key2 = objArr2[index];
                                                            supplier.accept(key2);
                                                        }
                                                        // Shifting by 8 brings the next slot's control byte
                                                        // into the low byte for the test above.
                                                        j2 >>= 8;
                                                        slot++;
                                                    }
                                                    // A short count means the last group was just
                                                    // scanned, so the group loop ends here.
                                                    if (slotCount != 8) {
                                                        break;
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Each task's set is emptied after all its elements go to
                                        // the handler, so a later pass does not deliver them
                                        // again.
                                        pending.clear();
                                        i2++;
                                    }
                                } finally {
                                    // Reset in finally so an exception from a handler does not
                                    // leave running stuck at true and block every later drain.
                                    runner.running = false;
                                }
                            }
                        }
                        // Checked outside the lock, so work queued while this thread was draining
                        // triggers another pass.
                        if (!runner.hasPendingWork()) {
                            return VoidResult.INSTANCE;
                        }
                    }
            }
        } catch (Throwable thrown) {
            // The caught Throwable is rethrown unchanged; sneakyThrow never returns, and the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions from the cases above pass through undeclared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original exception is thrown
        // as is; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
