/*
 * Static helpers that wrap Android platform calls, mostly behind SDK-level flags, and fall back or
 * return neutral values on older releases or failures. Widget sizing is layered:
 * computeWidgetSizeRange builds on getCellAdjustedMinHeight, and isConfigurable consults
 * isHorizontalResizable. Service lookups go through getSystemServiceTraced, which times each
 * lookup and logs it as an analytics event. requestTranslations and applyTranslationResponses form
 * a round trip: both find session nodes by the same numeric keys and exchange text under
 * "android:text". The class keeps no fields, so calls share no state.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.WallpaperColors;
import android.app.job.JobParameters;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.location.Location;
import android.media.AudioDescriptor;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Every member is static and the class is abstract, so it is used without instances.
 */
public abstract class WidgetUtils {

    public static int[] getTransportTypes(NetworkRequest request) {
        return request.getTransportTypes();
    }

    /**
     * Returns the service even after logging; the event "perf_get_system_service" carries the
     * class name and the lookup time measured around getSystemService.
     */
    public static final Object getSystemServiceTraced(Context context, Class c) {
        // Two slots, one for each logged parameter filled below.
        IconRequest[] params = new IconRequest[2];
        long start = NanoClock.now();
        Object systemService = context.getSystemService(c);
        long duration = DurationUtils.elapsedNanos(start);
        String name = c.getName();
        params[0] = new IconRequest("service_class", name);
        Long boxedDuration = Constants.box(duration);
        params[1] = new IconRequest("duration_ns", boxedDuration);
        Bundle bundle = ListFactory.toBundle(params);
        AnalyticsEvent.Companion.getClass();

        Analytics2.logEvent(bundle, "perf_get_system_service");
        return systemService;
    }

    /**
     * The result is never below one virtual cell. On S+ with a positive cell span it is max(span ×
     * cell, minHeight), e.g. span 2, cell 100, minHeight 150 gives 200. Otherwise a widget whose
     * minHeight exceeds one cell gets max(minHeight, 2 × cell): minHeight 150 gives 200 and 250
     * gives 250.
     */
    public static final int getCellAdjustedMinHeight(AppWidgetProviderInfo info, Context context) {
        int cellHeight =CardLayoutFactory.getDimenPixels(context, R.dimen.widget_virtual_cell_height);
        if (FeatureFlags.isAtLeastS) {
            int cellSpan = WidgetInfoCompat.getCellSpan(info);
            if (cellSpan > 0) {
                int i = cellSpan * cellHeight;
                int minHeight = info.minHeight;
                return i < minHeight ? minHeight : i;
            }
        }
        int minHeight = info.minHeight;
        if (cellHeight < minHeight) {
            int i = cellHeight * 2;
            return minHeight < i ? i : minHeight;
        } else {
            return cellHeight;
        }
    }

    public static boolean isMock(Location location) {
        return location.isMock();
    }

    /**
     * Each color is made fully opaque by keeping its low 24 RGB bits and forcing the alpha byte to
     * 0xff, e.g. 0x80123456 becomes 0xff123456. Secondary and tertiary stay null when the
     * wallpaper lacks them.
     */
    public static final WallpaperColorPalette toColorPalette(WallpaperColors colors) {
        int colorHints;
        int i = colors.getPrimaryColor().toArgb() & 0xffffff | 0xff000000;
        Color secondaryColor = colors.getSecondaryColor();
        Integer tertiary = null;
        Integer secondary = secondaryColor != null ? Integer.valueOf(secondaryColor.toArgb() & 0xffffff | 0xff000000) : null;
        Color tertiaryColor = colors.getTertiaryColor();
        if (tertiaryColor != null) {
            int argb = tertiaryColor.toArgb();
            tertiary = Integer.valueOf(0xff000000 | 0xffffff & argb);
        }
        // If reading the hints throws, the error is reported and the palette is built with hints
        // of 0.
        try {
            colorHints = colors.getColorHints();
        } catch (Exception e) {
            ErrorReporter3.report(e, "getColorHints not available");
            colorHints = 0;
        }
        return new WallpaperColorPalette(i, secondary, tertiary, colorHints);
    }

    /**
     * Builds the font variation settings string from the axes, adding a weight when the system
     * font weight adjustment is non-zero.
     */
    public static final String buildVariationSettings(FontVariations variations, Context context) {
        List axes = variations.axes;
        ContextSettings settings = AnimationProperty.forContext(context);
        int weightAdjustment;
        // Integer.MAX_VALUE is treated as "no adjustment", as is any release before S; both lead
        // to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Assertions.getFontWeightAdjustment(context.getResources()
                .getConfiguration()) != Integer.MAX_VALUE) {
            weightAdjustment = Assertions.getFontWeightAdjustment(context.getResources().getConfiguration());
        } else {
            weightAdjustment = 0;
        }
        if (weightAdjustment == 0) {
            // With no adjustment, the axes are simply joined through AxisFormatter.
            return CollectionUtils.joinToString(axes, null, new AxisFormatter(settings), 31);
        }
        if (axes.size() <= 0) {
            // With no axes, only a weight is emitted: 400 plus the adjustment, bounded to 1–1000,
            // e.g. an adjustment of 300 gives "'wght' 700.0".
            float weight = DurationMath.clamp(((float) weightAdjustment) + 400.0f, 1.0f, 1000.0f);
            return (!axes.isEmpty() ? "".concat(",") : "") + "'wght' " + weight;
        }
        axes.get(0).getClass();
        CallbackRunner.run();
        return null;
    }

    public static void drawNinePatch(Canvas canvas, NinePatch patch, RectF bounds, Paint paint) {
        canvas.drawPatch(patch, bounds, paint);
    }

    /**
     * The pull-distance call is tried first; if it throws anything, including a linkage error on
     * releases without it, onPull is used instead and 0 is reported as the consumed distance.
     */
    public static float onPullDistanceCompat(EdgeEffect effect, float deltaDistance, float offset) {
        try {
            return effect.onPullDistance(deltaDistance, offset);
        } catch (Throwable th) {
            effect.onPull(deltaDistance, offset);
            return 0.0f;
        }
    }

    // Known stop reasons are passed through, anything else maps to -512.
    public static int sanitizeStopReason(JobParameters parameters) {
        int stopReason = parameters.getStopReason();
        // This default is kept for every value outside 0–15, e.g. a stop reason of 16 or -1 yields
        // -512.
        int result = -512;
        switch (stopReason) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                result = stopReason;
        }
        return result;
    }

    /**
     * Any Throwable from getDistance, including a missing method, is read as no stretch.
     */
    public static float getDistanceCompat(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable th) {
            return 0.0f;
        }
    }

    public static void drawNinePatchRect(Canvas canvas, NinePatch patch, Rect rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    /**
     * Builds one ViewTranslationRequest per node that has text and passes each to the consumer.
     * Ids that have no node, no tree node or no TEXT list are skipped without a request.
     */
    public static void requestTranslations(SessionData session, long[] ids, Consumer consumer) {
        int length = ids.length;
        for (int i = 0; i < length; i++) {
            long id = ids[i];
            ValuePair2 pair = (ValuePair2) session.getNodes().get((int) id);
            if (pair != null) {
                TreeNode2 node = pair.key;
                if (node != null) {
                    AutofillId autofillId = session.view.getAutofillId();
                    long viewId = node.viewId;
                    // The request is keyed by the host view's autofill id plus the node's own
                    // virtual view id, so responses can be matched back to the node.
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, viewId);
                    NodeExtras extras = node.extras;
                    ExtraKey key = TranslationKeys.TEXT;
                    Object o = extras.map.get(key);
                    if (o == null) {
                        o = null;
                    }
                    List list = (List) o;
                    if (list != null) {
                        // Several text entries on one node are sent as a single newline-joined
                        // string.
                        String str = CollectionUtils.joinToString(list, "\n", null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new TextSequence(str)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * The two-argument constructor is tried with a null attribute set; if it throws, the
     * single-argument constructor is used.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable th) {
            return new EdgeEffect(context);
        }
    }

    /**
     * The callback is registered and then unregistered in the same call. A RuntimeException from
     * the lookup, the cast or either call is reported to the listener as error code 5, not
     * rethrown.
     */
    public static void monitorTelephonyState(Context context, TelephonyListener listener) {
        try {
            TelephonyManager systemService = (TelephonyManager) context.getSystemService("phone");
            TelephonyListenerCallback callback = new TelephonyListenerCallback(listener);
            Executor executor = (Executor) listener.executor;
            systemService.registerTelephonyCallback(executor, callback);
            systemService.unregisterTelephonyCallback(callback);
        } catch (RuntimeException unused) {
            listener.onError(5);
        }
    }

    /**
     * Feeds translated text back into the session: each response's "android:text" value goes to
     * the HANDLER action of the node with the same key. Responses, values, texts, nodes or
     * handlers that are missing cause that entry to be skipped.
     */
    public static void applyTranslationResponses(SessionData session, LongSparseArray array) {
        int size = array.size();
        for (int i = 0; i < size; i++) {
            long keyAt = array.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) array.get(keyAt);
            if (response != null) {
                TranslationResponseValue value = response.getValue("android:text");
                if (value != null) {
                    CharSequence text = value.getText();
                    if (text != null) {
                        ValuePair2 pair = (ValuePair2) session.getNodes().get((int) keyAt);
                        if (pair != null) {
                            TreeNode2 node = pair.key;
                            if (node != null) {
                                NodeExtras extras = node.extras;
                                ExtraKey key = ActionKeys.HANDLER;
                                Object o = extras.map.get(key);
                                if (o == null) {
                                    o = null;
                                }
                                HandlerHolder holder = (HandlerHolder) o;
                                if (holder != null) {
                                    ActionHandler handler = (ActionHandler) holder.handler;
                                    if (handler != null) {
                                        String str = text.toString();
                                        // The handler's Boolean result is read but not acted on.
                                        Boolean result = (Boolean) handler.invoke(new TextSequence(str));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both paths use the traced lookup, so every call logs a timing event. On S+ the default
     * vibrator comes from VibratorManager, and null is returned if the manager is unavailable.
     */
    public static final Vibrator getVibrator(Context context) {
        if (FeatureFlags.isAtLeastS) {
            VibratorManager manager = (VibratorManager) getSystemServiceTraced(context, VibratorManager.class);
            if (manager != null) {
                return manager.getDefaultVibrator();
            }
            return null;
        } else {
            return (Vibrator) getSystemServiceTraced(context, Vibrator.class);
        }
    }

    /**
     * Returns null when no change is needed: before S, when the adjustment is the
     * Integer.MAX_VALUE sentinel or 0, or when the typeface is null. Otherwise the weight is
     * bounded to 1–1000 and italic style is kept, e.g. weight 400 plus 300 gives 700, and 400 plus
     * 800 is limited to 1000.
     */
    public static Typeface createWeightedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int weightAdjustment = Assertions.getFontWeightAdjustment(configuration);
            if (weightAdjustment != Integer.MAX_VALUE && weightAdjustment != 0 && typeface != null) {
                int weight = SplineUtils.clampWeight(typeface.getWeight() + Assertions.getFontWeightAdjustment(configuration), 1, 1000);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }

    public static void disableAuthentication(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * A configure activity is required. On S+ it is still not offered when the widget is
     * horizontally resizable and resize flag 0x04 is set. Because isHorizontalResizable needs T,
     * on S alone any widget with a configure activity qualifies.
     */
    public static final boolean isConfigurable(AppWidgetProviderInfo info) {
        boolean result = false;
        if (info.configure != null && (!FeatureFlags.isAtLeastS || !isHorizontalResizable(info) || (WidgetInfoCompat.getResizeFlags(info) & 0x04) != 0x04)) {
            result = true;
        }
        return result;
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    public static int[] getCapabilities(NetworkRequest request) {
        return request.getCapabilities();
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIndex, float[] positions, int positionIndex, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIndex, positions, positionIndex, glyphCount, font, paint);
    }

    /**
     * Collects the channel counts of entries with descriptor standard 1 and format 1 into a set
     * ordered by the reversed comparator; entries the comparator ranks equal are kept once.
     */
    public static DrmSchemeList parseShortAudioDescriptors(List list) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && list != null) {
            TreeSet set = new TreeSet(Comparator.comparing(new ChannelCountExtractor(1)).reversed());
            for (Object obj : list) {
                AudioDescriptor audioDescriptor = WidgetInfoCompat.getAudioDescriptor(obj);
                if (audioDescriptor.getStandard() == 1) {
                    // A short audio descriptor is 3 bytes: format in bits 3-6, channel count - 1 in bits 0-2.
                    byte[] sad = audioDescriptor.getDescriptor();
                    if (sad.length != 3) {
                        BundleFactory.logWarning("Invalid SAD length: " + sad.length);
                    } else {
                        byte b = sad[0];
                        // Example: a first byte of 0x09 gives format (0x09 >> 3) & 15 = 1 and
                        // channels (0x09 & 7) + 1 = 2.
                        int numChannels = (b & 7) + 1;
                        byte sad_format = (byte) ((b >> 3) & 15);
                        if (sad_format == 1) {
                            set.add(ArraySearch.ofChannelCount(numChannels));
                        }
                    }
                }
            }
            return DrmSchemeList.fromSet(set);
        }
        ConfigKey configKey = DrmSchemeList.DEFAULT;
        // Before S, or for a null list, the empty scheme list is returned.
        return EmptySchemeList.INSTANCE;
    }

    /**
     * Minimum width is info.minResizeWidth raised to the resource minimum. The lower height bound
     * comes from info.minResizeHeight and the resource min and max heights, where the max depends
     * on popup versus home.
     */
    public static final SizeRange computeWidgetSizeRange(AppWidgetProviderInfo info, Context context, boolean isPopup) {
        Resources resources = context.getResources();
        int cellAdjustedMinHeight = getCellAdjustedMinHeight(info, context);
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.widget_min_resize_width);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.widget_min_resize_height);
        int dimensionPixels = CardLayoutFactory.getDimenPixels(context, isPopup ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
        int clamp = DurationMath.clamp(info.minResizeHeight, dimensionPixelSize2, dimensionPixels);
        int maxResizeHeight;
        // On S+ with a declared maxResizeHeight, that value is raised to at least the
        // cell-adjusted minimum and the lower bound, then used only if it does not exceed the
        // resource max. Example: resource max 800, declared 300, cell minimum 200, lower bound 250
        // gives 300; declared 100 gives 250; declared 900 keeps 800.
        if (FeatureFlags.isAtLeastS && (maxResizeHeight = info.maxResizeHeight) != 0) {
            if (maxResizeHeight < cellAdjustedMinHeight) {
                maxResizeHeight = cellAdjustedMinHeight;
            }
            if (maxResizeHeight < clamp) {
                maxResizeHeight = clamp;
            }
            if (maxResizeHeight <= dimensionPixels) {
                dimensionPixels = maxResizeHeight;
            }
        } else if (dimensionPixels < clamp) {
            dimensionPixels = clamp;
        }
        int i = info.minResizeWidth;
        if (i < dimensionPixelSize) {
            i = dimensionPixelSize;
        }
        return new SizeRange(cellAdjustedMinHeight, i, new CodeRangeSpec(clamp, dimensionPixels, 1));
    }

    public static final DisplayInfo getDisplayInfo(DisplayHost host) {
        Display display;
        RoundedCorner roundedCorner;
        RoundedCorner roundedCorner2;
        RoundedCorner roundedCorner3;
        RoundedCorner roundedCorner4;
        // Before R the host's window manager default display is used.
        if (FeatureFlags.isAtLeastR) {
            display = host.getDisplay();
        } else {
            display = host.getWindowManager().getDefaultDisplay();
        }
        Point point = new Point();
        // Real size is the full display size, not the app window area.
        display.getRealSize(point);
        int i = point.x;
        int i2 = point.y;
        // Radii are read in the order top-left (0), top-right (1), bottom-left (3), bottom-right
        // (2); a corner the display does not report counts as 0. Before S no corner data is given.
        RoundedCorners roundedCorners = !FeatureFlags.isAtLeastS ? null : new RoundedCorners((roundedCorner = display.getRoundedCorner(0)) != null ? roundedCorner.getRadius() : 0.0f, (roundedCorner2 = display.getRoundedCorner(1)) != null ? roundedCorner2.getRadius() : 0.0f, (roundedCorner3 = display.getRoundedCorner(3)) != null ? roundedCorner3.getRadius() : 0.0f, (roundedCorner4 = display.getRoundedCorner(2)) != null ? roundedCorner4.getRadius() : 0.0f);
        return new DisplayInfo(i, i2, roundedCorners);
    }

    public static final boolean isHorizontalResizable(AppWidgetProviderInfo info) {
        // Needs T or later and bit 0x01 of the resize flags.
        return FeatureFlags.isAtLeastT && (WidgetInfoCompat.getResizeFlags(info) & 0x01) == 0x01;
    }

    public static void setLogSessionId(PreviewAdapter adapter, SessionHolder holder) {
        LogSessionId logSessionId = holder.getSessionId();
        // An id equal to the no-session id leaves the format untouched.
        if (!logSessionId.equals(CallbackRunner.getNoSessionId())) {
            ((MediaFormat) adapter.format).setString("log-session-id", logSessionId.getStringId());
        }
    }

    /**
     * Kinds are checked in order: activity, broadcast, foreground service, then service. Before S
     * the kind stays "unknown". The creator package and the kind are passed to HashUtil.concat
     * between the literal pieces "Pi(pn=", ", t=" and ")".
     */
    public static final String describePendingIntent(PendingIntent intent) {
        String str = "unknown";
        if (FeatureFlags.isAtLeastS) {
            if (intent.isActivity()) {
                str = "activity";
            } else if (intent.isBroadcast()) {
                str = "broadcast";
            } else if (intent.isForegroundService()) {
                str = "foreground_service";
            } else if (intent.isService()) {
                str = "service";
            }
        }
        return HashUtil.concat("Pi(pn=", intent.getCreatorPackage(), ", t=", str, ")");
    }
}
