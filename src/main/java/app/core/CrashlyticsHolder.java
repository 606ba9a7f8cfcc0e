/*
 * Holds two untyped slots, primary and secondary, whose contents depend entirely on the
 * constructor used. Each method casts the slots to the types it expects, so it only works on an
 * instance built for that purpose; other pairings throw ClassCastException. The main groups are:
 * seek-bar drawable rounding (AbsSeekBar constructor), per-holder flag records kept in a FrameTick
 * map (constructor 18), retry and back-off after a failed trigger registration, locale-driven
 * character mappings (constructor 16), and deleting stored reports when consent is withdrawn.
 * Shared state lives only in the two slots and in the objects they reference.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.compose.animation.core.AnimationSpec;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CrashlyticsHolder implements Dispatcher5, ProgressCallback, EngineSource, ValueProvider, TransliteratorApi {
    /**
     * Order matters: loadIndeterminateDrawables reads index 0 as the indeterminate drawable and
     * index 1 as the progress drawable from the styled array built on this array.
     */
    public static final int[] progressAttrs = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};
    public Object primary;
    public Object secondary;

    public CrashlyticsHolder() {
    }

    /**
     * Renders the drawable resource into a bitmap that dispatch later draws, and keeps a ColorPair
     * built from the second int in secondary.
     */
    public CrashlyticsHolder(Context context, int i, int i2) {
        this.primary = BitmapUtils2.toBitmap(context.getDrawable(i), 0, 3);
        this.secondary = new ColorPair(i2, 0, -1);
    }

    /**
     * The first argument goes into secondary and the second into primary, the reverse of the
     * three-argument form.
     */
    public CrashlyticsHolder(Object obj, Object obj2) {
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Assigns in argument order; the boolean plays no part in the assignment.
     */
    public CrashlyticsHolder(Object obj, Object obj2, boolean z) {
        this.primary = obj;
        this.secondary = obj2;
    }

    public CrashlyticsHolder(boolean z) {
        // primary starts at 1 or 0 depending on the flag; the launcher task receives this instance
        // so it can reach both slots later.
        this.primary = Defaults.of(z ? 1.0f : 0.0f);
        this.secondary = CoroutineLauncher.obtain(new TaskDispatcher4(3, this));
    }

    /**
     * Detects the hosting framework: primary gets a literal framework name and secondary its
     * version string, or both stay null. A resource id of 0 means the string resource is absent.
     */
    public CrashlyticsHolder(BufferHolder2 holder) {
        Context context = (Context) holder.secondary;
        int resourceId = SplineUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
        if (resourceId != 0) {
            this.primary = "Unity";
            this.secondary = context.getResources().getString(resourceId);
            Log.isLoggable("FirebaseCrashlytics", 2);
            return;
        }
        // The asset is only opened to test that it exists. An IOException means it is missing and
        // both slots become null; success records the other framework name with no version.
        if (context.getAssets() != null) {
            try {
                InputStream open = context.getAssets().open("flutter_assets/NOTICES.Z");
                if (open != null) {
                    open.close();
                }
            } catch (IOException unused) {
                this.primary = null;
                this.secondary = null;
                return;
            }
            this.primary = "Flutter";
            this.secondary = null;
            Log.isLoggable("FirebaseCrashlytics", 2);
            return;
        }
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Accepts only two binder descriptors. The platform Messenger goes into primary and the compat
     * wrapper into secondary, so exactly one slot is non-null. Any other descriptor, including
     * null, ends in RemoteException.
     */
    public CrashlyticsHolder(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
            throw new RemoteException();
        }
    }

    public CrashlyticsHolder(AbsSeekBar absSeekBar) {
        this.primary = absSeekBar;
    }

    /**
     * Rebuilds a drawable with rounded corners. A LayerDrawable is copied layer by layer,
     * recursing into each child. Only layers whose id is progress or secondaryProgress are
     * clipped, so the background layer stays whole. BitmapDrawables become shader-filled round
     * rects, and any other drawable is returned unchanged.
     */
    public Drawable toRoundedDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                drawableArr[i] = toRoundedDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            // A new LayerDrawable keeps none of the source's per-layer settings, so id, gravity,
            // size and every inset are copied index by index. Without this, layer lookup by id and
            // the layout of the bar would change.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        }
        if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Remember the first bitmap seen
        if (((Bitmap) this.secondary) == null) {
            this.secondary = bitmap;
        }
        // Eight values give x and y radii for the four corners, so each corner is rounded by 5
        // pixels in both directions.
        float[] fArr = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
        // REPEAT tiles the bitmap horizontally to fill any bar width, while CLAMP stretches the
        // edge pixels vertically. The color filter is copied so tinting survives the rebuild.
        shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
        shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
        // Gravity 3 (LEFT) with orientation 1 (HORIZONTAL) makes the clip reveal from the left
        // edge in proportion to the drawable's level.
        return z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
    }

    @Override
    public void dispatch(ColorPair colorPair, IconCanvas iconCanvas) {
        // Requires primary to hold the bitmap set by the Context constructor.
        iconCanvas.draw((Bitmap) this.primary, null, false);
    }

    @Override
    public Engine getEngine() {
        return (EngineImpl) this.secondary;
    }

    @Override
    public CachedResult getDrawableWrapper() {
        return (CachedResultImpl) this.primary;
    }

    /**
     * Requires primary to be a FlagSet; the answer comes from its contains check.
     */
    public boolean isFlagEnabled(int i) {
        // i is a bit index into the flag set (media3's FlagSet).
        return ((androidx.media3.common.FlagSet) this.primary).contains(i);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Reads both attributes in one styled array and replaces the seek bar's drawables with rounded
     * copies. Null attributes leave the current drawables in place. The typed array is recycled at
     * the end, after both reads.
     */
    public void loadIndeterminateDrawables(AttributeSet attributeSet, int i) {
        AbsSeekBar absSeekBar = (AbsSeekBar) this.primary;
        TintTypedArray obtainStyled = TintTypedArray.obtainStyledAttributes(absSeekBar.getContext(), attributeSet, progressAttrs, i, 0);
        Drawable drawable = obtainStyled.getDrawable(0);
        if (drawable != null) {
            // An AnimationDrawable is rebuilt frame by frame because its frames cannot be swapped
            // in place. Each frame is rounded and clipped, keeping its own duration and the
            // one-shot flag.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable2 = (AnimationDrawable) drawable;
                int numberOfFrames = animationDrawable2.getNumberOfFrames();
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.setOneShot(animationDrawable2.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable roundedDrawable = toRoundedDrawable(animationDrawable2.getFrame(i2), true);
                    // Level 10000 is the maximum for a ClipDrawable, so each frame and the whole
                    // animation are drawn uncut instead of clipped to level 0.
                    roundedDrawable.setLevel(10000);
                    animationDrawable.addFrame(roundedDrawable, animationDrawable2.getDuration(i2));
                }
                animationDrawable.setLevel(10000);
                drawable = animationDrawable;
            }
            absSeekBar.setIndeterminateDrawable(drawable);
        }
        Drawable drawable2 = obtainStyled.getDrawable(1);
        if (drawable2 != null) {
            // Passes false at the top level so only the progress layers inside a LayerDrawable get
            // clipped, not the whole drawable.
            absSeekBar.setProgressDrawable(toRoundedDrawable(drawable2, false));
        }
        obtainStyled.recycle();
    }

    /**
     * Sorts a failed registration into one of three outcomes and acts on it. Outcome 1 requeues
     * the report immediately and resets the delay. Outcome 2 requeues and schedules a retry with a
     * doubling delay. Outcome 3 logs, persists timestamps, resets the delay and clears sender
     * state. primary must be the ReportData and secondary the EventSender.
     */
    public void onFailure(Throwable th) {
        ReportData reportData = (ReportData) this.primary;
        EventSender eventSender = (EventSender) this.secondary;
        eventSender.checkState();
        eventSender.active = false;
        AppMeasurementContext appMeasurementContext = (AppMeasurementContext) eventSender.context;
        LimitChecker limits = appMeasurementContext.limits;
        ServiceSettings serviceSettings = appMeasurementContext.serviceSettings;
        // 1: retriable error, 2: retry with back-off, 3: drop the URI
        int outcome = 2;
        // When the limit check fails, or the message is null, the outcome stays 2. A
        // SecurityException whose message ends with the config permission name also falls through
        // to 2.
        if (limits.check(null, ThresholdKey.KEY_LIMIT)) {
            String message = th.getMessage();
            eventSender.backgroundRestricted = false;
            if (message != null) {
                if ((th instanceof IllegalStateException) || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    // backgroundRestricted is reset above and set again only for this message, so
                    // it reflects just the latest failure.
                    if (message.contains("Background")) {
                        eventSender.backgroundRestricted = true;
                    }
                    outcome = 1;
                } else if ((th instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                    outcome = 3;
                }
            }
        }
        // Shifts the outcome to 0, 1 or 2 so the branches below test against zero and one.
        int m2 = outcome - 1;
        if (m2 != 0) {
            if (m2 != 1) {
                AppMeasurementContext.checkInitialized(serviceSettings);
                serviceSettings.logger.error("registerTriggerAsync failed. Dropping URI. App ID, Throwable", ServiceSettings.encode(appMeasurementContext.getAppInfo().getAppId()), th);
                persistUriTimestamps();
                eventSender.retryDelaySeconds = 1;
                eventSender.clearState();
                return;
            }
            eventSender.getPending().add(reportData);
            // Once the delay exceeds the configured maximum, it is reset to 1 and no retry is
            // scheduled; the report stays pending for a later attempt.
            if (eventSender.retryDelaySeconds > ((Integer) ThresholdKey.MAX_RETRY_DELAY.getValue(null)).intValue()) {
                eventSender.retryDelaySeconds = 1;
                AppMeasurementContext.checkInitialized(serviceSettings);
                serviceSettings.warningLogger.error("registerTriggerAsync failed. May try later. App ID, throwable", ServiceSettings.encode(appMeasurementContext.getAppInfo().getAppId()), ServiceSettings.encode(th.toString()));
                return;
            }
            AppMeasurementContext.checkInitialized(serviceSettings);
            serviceSettings.warningLogger.info("registerTriggerAsync failed. App ID, delay in seconds, throwable", ServiceSettings.encode(appMeasurementContext.getAppInfo().getAppId()), ServiceSettings.encode(String.valueOf(eventSender.retryDelaySeconds)), ServiceSettings.encode(th.toString()));
            // Worked example with a large maximum: successive failures schedule retries after
            // 1000, 2000, 4000 and 8000 ms, because the delay doubles after each schedule. The
            // retry task is created once and then reused.
            int i2 = eventSender.retryDelaySeconds;
            if (eventSender.retryTask == null) {
                eventSender.retryTask = new TriggerRetryTask(eventSender, appMeasurementContext, 1);
            }
            eventSender.retryTask.schedule(i2 * 1000L);
            int i3 = eventSender.retryDelaySeconds;
            eventSender.retryDelaySeconds = i3 + i3;
            return;
        }
        AppMeasurementContext.checkInitialized(serviceSettings);
        serviceSettings.warningLogger.error("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", ServiceSettings.encode(appMeasurementContext.getAppInfo().getAppId()), ServiceSettings.encode(th.toString()));
        eventSender.retryDelaySeconds = 1;
        eventSender.getPending().add(reportData);
    }

    @Override
    public Object resolve(ActionFunction function, Continuation2 continuation) {
        return (ColorPair) this.secondary;
    }

    @Override
    public String invokeStringMethod(String str) {
        try {
            // Calls the stored Method reflectively on primary with one string argument. Any
            // exception, including a non-string result failing the cast, is reported and turns
            // into null.
            return (String) ((Method) this.secondary).invoke(this.primary, str);
        } catch (Exception e2) {
            ErrorReporter3.secondary(e2);
            return null;
        }
    }

    /**
     * Takes one phase callback out of the holder's record. Flag 4 returns secondary and 8 returns
     * tertiary, and that flag bit is cleared. Null is returned when there is no record or the flag
     * is not set. Any other flag value ends in illegalArgument and null.
     */
    public DispatchMode obtain(BaseViewHolder holder, int i) {
        FrameTick records = (FrameTick) this.primary;
        int index = records.indexOf(holder);
        if (index >= 0) {
            ViewRecord callbackInfo = (ViewRecord) records.valueAt(index);
            if (callbackInfo != null) {
                int flags = callbackInfo.primary;
                if ((flags & i) != 0) {
                    int remaining = callbackInfo.primary = flags & ~i;
                    DispatchMode pre;
                    if (i == 4) {
                        pre = callbackInfo.secondary;
                    } else {
                        if (i != 8) {
                            Failures.illegalArgument("Must provide flag PRE or POST");
                            return null;
                        }
                        pre = callbackInfo.tertiary;
                    }
                    // Mask 12 covers flags 4 and 8. Example: flags 12, obtain with 4 leaves 8, and
                    // the record stays. A later obtain with 8 leaves 0, so the record is removed,
                    // cleared and returned to the pool.
                    if ((remaining & 12) == 0) {
                        records.removeAt(index);
                        callbackInfo.primary = 0;
                        callbackInfo.secondary = null;
                        callbackInfo.tertiary = null;
                        ViewRecord.atomicSelectionResult.release(callbackInfo);
                    }
                    return pre;
                }
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Both slots must be ValueProviders; each is queried on every call, so each call builds a
        // new pair.
        PrimaryPart first = (PrimaryPart) ((ValueProvider) this.primary).get();
        SecondaryPart second = (SecondaryPart) ((ValueProvider) this.secondary).get();
        return new PartPair(first, second);
    }

    /**
     * Adds this report's key and timestamp to the client's pending SparseArray, then sends the
     * whole array as two parallel arrays. Index i in uriSources pairs with index i in
     * uriTimestamps. Because SparseArray keeps keys sorted, both arrays are ordered by key. An
     * existing key is overwritten, not duplicated.
     */
    public void persistUriTimestamps() {
        AppMeasurementContext appMeasurementContext = (AppMeasurementContext) ((EventSender) this.secondary).context;
        ClientComponent clientComponent = appMeasurementContext.clientComponent;
        AppMeasurementContext.waitUntilReady(clientComponent);
        SparseArray pending = clientComponent.getPending();
        ReportData reportData = (ReportData) this.primary;
        pending.put(reportData.key, reportData.value);
        ClientComponent clientComponent2 = appMeasurementContext.clientComponent;
        AppMeasurementContext.waitUntilReady(clientComponent2);
        int[] array = new int[pending.size()];
        long[] jArr = new long[pending.size()];
        for (int i = 0; i < pending.size(); i++) {
            array[i] = pending.keyAt(i);
            jArr[i] = ((Long) pending.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", array);
        bundle.putLongArray("uriTimestamps", jArr);
        clientComponent2.messenger.send(bundle);
    }

    /**
     * Creates a pooled record on first use, then stores the mode and sets flag 8 so obtain with 8
     * can return it.
     */
    public void setPostCallback(BaseViewHolder holder, DispatchMode mode) {
        FrameTick records = (FrameTick) this.primary;
        ViewRecord callbackInfo = (ViewRecord) records.get(holder);
        if (callbackInfo == null) {
            callbackInfo = ViewRecord.obtain();
            records.put(holder, callbackInfo);
        }
        callbackInfo.tertiary = mode;
        callbackInfo.primary |= 8;
    }

    /**
     * The raw insets are kept separately, while the applied bounds are widened by the padding.
     * Example: 10, 20, 30, 40 with padding 2, 3, 4, 5 applies 12, 23, 34, 45.
     */
    public void setPaddedBounds(int i, int i2, int i3, int i4) {
        PropertyHolder holder = (PropertyHolder) this.secondary;
        holder.insets.set(i, i2, i3, i4);
        Rect rect = holder.padding;
        PropertyHolder.applyBounds(holder, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    public void reset() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Scans from the end and marks only the last matching slot with the deletion marker, setting
     * modified only if the slot was not already marked. It then removes the holder's record and
     * returns the cleared record to the pool. A holder with no record only affects the array.
     */
    public void unregisterTarget(BaseViewHolder holder) {
        ObjectArray array = (ObjectArray) this.secondary;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (holder == array.elementAt(i)) {
                Object[] items = array.items;
                Object obj = items[i];
                Object deleted = Markers.positiveButtonPressed;
                if (obj != deleted) {
                    items[i] = deleted;
                    array.modified = true;
                }
                break;
            }
        }
        ViewRecord callbackInfo = (ViewRecord) ((FrameTick) this.primary).remove(holder);
        if (callbackInfo != null) {
            callbackInfo.primary = 0;
            callbackInfo.secondary = null;
            callbackInfo.tertiary = null;
            ViewRecord.atomicSelectionResult.release(callbackInfo);
        }
    }

    /**
     * Only items in state 1 are wrapped. secondary ends up holding the wrapper for the last such
     * item, or null if wrapping that item threw.
     */
    public void wrapPendingItems(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            if (((PendingItem) list.get(i)).state == 1) {
                PendingItem item = (PendingItem) list.get(i);
                PendingWrapper wrapper = null;
                try {
                    wrapper = new PendingWrapper(item);
                } catch (WrapperException ignored) {
                    // an item that cannot be wrapped leaves null behind
                }
                this.secondary = wrapper;
            }
        }
    }

    /**
     * Chooses which feature the instance serves. 14 sets up two maps, 16 sets up the locale
     * mapping and fills it at once, and 18 sets up the record map and target array used by obtain
     * and unregisterTarget. Any other value only allocates a 500-byte direct buffer in primary and
     * leaves secondary null.
     */
    public CrashlyticsHolder(int i) {
        switch (i) {
            case 14:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                return;
            case 16:
                this.primary = EmptyList.primary;
                this.secondary = new LinkedHashMap();
                initLocaleMappings();
                return;
            case 18:
                this.primary = new FrameTick(0);
                this.secondary = new ObjectArray(null);
                return;
            default:
                this.primary = ByteBuffer.allocateDirect(500);
                return;
        }
    }

    /**
     * Replaces primary with the current default locale list and rebuilds the secondary map from
     * scratch, so it can be called again after the locale changes. It needs secondary to already
     * be a LinkedHashMap, as constructor 16 ensures.
     */
    public void initLocaleMappings() {
        LocaleSupport.Companion.getClass();
        this.primary = ContextHolder.create(LocaleList.getDefault());
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.secondary;
        linkedHashMap.clear();
        List<Locale> list = (List) this.primary;
        if (!list.isEmpty()) {
            // Walks from the lowest-priority locale to the highest. A character claimed by several
            // languages ends with the mode of the most preferred one. Example: with one language
            // first and another second that both map a character, the first is written last, so
            // its mode wins.
            for (int index = list.size() - 1; index >= 0; index--) {
                String str = list.get(index).getLanguage();
                if (str != null) {
                    // Switches on String.hashCode and then confirms with equals, because different
                    // strings can share a hash. Languages not listed add nothing.
                    switch (str.hashCode()) {
                        case 3201:
                            if (str.equals("de")) {
                                DiacriticMode withLetter = DiacriticMode.WITH_LETTER;
                                linkedHashMap.put((char) 228, withLetter);
                                linkedHashMap.put((char) 246, withLetter);
                                linkedHashMap.put((char) 252, withLetter);
                                break;
                            } else {
                                break;
                            }
                        case 3267:
                            if (str.equals("fi")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 229, distinct);
                                linkedHashMap.put((char) 228, distinct);
                                linkedHashMap.put((char) 246, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3508:
                            if (str.equals("nb")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 230, distinct);
                                linkedHashMap.put((char) 248, distinct);
                                linkedHashMap.put((char) 229, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3520:
                            if (str.equals("nn")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 230, distinct);
                                linkedHashMap.put((char) 248, distinct);
                                linkedHashMap.put((char) 229, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3521:
                            if (str.equals("no")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 230, distinct);
                                linkedHashMap.put((char) 248, distinct);
                                linkedHashMap.put((char) 229, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3246:
                            if (str.equals("es")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 241, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3197:
                            if (str.equals("da")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 230, distinct);
                                linkedHashMap.put((char) 248, distinct);
                                linkedHashMap.put((char) 229, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 3683:
                            if (str.equals("sv")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 229, distinct);
                                linkedHashMap.put((char) 228, distinct);
                                linkedHashMap.put((char) 246, distinct);
                                break;
                            } else {
                                break;
                            }
                        case 101385:
                            if (str.equals("fil")) {
                                DiacriticMode distinct = DiacriticMode.DISTINCT;
                                linkedHashMap.put((char) 241, distinct);
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }
        }
    }

    /**
     * With animations disabled (scale 0) the value jumps straight to 1. Otherwise it animates to 1
     * over 1250 or 1000 ms, chosen by the flag. A suspension marker is passed up unchanged so the
     * coroutine machinery can resume later; otherwise Unit is returned.
     */
    public Object awaitDelay(boolean z, Continuation continuation) {
        float f = AnimationSettings.durationScale;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (f == 0.0f) {
            Object delayStage = delayStage(continuation);
            if (delayStage == coroutineSingletons) {
                return delayStage;
            }
        } else {
            AnimationSpec spec = z
                    ? ErrorReporter3.tween(1250, 0, Easings.longEasing, 2)
                    : ErrorReporter3.tween(1000, 0, Easings.shortEasing, 2);
            Object coroutine = ScaleValue.animateTo((ScaleValue) this.primary, new Float(1.0f), spec, continuation);
            if (coroutine == coroutineSingletons) {
                return coroutine;
            }
        }
        return Unit.INSTANCE;
    }

    public Object delayStage(kotlin.coroutines.Continuation source) {
        // Sets the value to 1 with no animation, passing a suspension marker through the same way
        // as awaitDelay.
        Object result = ((ScaleValue) this.primary).snapTo(new Float(1.0f), source);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears bit 1 only; flags 4 and 8 and the record itself stay, so a later obtain still finds
     * them.
     */
    public void clearPendingFlag(BaseViewHolder holder) {
        ViewRecord record = (ViewRecord) ((FrameTick) this.primary).get(holder);
        if (record == null) {
            return;
        }
        record.primary &= ~1;
    }

    public void dispatchEvent(ServiceHolder service, int i) {
        DrmInit drmInit = (DrmInit) this.secondary;
        // The task is built with primary as its target and a false flag, and it runs on the
        // executor owned by secondary, not on the caller's thread.
        DispatchTask task = new DispatchTask((DispatchTarget) this.primary, service, false, i);
        ((Releaser) drmInit.executor).execute(task);
    }

    /**
     * A null value throws when unboxed. When collection is turned off, it deletes pending files
     * matching the filter and the contents of the session, event and report directories, then
     * notifies the data owner. When turned on, it completes the init event and then hands off to
     * the primary listener on the serial executor.
     */
    @Override
    public LoadListener onConsentChanged(Object obj) {
        Boolean enabled = (Boolean) obj;
        CrashController controller = (CrashController) this.secondary;
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            MarkedTask pending = controller.pending;
            DirFilter filter = CrashController.filter;
            for (File file : MarkedTask.waitUntilReady(pending.dir.listFiles(filter))) {
                file.delete();
            }
            MarkedTask storageDirs = ((Storage) controller.storage.ref).ref;
            Storage.deleteAll(MarkedTask.waitUntilReady(storageDirs.sessionDir.listFiles()));
            Storage.deleteAll(MarkedTask.waitUntilReady(storageDirs.eventDir.listFiles()));
            Storage.deleteAll(MarkedTask.waitUntilReady(storageDirs.reportDir.listFiles()));
            controller.dataOwner.send(null);
            return CardLayoutFactory.create(null);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        boolean booleanValue = enabled;
        DataOwner dataOwner = controller.owner;
        if (booleanValue) {
            ((CompletionSource) dataOwner.initEvent).setResult(null);
            return ((LoadListener) this.primary).dispatchResult((SerialExecutor) controller.executors.executor,
                    new ChangelogClickListener(12, this));
        }
        dataOwner.getClass();
        Failures.fail("An invalid data collection token was used.");
        return null;
    }
}
