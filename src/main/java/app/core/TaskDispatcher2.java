/*
 * Runs one of a fixed set of small tasks chosen by an integer id, each working on the single
 * payload given at construction. run switches on taskId, casts payload to the type that branch
 * expects and returns that branch's result. Branches that act only for their side effects return
 * the shared NoResult instance. Ids outside 0 to 28, negatives included, fall to the default
 * branch, which builds a memory cache. Any throwable from a branch, checked ones included, leaves
 * run unwrapped through sneakyThrow; the largest branch, id 14, decodes an image in two passes
 * over one peekable stream.
 */
package app.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * Both fields are fixed at construction, and a payload whose type doesn't match the id ends in a
 * ClassCastException when run executes.
 */
public final class TaskDispatcher2 implements ResultSupplier {
    /**
     * Selects the branch of run: 0 to 28 pick a listed case, and any other value picks the
     * default.
     */
    public final int taskId;
    /**
     * The single input of the chosen task, cast by each branch to its own type; only branch 12
     * checks it for null.
     */
    public final Object payload;

    /**
     * Builds a dispatcher with id 18 for data; the config argument is not read.
     */
    public TaskDispatcher2(LimitConfig config, Object data) {
        this(18, data);
    }

    public TaskDispatcher2(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public Object run() {
        // Wrapping the whole switch lets branches throw checked exceptions, such as the stored
        // read errors the image decode rethrows, without declaring them.
        try {
            int taskId = this.taskId;
            NoResult unit = NoResult.INSTANCE;
            switch (taskId) {
                case 0:
                    ((JobHolder) payload).job.execute();
                    return Boolean.TRUE;
                case 1:
                    // When the traced service lookup gives nothing, the branch goes to
                    // Failures.fail with a message instead of returning an AlarmManager.
                    Object systemService = WidgetUtils.getSystemServiceTraced(((NextAlarmMonitor) payload).context, AlarmManager.class);
                    if (systemService != null) {
                        return (AlarmManager) systemService;
                    }
                    Failures.fail("Required value was null.");
                    return null;
                case 2:
                    Paint.Style style = (Paint.Style) payload;
                    // A new Paint on every call, antialiased and with round stroke caps, in the
                    // style passed as payload.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                case 3:
                    TaskCleaner.cleanup((TaskHandle) payload);
                    return unit;
                case 4:
                    VersionUpdatesTipPresenter versionUpdatesTipPresenter = (VersionUpdatesTipPresenter) payload;
                    // The flag is written before the two subscription updates, so it is already
                    // set if either update throws.
                    versionUpdatesTipPresenter.dismissedPref.setFlag(Boolean.TRUE);
                    EventBus eventBus = versionUpdatesTipPresenter.eventBus;
                    eventBus.updateSubscription(MessageKey.ANDROID_VERSION_UPDATES_STOPPED, versionUpdatesTipPresenter);
                    eventBus.updateSubscription(MessageKey.ANDROID_VERSION_UNSUPPORTED, versionUpdatesTipPresenter);
                    return unit;
                case 5:
                    return (IconDrawableCreator) ((SettingsState) payload).state;
                case 6:
                    return (Drawable) payload;
                case 7:
                    // Gives true only when a config string exists and parses to an
                    // OutlineSelection; a null string, a SerializationException or any other
                    // parsed type gives false.
                    String str = ((ActionController) ((IconRepository) payload).controller).getConfigJson();
                    boolean z = false;
                    if (str != null) {
                        Object parsePack = null;
                        try {
                            parsePack = PackParser.parsePack(str);
                        } catch (SerializationException e) {
                            // an unreadable config counts as no outline selection
                        }
                        if (parsePack instanceof OutlineSelection) {
                            z = true;
                        }
                    }
                    return Boolean.valueOf(z);
                case 8:
                    FilterItem filterItem = (FilterItem) payload;
                    // A launcher-style MAIN intent for the item's target component that starts in
                    // a new task and resets that task if it is brought forward.
                    return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(filterItem.target.component).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                case 9:
                    Object[] objArr = (Object[]) payload;
                    return new ArrayWrapper(1, objArr);
                case 10:
                    // The service is looked up by its name string and cast without a null check,
                    // so a missing service comes back as null.
                    return (InputMethodManager) ((ActivityBase) payload).getSystemService("input_method");
                case 11:
                    return (RequestData) payload;
                case 12:
                    VisibilityState visibilityState = (VisibilityState) payload;
                    // A null state returns null instead of throwing.
                    if (visibilityState != null) {
                        return (List) visibilityState.getValue();
                    }
                    return null;
                case 13:
                    BatchedNotificationsActivity batchedNotificationsActivity = (BatchedNotificationsActivity) payload;
                    // Calling finish only when the activity isn't already finishing means repeated
                    // runs finish it once.
                    if (!batchedNotificationsActivity.isFinishing()) {
                        batchedNotificationsActivity.finish();
                    }
                    return unit;
                case 14: {
                    ImageTask imageTask = (ImageTask) payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    coil3.request.Options imageRequest = imageTask.request;
                    okio.BufferedSource openSource = imageTask.host.source();
                    // Reads go through ErrorHolder, which keeps a read exception in its error
                    // field; that field is checked after each decode step, so a failed read
                    // surfaces as that exception rather than as a null or partial decode.
                    ErrorHolder errorHolder = new ErrorHolder(openSource);
                    okio.BufferedSource seekableStream = okio.Okio.buffer(errorHolder);
                    // first pass only reads the bounds and the MIME type
                    options.inJustDecodeBounds = true;
                    // peek reads ahead without consuming the buffer, so the full decode later
                    // still starts at the first byte.
                    java.io.InputStream streamAdapter = seekableStream.peek().inputStream();
                    BitmapFactory.decodeStream(streamAdapter, null, options);
                    Exception error = errorHolder.error;
                    if (error != null) {
                        throw error;
                    }
                    options.inJustDecodeBounds = false;
                    String str2 = options.outMimeType;
                    // Only JPEG, WebP, HEIC and HEIF are checked for EXIF orientation; any other
                    // or unknown MIME type takes ResultBuilder.DEFAULT.
                    ResultBuilder orientationFilter = (str2 == null || !(str2.equals("image/jpeg") || str2.equals("image/webp") || str2.equals("image/heic") || str2.equals("image/heif"))) ? ResultBuilder.DEFAULT : null;
                    if (orientationFilter == null) {
                        ExifInput exifInput = new ExifInput(seekableStream.peek().inputStream());
                        ExifReader exifReader = new ExifReader(exifInput);
                        int readTag = exifReader.readTag(1);
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones, so they set the
                        // flip flag.
                        boolean z2 = readTag == 2 || readTag == 7 || readTag == 4 || readTag == 5;
                        // Example: orientation 6 gives no flip and 90 degrees, 7 gives a flip and
                        // 90, and 1 gives neither.
                        int readTag2 = exifReader.readTag(1);
                        // EXIF orientation mapped to a rotation in degrees
                        orientationFilter = new ResultBuilder(z2, (readTag2 == 3 || readTag2 == 4) ? 180 : (readTag2 == 5 || readTag2 == 8) ? 270 : (readTag2 == 6 || readTag2 == 7) ? 90 : 0);
                    }
                    boolean z3 = orientationFilter.dismissedPref;
                    int i = orientationFilter.dateFormatter;
                    Exception error2 = errorHolder.error;
                    if (error2 != null) {
                        throw error2;
                    }
                    // Hardware bitmaps must be immutable, so the decode never asks for a mutable
                    // result.
                    options.inMutable = false;
                    coil3.Extras.Key<ColorSpace> colorSpaceOption = DecodeOptions.COLOR_SPACE;
                    // A color space is set only when the request gives one; otherwise the
                    // decoder's default stays.
                    if (EmailTextBuilder.get(imageRequest, colorSpaceOption) != null) {
                        options.inPreferredColorSpace = EmailTextBuilder.get(imageRequest, DecodeOptions.COLOR_SPACE);
                    }
                    Context context = imageRequest.getContext();
                    options.inPremultiplied = EmailTextBuilder.get(imageRequest, DecodeOptions.PREMULTIPLIED).booleanValue();
                    Bitmap.Config config = EmailTextBuilder.get(imageRequest, DecodeOptions.PREFERRED_CONFIG);
                    // A flip or rotation is later drawn through a software Canvas, which can't
                    // read hardware bitmaps, so a missing or HARDWARE config becomes ARGB_8888.
                    if (z3 || i > 0) {
                        if (config == null || config == Bitmap.Config.HARDWARE) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                    }
                    // RGB_565 uses half the memory per pixel and has no alpha, so it replaces
                    // ARGB_8888 only for JPEG and only when the request allows it.
                    if (EmailTextBuilder.get(imageRequest, DecodeOptions.ALLOW_RGB_565).booleanValue() && config == Bitmap.Config.ARGB_8888 && Equality.equals(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config config2 = options.outConfig;
                    Bitmap.Config config3 = Bitmap.Config.RGBA_F16;
                    // A source decoded as RGBA_F16 keeps its 16-bit float depth unless HARDWARE
                    // was asked for; otherwise the chosen config is used.
                    if (config2 != config3 || config == Bitmap.Config.HARDWARE) {
                        config3 = config;
                    }
                    options.inPreferredConfig = config3;
                    int i2 = options.outWidth;
                    int i3 = options.outHeight;
                    // Bounds of zero or less mean the size is unknown, so sizing is skipped: no
                    // sampling and no density scaling.
                    if (i2 <= 0 || i3 <= 0) {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    } else {
                        // source size as it appears after the rotation
                        int i4 = (i == 90 || i == 270) ? i3 : i2;
                        // For a quarter turn the height also swaps, so the target size is matched
                        // against the rotated image.
                        if (i == 90 || i == 270) {
                            i3 = i2;
                        }
                        long computeSize = FutureAwaiter.computeSize(i4, i3, imageRequest.getSize(), imageRequest.getScale(), EmailTextBuilder.get(imageRequest, SizeOptions.SIZE));
                        // target width and height are packed into the high and low 32 bits
                        int m = (int) (computeSize >> 32);
                        int i5 = (int) (computeSize & 4294967295L);
                        // Each axis gets a power-of-two sample size from the highest one bit of
                        // its source-to-target ratio; for example, a 4000-pixel side and a
                        // 1000-pixel target give 4000/1000 = 4, which stays 4.
                        int highestOneBit = Integer.highestOneBit(i4 / m);
                        int highestOneBit2 = Integer.highestOneBit(i3 / i5);
                        int ordinal = imageRequest.getScale().ordinal();
                        // Coil's Scale ordinal 0 (FILL) keeps the smaller factor, so both sides
                        // stay at least the target size, and ordinal 1 (FIT) keeps the larger; any
                        // other ordinal reports an error and returns null.
                        if (ordinal == 0) {
                            highestOneBit = Math.min(highestOneBit, highestOneBit2);
                        } else {
                            if (ordinal != 1) {
                                TaskDispatcher2Error.report();
                                return null;
                            }
                            highestOneBit = Math.max(highestOneBit, highestOneBit2);
                        }
                        // A target larger than the source gives a ratio of 0 and a highest bit of
                        // 0, which is clamped to 1, meaning no sampling.
                        if (highestOneBit < 1) {
                            highestOneBit = 1;
                        }
                        options.inSampleSize = highestOneBit;
                        // d and d2 are the scale each axis still needs after sampling; for
                        // example, 4000×3000 sampled by 4 is 1000×750, and a 500×500 target gives
                        // 0.5 and about 0.67, so FILL keeps 0.67 and FIT keeps 0.5.
                        double d = m / (i4 / (double) highestOneBit);
                        double d2 = i5 / (i3 / (double) highestOneBit);
                        int ordinal2 = imageRequest.getScale().ordinal();
                        if (ordinal2 == 0) {
                            d = Math.max(d, d2);
                        } else {
                            if (ordinal2 != 1) {
                                TaskDispatcher2Error.report();
                                return null;
                            }
                            d = Math.min(d, d2);
                        }
                        // With INEXACT precision the decode never scales up past the sampled size.
                        if (imageRequest.getPrecision() == coil3.size.Precision.INEXACT && d > 1.0d) {
                            d = 1.0d;
                        }
                        // A scale of exactly 1.0 turns density scaling off.
                        boolean z4 = d == 1.0d;
                        options.inScaled = !z4;
                        if (!z4) {
                            // The scale becomes the ratio inTargetDensity / inDensity, with one
                            // side pinned at Integer.MAX_VALUE so the other keeps the most
                            // precision; for example, d = 0.5 gives inDensity MAX_VALUE and
                            // inTargetDensity about 1.07 billion.
                            if (d > 1.0d) {
                                options.inDensity = DensityMath.toDensity(2.147483647E9d / d);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = DensityMath.toDensity(2.147483647E9d * d);
                            }
                        }
                    }
                    Bitmap decodeStream;
                    try {
                        decodeStream = BitmapFactory.decodeStream(seekableStream.inputStream(), null, options);
                    } catch (Throwable th) {
                        // On failure, closeSuppressed runs on the stream with the thrown error
                        // before that error leaves, so the decode error stays the one reported.
                        try {
                            throw th;
                        } finally {
                            StreamKt.closeSuppressed(seekableStream, th);
                        }
                    }
                    // The stream is also closed on success, and the holder is checked after
                    // closing, so a read error during the decode is thrown instead of being
                    // reported as a null bitmap.
                    seekableStream.close();
                    Exception error3 = errorHolder.error;
                    if (error3 != null) {
                        throw error3;
                    }
                    if (decodeStream != null) {
                        // Giving the bitmap the display's density keeps BitmapDrawable from
                        // rescaling it when drawn.
                        decodeStream.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (z3 || i > 0) {
                            // The matrix flips and rotates about the center, and the mapped rect
                            // shows the offset to shift back to the origin; for example, rotating
                            // 400×300 by 90 degrees about (200,150) gives (50,-50)–(350,350), so
                            // the shift is (-50,50) onto a 300×400 bitmap.
                            Matrix matrix = new Matrix();
                            float width = decodeStream.getWidth() / 2.0f;
                            float height = decodeStream.getHeight() / 2.0f;
                            if (z3) {
                                matrix.postScale(-1.0f, 1.0f, width, height);
                            }
                            if (i > 0) {
                                matrix.postRotate(i, width, height);
                            }
                            RectF rectF = new RectF(0.0f, 0.0f, decodeStream.getWidth(), decodeStream.getHeight());
                            matrix.mapRect(rectF);
                            float f = rectF.left;
                            if (f != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-f, -rectF.top);
                            }
                            // Quarter turns swap the new bitmap's sides, and a null source config
                            // falls back to ARGB_8888.
                            Bitmap createBitmap = (i == 90 || i == 270) ? Bitmap.createBitmap(decodeStream.getHeight(), decodeStream.getWidth(), decodeStream.getConfig() == null ? Bitmap.Config.ARGB_8888 : decodeStream.getConfig()) : Bitmap.createBitmap(decodeStream.getWidth(), decodeStream.getHeight(), decodeStream.getConfig() == null ? Bitmap.Config.ARGB_8888 : decodeStream.getConfig());
                            Canvas canvas = new Canvas(createBitmap);
                            Paint paint2 = PaintDefaults.DEFAULT;
                            canvas.drawBitmap(decodeStream, matrix, paint2);
                            // The decoded source is recycled once it has been drawn; only the
                            // transformed copy is returned.
                            decodeStream.recycle();
                            decodeStream = createBitmap;
                        }
                        // The flag is true when the result was sampled or density-scaled, that is,
                        // not decoded at source size.
                        return new coil3.decode.DecodeResult(coil3.Image_androidKt.asImage(new BitmapDrawable(context.getResources(), decodeStream)), options.inSampleSize > 1 || options.inScaled);
                    }
                    Failures.failWithMessage("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                }
                case 15:
                    // Gives true at 0.5 and above and false below it.
                    return Boolean.valueOf(((Number) ((ValueState) payload).getValue()).floatValue() >= 0.5f);
                case 16:
                    LogMessages2.putFlag((SharedPreferences) payload, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return NoResult.INSTANCE;
                case 17:
                    // An immutable one-element list holding the payload.
                    return Collections.singletonList((FlagEntry) payload);
                case 18:
                    throw new NullPointerException();
                case 19:
                    // ":memory:" is SQLite's name for a private in-memory database, so nothing is
                    // written to disk.
                    return ((androidx.sqlite.SQLiteDriver) payload).open(":memory:");
                case 20:
                    DailyTemperatures dailyTemperatures = ((DailyWeatherDataPoint) payload).temperature;
                    DailyTemperatures dailyTemperatures2 = ((DailyWeatherDataPoint) payload).temperature;
                    // Each of the six temperatures goes through celsiusToFahrenheit into a new
                    // DailyTemperatures that is returned; the code makes no change to the
                    // payload's own temperature object.
                    return new DailyTemperatures(AppUtils2.celsiusToFahrenheit(dailyTemperatures.minNight), AppUtils2.celsiusToFahrenheit(dailyTemperatures2.tempMinDay), AppUtils2.celsiusToFahrenheit(dailyTemperatures2.tempMaxDay), AppUtils2.celsiusToFahrenheit(dailyTemperatures2.tempMinNight), AppUtils2.celsiusToFahrenheit(dailyTemperatures2.tempMaxNight), AppUtils2.celsiusToFahrenheit(dailyTemperatures2.dayUnspecified));
                case 21:
                    Drawable drawable = ((DrawableWallpaperData) payload).drawable;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] byteArray;
                    try {
                        // PNG is lossless, so the quality argument 0 has no effect on the output.
                        StreamKt.toBitmap(drawable, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        byteArray = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            StreamKt.closeSuppressed(byteArrayOutputStream, th);
                        }
                    }
                    byteArrayOutputStream.close();
                    return byteArray;
                case 22:
                    BaseSectionController baseSectionController = (BaseSectionController) payload;
                    // Returns as soon as the load is launched; the loading itself runs later in
                    // the controller's scope.
                    CoroutineLauncher.launch$default(baseSectionController.scope, null, 0, new LoadItemsCoroutine(baseSectionController, null, 1), 3);
                    return unit;
                case 23:
                    return MessagingStyleParser.readMessagingUser((Bundle) payload);
                case 24:
                    FirstStartFragment firstStartFragment = (FirstStartFragment) payload;
                    return ((HapticFeedbackHelper) firstStartFragment.getAnimationSpec()).createEffectRunner(1, new LauncherDialogAction(1));
                case 25:
                    AppHost appHost = (AppHost) payload;
                    // When the feature flag is off, the answer is false and no sensor lookup
                    // happens.
                    if (!FeatureFlags.ENABLED) {
                        return Boolean.FALSE;
                    }
                    Object systemService2 = WidgetUtils.getSystemServiceTraced(appHost.context, SensorManager.class);
                    if (systemService2 != null) {
                        return Boolean.valueOf(((SensorManager) systemService2).getDefaultSensor(36) != null);
                    }
                    Failures.fail("Required value was null.");
                    return null;
                case 26:
                    DatabaseConfig databaseConfig = (DatabaseConfig) payload;
                    androidx.sqlite.db.SupportSQLiteOpenHelper databaseHelper;
                    // The no-backup directory is used only for a named database. A null name goes
                    // to the open helper unchanged.
                    if (databaseConfig.name != null && databaseConfig.noBackupDirectory) {
                        // A relative name is resolved under getNoBackupFilesDir, which Android's
                        // auto backup leaves out.
                        File file = new File(databaseConfig.context.getNoBackupFilesDir(), databaseConfig.name);
                        databaseHelper = openHelper(databaseConfig, file.getAbsolutePath());
                    } else {
                        databaseHelper = openHelper(databaseConfig, databaseConfig.name);
                    }
                    // WAL is configured on the helper before it is returned, so the setting is in
                    // place when the database is first opened.
                    databaseHelper.setWriteAheadLoggingEnabled(databaseConfig.walEnabled);
                    return databaseHelper;
                case 27:
                    return new SecretCommandHelper((HomeActivity) payload);
                case 28:
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) payload;
                    try {
                        // An IOException from the ping is passed to report with codes 2 and 2
                        // instead of being thrown, and the branch still returns normally.
                        thumbnailLoader.writer.ping(false, 2, 0);
                    } catch (IOException e) {
                        thumbnailLoader.report(2, 2, e);
                    }
                    return unit;
                default:
                    Context context = ((AudioRouteHolder) payload).context;
                    // share of the app's memory class given to the cache
                    double d3 = 0.2d;
                    try {
                        // Low-RAM devices get 15 percent instead of 20; if the check throws, 20
                        // percent stays.
                        if (context.getSystemService(ActivityManager.class).isLowRamDevice()) {
                            d3 = 0.15d;
                        }
                    } catch (Exception unused) {
                    }
                    if (0.0d <= d3 && d3 <= 1.0d) {
                        // 256 MB is the fallback when the memory class can't be read; for example,
                        // 0.2 × 256 × 1048576 gives about 53.7 million bytes.
                        int i6 = 256;
                        try {
                            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                            // 0x100000: the app asked for a large heap
                            i6 = (context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                        } catch (Exception unused2) {
                        }
                        // The long multiplier keeps memory class × 1048576 from overflowing int
                        // for classes of 2048 MB and up.
                        // Coil's memory cache of that size: a strong cache over a weak one (its builder
                        // makes both).
                        return new coil3.memory.MemoryCache.Builder().maxSizeBytes((long) (d3 * (i6 * 1048576L))).build();
                    }
                    Failures.fail("percent must be in the range [0.0, 1.0].");
                    return null;
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unwrapped, so callers see the exact exception the
            // branch raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at runtime, and the declared RuntimeException return
        // type lets callers write throw sneakyThrow(...) so the compiler knows the branch ends
        // there.
        throw (T) thrown;
    }

    /**
     * The framework's open helper of a database file (name; null for an in-memory one), as AndroidX's framework
     * factory makes it: the config's callback is told of open and corruption events, and data may be lost to recover
     * when the config allows it.
     */
    private static androidx.sqlite.db.SupportSQLiteOpenHelper openHelper(DatabaseConfig config, String name) {
        // errorHandler is cast to the open helper's Callback here, so a handler of any other type
        // fails with ClassCastException when the helper is built.
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory().create(
                androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(name)
                        .callback((androidx.sqlite.db.SupportSQLiteOpenHelper.Callback) config.errorHandler)
                        .allowDataLossOnRecovery(config.fallback)
                        .build());
    }
}
