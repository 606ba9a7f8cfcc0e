/*
 * Collects static helpers used across the launcher. They read onboarding variants from remote
 * config strings with a reported fallback, load typefaces, and move or clear files. They launch
 * activities with a scale-up animation and show toasts when a launch fails. They also turn tasks,
 * futures and Failure values into plain returns or rethrown exceptions. launchWithAnimation feeds
 * startActivitySafely, formatLenient relies on safeToString, and the rethrowing helpers route
 * checked exceptions through sneakyThrow. compactEntries depends on the shared removedMarker
 * sentinel.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.OnboardingAlphabetTutorialVariant;
import dralalio.launcher.savesystem.OnboardingHighlightFavoritesVariant;
import dralalio.launcher.savesystem.OnboardingPaywallVariant;
import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant;
import dralalio.launcher.savesystem.OnboardingTipsVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;

public final class AppUtils {
    /**
     * The array is public and mutable, and every caller shares this one instance, so an element
     * written by one caller is seen by all.
     */
    public static final int[] sampleOrder = {13, 15, 14};

    // Marks a slot in an EntryTable as removed
    public static final Object removedMarker = new Object();

    /**
     * The constructor ignores its argument and keeps no state; every helper here is static.
     */
    public AppUtils(Class type) {}

    /**
     * Returns null in three cases: the file is missing, the load yields Typeface.DEFAULT, or the
     * load throws a RuntimeException, which is reported first. Only a distinct typeface comes
     * back.
     */
    public static final Typeface loadTypeface(final File file) {
        boolean exists = file.exists();
        Typeface typeface = null;
        if (!exists) {
            return null;
        }
        try {
            Typeface loaded = Typeface.createFromFile(file);
            // Typeface.DEFAULT is treated as a failed load, so the caller never gets the shared
            // default face in place of the file's font.
            if (loaded != Typeface.DEFAULT) {
                typeface = loaded;
            }
        } catch (RuntimeException e) {
            ErrorReporter.report(e);
        }
        return typeface;
    }

    /**
     * Reads the string under onboarding_set_as_default_prompt_variant and returns the constant
     * whose getSerialized() equals it. A null or blank string returns DEFAULT without a report. A
     * non-blank string with no match is reported as a RemoteEnumDeserializationException and also
     * returns DEFAULT. For example, "x" with no constant serialized as "x" gives one report and
     * DEFAULT.
     */
    public static final OnboardingSetAsDefaultPromptVariant readSetAsDefaultPromptVariant(final RemoteConfig config) {
        OnboardingSetAsDefaultPromptVariant fallback = OnboardingSetAsDefaultPromptVariant.DEFAULT;
        String name = config.getString("onboarding_set_as_default_prompt_variant");
        if (name != null && !StringUtils.isBlank(name)) {
            try {
                EnumSerializationCompanion companion = EnumSerialization.Companion;
                OnboardingSetAsDefaultPromptVariant match = null;
                for (OnboardingSetAsDefaultPromptVariant candidate : OnboardingSetAsDefaultPromptVariant.values()) {
                    // Constants are scanned in declaration order and the loop stops at the first
                    // match, so if two constants share a serialized form the earlier one wins.
                    if (ObjectUtils.areEqual(candidate.getSerialized(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    // This is thrown only to reach the catch below, which turns the mismatch into
                    // a report plus the fallback instead of an exception for the caller.
                    throw new SerializationException("Invalid serialized form: " + name);
                }
                return match;
            } catch (SerializationException e) {
                ErrorReporter.report(new RemoteEnumDeserializationException("onboarding_set_as_default_prompt_variant", name));
            }
        }
        return fallback;
    }

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
    public static final long packFloats(float val1, float val2) {
        // Widening to long before shifting puts val1's raw bits in the high half; raw bits keep
        // NaN payloads unchanged.
        long val1AsBits = ((long) Float.floatToRawIntBits(val1)) << 32;
        // The mask is needed because widening a negative int sign-extends. Without it, a float
        // such as -1f (bits 0xBF800000) would fill the high half with ones and overwrite val1.
        long val2AsBits = ((long) Float.floatToRawIntBits(val2)) & 4294967295L;
        return val1AsBits | val2AsBits;
    }

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start the intent. With an
     * origin view it sets the source bounds and a scale-up animation. Without one it sends an
     * otherwise empty bundle, plus a splash screen style when the feature flag is on. Any launch
     * exception arrives wrapped in ActivityLaunchFailedException.
     */
    public static final void launchWithAnimation(final Intent intent, final Context actContext, final View originView) throws ActivityLaunchFailedException {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle options;
        if (originView != null) {
            intent.setSourceBounds(CoordinateUtil.getViewBounds(originView));
            int originWidth = originView.getMeasuredWidth();
            int originHeight = originView.getMeasuredHeight();
            // Scale up from a square area centered in the origin view
            ActivityOptions activity;
            // The square's side is the smaller dimension, centered along the longer one. A 200x120
            // view gives a 120-pixel square at x = (200 - 120) / 2 = 40, y = 0; a 120x200 view
            // gives x = 0, y = 40. Measured sizes are used, so an unmeasured view yields a 0x0
            // area.
            if (originWidth >= originHeight) {
                activity = ActivityOptions.makeScaleUpAnimation(originView, (originWidth - originHeight) / 2, 0, originHeight, originHeight);
            } else {
                activity = ActivityOptions.makeScaleUpAnimation(originView, 0, (originHeight - originWidth) / 2, originWidth, originWidth);
            }
            // The options bundle passes through activityOptionsToBundle, which deep-copies it
            // before it is used.
            options = activityOptionsToBundle(activity);
        } else {
            options = new Bundle();
            if (FeatureFlags.splashScreenEnabled) {
                // The value 1 is passed unchanged under this key in the bundle given to
                // startActivity; nothing else in this file reads it.
                options.putInt("android.activity.splashScreenStyle", 1);
            }
        }

        try {
            actContext.startActivity(intent, options);
        } catch (Exception e) {
            throw new ActivityLaunchFailedException(e);
        }
    }

    /**
     * Builds the same text for any value; for example, 5 gives PointerId(value=5).
     */
    public static String pointerIdToString(long value) {
        return "PointerId(value=" + value + ')';
    }

    /**
     * Unpacks the layout made by packFloats: x from the high 32 bits, y from the low 32 bits.
     * Equal halves print as circular with one number; otherwise both numbers print as elliptical.
     * DelayHelper.formatFloat decides the number format.
     */
    public static String cornerRadiusToString(long packed) {
        int xBits = (int) (packed >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (packed & 4294967295L);
        // NaN never equals itself, so a NaN x always prints as elliptical. 0f and -0f compare
        // equal and print as circular.
        if (x == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + DelayHelper.formatFloat(Float.intBitsToFloat(xBits)) + ')';
        }
        return "CornerRadius.elliptical(" + DelayHelper.formatFloat(Float.intBitsToFloat(xBits)) + ", "
                + DelayHelper.formatFloat(Float.intBitsToFloat(yBits)) + ')';
    }

    // Deletes plain files and recurses into directories; directories themselves are kept
    public static boolean deleteRecursively(final File file) {
        // Returns false only when some directory at or below file cannot be listed; that false
        // then propagates through every enclosing call. A plain file, or a path that does not
        // exist, returns true.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return false;
            }
            boolean success = true;
            for (File child : children) {
                // The recursive call runs before the flag is updated, so the remaining children
                // are still processed after one of them fails.
                if (!deleteRecursively(child)) {
                    success = false;
                }
            }
            return success;
        }
        file.delete();
        return true;
    }

    /**
     * A null object hashes as 0, and smearHash(0) is also 0, so null gets a fixed hash instead of
     * throwing.
     */
    public static int hashObject(Object obj) {
        return smearHash(obj == null ? 0 : obj.hashCode());
    }

    /**
     * Follows the same lookup as readSetAsDefaultPromptVariant, with key onboarding_tips_variant
     * and FALLBACK for null, blank or unmatched strings. Only the unmatched case is reported.
     */
    public static final OnboardingTipsVariant readTipsVariant(final RemoteConfig config) {
        OnboardingTipsVariant fallback = OnboardingTipsVariant.FALLBACK;
        String name = config.getString("onboarding_tips_variant");
        if (name != null && !StringUtils.isBlank(name)) {
            try {
                EnumSerializationCompanion companion = EnumSerialization.Companion;
                OnboardingTipsVariant match = null;
                for (OnboardingTipsVariant candidate : OnboardingTipsVariant.values()) {
                    if (ObjectUtils.areEqual(candidate.getSerialized(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    throw new SerializationException("Invalid serialized form: " + name);
                }
                return match;
            } catch (SerializationException e) {
                ErrorReporter.report(new RemoteEnumDeserializationException("onboarding_tips_variant", name));
            }
        }
        return fallback;
    }

    /**
     * Follows the same lookup with key onboarding_paywall_variant. Null or blank strings return
     * FALLBACK without a report; unmatched ones are reported and also return FALLBACK.
     */
    public static final OnboardingPaywallVariant readPaywallVariant(final RemoteConfig config) {
        OnboardingPaywallVariant fallback = OnboardingPaywallVariant.FALLBACK;
        String name = config.getString("onboarding_paywall_variant");
        if (name != null && !StringUtils.isBlank(name)) {
            try {
                EnumSerializationCompanion companion = EnumSerialization.Companion;
                OnboardingPaywallVariant match = null;
                for (OnboardingPaywallVariant candidate : OnboardingPaywallVariant.values()) {
                    if (ObjectUtils.areEqual(candidate.getSerialized(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    throw new SerializationException("Invalid serialized form: " + name);
                }
                return match;
            } catch (SerializationException e) {
                ErrorReporter.report(new RemoteEnumDeserializationException("onboarding_paywall_variant", name));
            }
        }
        return fallback;
    }

    /**
     * Skips whatever available() reports until it reports 0 or an IOException occurs. It never
     * waits for data, so bytes that arrive later stay unread, and it leaves the stream open.
     */
    public static final void drainStream(final InputStream stream) {
        while (true) {
            try {
                if (stream.available() == 0) {
                    return;
                }

                // skip may move fewer bytes than requested; the loop checks available() again, so
                // the remainder is skipped on a later pass.
                stream.skip(stream.available());
            } catch (IOException e) {
                return;
            }
        }
    }

    // Murmur3-style hash smearing
    public static int smearHash(int hashCode) {
        // Both multiplications wrap on overflow under Java int rules. The rotate carries high bits
        // into the low bits, so hashes that differ only in upper bits still spread apart.
        return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907;
    }

    public static final void requireJsonEncoder(Encoder encoder) {
        // This returns normally only for a JsonEncoder. Every other encoder goes to
        // Assertions.failWith with its class described.
        if ((encoder instanceof JsonEncoder ? (JsonEncoder) encoder : null) != null) {
            return;
        }
        Assertions.failWith("This serializer can be used only with Json format." + "Expected Encoder to be JsonEncoder, got ", ClassLookup.describe(encoder.getClass()));
    }

    /**
     * Works like requireJsonEncoder but returns the cast decoder, so callers can read JSON
     * elements directly. Any other decoder goes to Assertions.failWith with its class described.
     */
    public static final JsonDecoder requireJsonDecoder(Decoder decoder) {
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        Assertions.failWith("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got ", ClassLookup.describe(decoder.getClass()));
        return null;
    }

    // Returns the result directly if the task is already done, otherwise suspends until it completes
    public static final Object awaitTask(final LoadListener task, final ResolvableSource provider) {
        try {
            if (task.isDone()) {
                Exception exception = task.getException();
                if (exception != null) {
                    // Checked exceptions are thrown here as well; the outer catch passes them
                    // through sneakyThrow, so the method needs no throws clause.
                    throw exception;
                }
                if (task.cancelled) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            CancellableCallback callback = new CancellableCallback(1, ContinuationFactory.intercepted(provider));
            // begin() runs before addListener. With ExecutorType.DIRECT, the adapter may be
            // invoked on whichever thread completes the task.
            callback.begin();
            task.addListener(ExecutorType.DIRECT, new CallbackAdapter(callback));
            return callback.await();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces each %s with the next argument, left to right; other % sequences are copied
     * literally. Extra arguments are appended in brackets, and extra placeholders stay as literal
     * %s. For example, ("a %s b %s", 1) gives "a 1 b %s", and ("x=%s", 1, 2, 3) gives "x=1 [2,
     * 3]".
     */
    public static String formatLenient(String template, Object... args) {
        // The capacity assumes 16 characters per argument; it only sizes the buffer, and longer
        // output still works.
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;

        int i;
        int placeholderStart;
        // The update step moves templateStart past the two-character placeholder, so the next
        // search starts after it.
        for (i = 0; i < args.length; templateStart = placeholderStart + 2) {
            placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(safeToString(args[i]));
            ++i;
        }

        // Copies the rest of the template after the last filled placeholder, including any
        // unfilled %s.
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            String separator = " [";

            // The separator starts as " [" and becomes ", " after the first extra argument, giving
            // " [2, 3]" for two extras.
            for (; i < args.length; separator = ", ") {
                builder.append(separator);
                builder.append(safeToString(args[i]));
                ++i;
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Same lookup as the other variant readers, keyed by onboarding_alphabet_tutorial_variant.
     * FALLBACK is returned for null, blank or unmatched strings, and only the unmatched case is
     * reported.
     */
    public static final OnboardingAlphabetTutorialVariant readAlphabetTutorialVariant(final RemoteConfig config) {
        OnboardingAlphabetTutorialVariant NONE = OnboardingAlphabetTutorialVariant.FALLBACK;
        String name = config.getString("onboarding_alphabet_tutorial_variant");
        if (name != null && !StringUtils.isBlank(name)) {
            try {
                EnumSerializationCompanion companion = EnumSerialization.Companion;
                OnboardingAlphabetTutorialVariant match = null;
                for (OnboardingAlphabetTutorialVariant candidate : OnboardingAlphabetTutorialVariant.values()) {
                    if (ObjectUtils.areEqual(candidate.getSerialized(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    throw new SerializationException("Invalid serialized form: " + name);
                }
                return match;
            } catch (SerializationException e) {
                ErrorReporter.report(new RemoteEnumDeserializationException("onboarding_alphabet_tutorial_variant", name));
            }
        }
        return NONE;
    }

    /**
     * Returns false when source is missing, is not a plain file, or when any step throws; a
     * directory is never moved. It tries renameTo first. If that fails, for example across file
     * systems, it copies with FileUtils.copyFile and then deletes source.
     */
    public static final boolean moveFile(final File source, final File target) {
        try {
            if (source.exists() && source.isFile()) {
                if (source.renameTo(target)) {
                    return true;
                }

                FileUtils.copyFile(source, target, true);
                source.delete();
                return true;
            }
        } catch (Exception e) {
            // a failed move is reported as false
        }
        return false;
    }

    // Returns the loaded Typeface, or a Failure holding the error
    public static final Object loadTypefaceResult(final File file) {
        // A missing file yields a Failure wrapping a new FileNotFoundException rather than a
        // thrown one, so callers tell success from failure by the type of the returned object.
        if (!file.exists()) {
            FileNotFoundException e = new FileNotFoundException();
            return new Failure(e);
        }
        Object result;
        try {
            result = Typeface.createFromFile(file);
            // DEFAULT counts as a failure, as in loadTypeface. Setting it to null lets the check
            // below raise an IllegalStateException, which the catch immediately turns into a
            // Failure.
            if (result == Typeface.DEFAULT) {
                result = null;
            }
            if (result == null) {
                throw new IllegalStateException("Failed to load typeface");
            }
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return result;
    }

    public static final void throwIfFailed(final Object result) {
        // A resumed coroutine's failure comes as kotlin.Result's, which Failure stands for.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // This check covers the Failure type that loadTypefaceResult returns. Its throwable is
            // rethrown through sneakyThrow without wrapping, and any other value returns normally.
            if (result instanceof Failure) {
                throw ((Failure) result).throwable;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Waits for the result, retrying on interruption and restoring the interrupt flag afterwards
    public static Object getUninterruptibly(final FutureResult future) {
        try {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    // The interrupt flag is restored before any other failure propagates too, so
                    // an interrupt absorbed by a retry is never lost.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }

                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

                return result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Two ids are equal exactly when their raw long values are equal; pointerIdsMatch applies the
     * same test.
     */
    public static final boolean pointerIdEquals(long x, long y) {
        return x == y;
    }

    // Drops entries marked as removed and shifts the remaining ones down
    public static final void compactEntries(final EntryTable table) {
        // Makes one pass over the first size slots and keeps their order; keyIndex is the next
        // free slot, and each kept entry moves down to it. For example, values [A, removed, B]
        // with size 3 become [A, B, null] with size 2.
        int size = table.size;
        int[] hashes = table.hashes;
        Object[] values = table.values;
        int keyIndex = 0;

        for (int i = 0; i < size; ++i) {
            Object value = values[i];
            if (value != removedMarker) {
                if (i != keyIndex) {
                    hashes[keyIndex] = hashes[i];
                    values[keyIndex] = value;
                    // The vacated slot is cleared. A removed entry at the tail that nothing moves
                    // into keeps the marker past the new size, and hashes past the new size are
                    // left as they were.
                    values[i] = null;
                }

                ++keyIndex;
            }
        }

        // Only slots below size count afterwards, so anything left beyond the new size is ignored
        // by readers of the table.
        table.needsCompaction = false;
        table.size = keyIndex;
    }

    /**
     * Returns the changelog items in ascending order of each item's first argument, from 450 to
     * 1500, with the studio item last. The earlier items are ChangelogEntry objects with a bundled
     * raw animation. The later ones are ChangelogVideoEntry objects whose watch link comes from
     * remote config, with a built-in link when that value is null. isNewSubscription reaches the
     * first two entries and the theming action, navigator only the theming action, and preferences
     * only the summer action.
     */
    public static List buildChangelog(final boolean isNewSubscription, final ScreenNavigator navigator,
                                      final RemoteConfig config, final SharedPreferences preferences) {
        ChangelogEntry weatherUpdate = new ChangelogEntry(450, R.string.changelog_weather_update_2_title, R.drawable.ic_ip_act_sun, R.string.changelog_weather_update_2_message, isNewSubscription, R.raw.weather_update_2, "https://blog.example/p/16f6b084f32c", false, null, 6832);
        ChangelogEntry popUpUpdate = new ChangelogEntry(460, R.string.changelog_pop_up_date_title, R.drawable.ic_ip_act_pop_up, R.string.changelog_pop_up_date_message, isNewSubscription, R.raw.pop_up_animation, "https://blog.example/p/4a5d3522df2d", false, null, 6832);
        ChangelogEntry wellbeingUpdate = new ChangelogEntry(470, R.string.digital_wellbeing_initiative, R.drawable.ic_ip_act_sapling, R.string.changelog_wellbeing_update_message, false, R.raw.wellbeing_update, "https://blog.example/p/2c99e87651be", false, null, 6832);
        ChangelogEntry unfoldedUpdate = new ChangelogEntry(480, R.string.changelog_unfolded_update_title, R.drawable.ic_ip_act_foldable_device, R.string.changelog_unfolded_update_message, false, R.raw.fold_update, "https://blog.example/p/928606673609", false, null, 6384);
        ChangelogEntry android12Update = new ChangelogEntry(490, R.string.changelog_android_12_title, R.drawable.ic_ip_act_twelve, R.string.changelog_android_12_message, false, R.raw.android_12_animation, "https://blog.example/p/e3bb1bddfb74", false, null, 6896);
        ChangelogEntry springUpdate = new ChangelogEntry(500, R.string.changelog_spring_update_22_title, R.drawable.ic_ip_act_tulip, R.string.changelog_spring_update_22_message, false, R.raw.spring_update, "https://blog.example/p/889e58d60708", true, null, 4336);
        ChangelogEntry iconicUpdate = new ChangelogEntry(600, R.string.changelog_iconic_update_title, R.drawable.ic_ip_act_pen_tool, R.string.changelog_iconic_update_message, false, R.raw.icon_assistant, "https://blog.example/p/e37c253f57b", false, new ChangelogAction(25), 240);
        ChangelogEntry goingGlobalUpdate = new ChangelogEntry(800, R.string.changelog_going_global_update_title, R.drawable.ic_ip_act_globe, R.string.changelog_going_global_update_message, false, R.raw.going_global_update_animation, "https://blog.example/p/6bb58c2d6bb7", false, new ChangelogAction(26), 752);
        ChangelogEntry widgetStackUpdate = new ChangelogEntry(904, R.string.changelog_widget_stack_update_title, R.drawable.ic_ip_act_widget_stack, R.string.widget_stack_feature_small, false, R.raw.widget_stack_animation, "https://blog.example/p/7fef6c63501a", false, new ChangelogAction(27), 240);
        // Only null falls back to the built-in link; any non-null string from remote config is
        // used unchanged.
        final String anyconVideoUrl = config.getString("anycon_update_video_url");
        ChangelogVideoEntry anyconUpdate = new ChangelogVideoEntry(1000, R.string.changelog_anycon_update_title, R.drawable.ic_ip_act_anycon, R.string.changelog_anycon_update_update_message, null, "https://videos.example/anycon_update_teaser.mpd", anyconVideoUrl == null ? "https://watch.example/dFAVbwH6hoY" : anyconVideoUrl, 240);
        final String winterWeeksVideoUrl = config.getString("wow_update_video_url");
        ChangelogVideoEntry winterWeeksUpdate = new ChangelogVideoEntry(1100, R.string.changelog_weeks_of_winter_update_title, R.drawable.ic_ip_act_snowflake, R.string.changelog_weeks_of_winter_update_message, null, "https://videos.example/wow_update_teaser.mpd", winterWeeksVideoUrl == null ? "https://watch.example/7VfPCEbaBVs" : winterWeeksVideoUrl, 240);
        final String summerVideoUrl = config.getString("summer_update_24_video_url");
        ChangelogVideoEntry summerUpdate = new ChangelogVideoEntry(1200, R.string.changelog_summer_update_24_title, R.drawable.ic_ip_act_sunglasses, R.string.changelog_summer_update_24_message, new PreferencesAction(16, preferences), "https://videos.example/summer_update_24_teaser.mpd", summerVideoUrl == null ? "https://watch.example/S8AhbNK9vXY" : summerVideoUrl, 112);
        final String winterVideoUrl = config.getString("winter_update_24_video_url");
        ChangelogVideoEntry winterUpdate = new ChangelogVideoEntry(1300, R.string.changelog_winter_update_24_title, R.drawable.ic_ip_act_beanie, R.string.changelog_winter_update_24_message, null, "https://videos.example/winter_update_24_teaser.mpd", winterVideoUrl == null ? "https://watch.example/YEHQlWqzw2c" : winterVideoUrl, 240);
        final String themingVideoUrl = config.getString("theming_update_video_url");
        // Only the theming teaser address passes through ServerHosts.url; the other teaser
        // addresses are passed as plain strings.
        final String themingVideo = themingVideoUrl == null ? "https://watch.example/V81ZoAEzOyU" : themingVideoUrl;
        final String artisticVideoUrl;
        // listOf receives the array in this order, so reordering the array reorders the returned
        // list.
        return ListUtils.listOf(new ChangelogItem[]{weatherUpdate, popUpUpdate, wellbeingUpdate, unfoldedUpdate,
                android12Update, springUpdate, iconicUpdate, goingGlobalUpdate, widgetStackUpdate, anyconUpdate,
                winterWeeksUpdate, summerUpdate, winterUpdate,
                new ChangelogVideoEntry(1400, R.string.changelog_theming_update_title, R.drawable.ic_ip_act_wide_brush, R.string.changelog_theming_update_message, new ToggleContinuation(isNewSubscription, navigator, 0), ServerHosts.url("https://videos.example/theming_update_teaser.mpd"), themingVideo, 112),
                new ChangelogVideoEntry(1500, R.string.changelog_artistic_update_title, R.drawable.ic_ip_act_brush, R.string.changelog_artistic_update_message, null, "https://videos.example/artistic_update_teaser.mpd", (artisticVideoUrl = config.getString("artistic_update_video_url")) == null ? "https://watch.example/xjfDublAdQ0" : artisticVideoUrl, 240),
                new StudioUpdateEntry(ListUtils.listOf(new StudioThemeItem[]{new StudioThemeItem(R.string.changelog_studio_update_theme_editor_title, R.string.changelog_studio_update_theme_editor_message), new StudioThemeItem(R.string.changelog_studio_update_mellowdrop_title, R.string.changelog_studio_update_mellowdrop_message), new StudioThemeItem(R.string.changelog_studio_update_niagara_next_title, R.string.changelog_studio_update_niagara_next_message)}))});
    }

    public static final boolean pointerIdsMatch(long a, long b) {
        return a == b;
    }

    // Adds x to values and wraps the result into [0, length)
    public static final int wrapIndex(int values, int x, int length) {
        // Java's % keeps the sign of the dividend, so a negative sum needs length added once. For
        // example, values 1, x -3 and length 5 give -2 % 5 = -2, then 3. length must be non-zero,
        // and values + x can overflow before the modulo.
        int wrapped = (values + x) % length;
        return wrapped < 0 ? wrapped + length : wrapped;
    }

    /**
     * Same lookup keyed by onboarding_highlight_favorites_variant, returning FALLBACK for null,
     * blank or unmatched strings; only the unmatched case is reported.
     */
    public static final OnboardingHighlightFavoritesVariant readHighlightFavoritesVariant(final RemoteConfig config) {
        OnboardingHighlightFavoritesVariant NONE = OnboardingHighlightFavoritesVariant.FALLBACK;
        String name = config.getString("onboarding_highlight_favorites_variant");
        if (name != null && !StringUtils.isBlank(name)) {
            try {
                EnumSerializationCompanion companion = EnumSerialization.Companion;
                OnboardingHighlightFavoritesVariant match = null;
                for (OnboardingHighlightFavoritesVariant candidate : OnboardingHighlightFavoritesVariant.values()) {
                    if (ObjectUtils.areEqual(candidate.getSerialized(), name)) {
                        match = candidate;
                        break;
                    }
                }
                if (match == null) {
                    throw new SerializationException("Invalid serialized form: " + name);
                }
                return match;
            } catch (SerializationException e) {
                ErrorReporter.report(new RemoteEnumDeserializationException("onboarding_highlight_favorites_variant", name));
            }
        }
        return NONE;
    }

    /**
     * A failed launch never escapes this method. The failure is reported, then a short toast says
     * the app is unavailable when the cause is ActivityNotFoundException, or shows a generic error
     * otherwise.
     */
    public static final void startActivitySafely(final Intent intent, final Context actContext, final View originView) {
        try {
            launchWithAnimation(intent, actContext, originView);
        } catch (ActivityLaunchFailedException e) {
            ErrorReporter.reportFailure(e);
            if (e.throwable instanceof ActivityNotFoundException) {
                Toast.makeText(actContext, R.string.error_app_not_available, 0).show();
            } else {
                Toast.makeText(actContext, R.string.error_unknown, 0).show();
            }
        }
    }

    /**
     * Null becomes "null". If toString throws an Exception, the failure is logged at WARNING and
     * replaced with the class name, "@", the identity hash in hex and the exception class, for
     * example <Foo@1a2b threw java.lang.IllegalStateException>. Errors thrown by toString are not
     * caught and propagate.
     */
    public static String safeToString(Object o) {
        if (o == null) {
            return "null";
        } else {
            try {
                return o.toString();
            } catch (Exception e) {
                String objectToString = o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
                Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for ".concat(objectToString), e);
                String name = e.getClass().getName();
                return "<" + objectToString + " threw " + name + '>';
            }
        }
    }

    /**
     * The key is checked first, so when both are null the message names the null key; a pair with
     * no null passes silently.
     */
    public static void checkNotNullEntry(final Object key, final Object value) {
        if (key != null) {
            if (value == null) {
                Assertions.fail("null value in entry: " + key + "=null");
            }
        } else {
            Assertions.fail("null key in entry: null=" + value);
        }
    }

    /** The dimension resource in whole pixels (throwIfFailed as its callers with a context name it). */
    public static int throwIfFailed(Context context, int dimenId) {
        // getDimensionPixelSize converts the dimension to pixels for the current display and
        // rounds it to a whole number.
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /** A new job under parent (a top-level job when parent is null). */
    public static kotlinx.coroutines.CompletableJob create(kotlinx.coroutines.Job parent) {
        return kotlinx.coroutines.JobKt.Job(parent);
    }

    /**
     * Passes options straight through, with no flags added and no exception wrapping, unlike
     * launchWithAnimation.
     */
    public static void startActivity(Intent intent, Context context, Bundle options) {
        context.startActivity(intent, options);
    }

    /** Opens the settings screen of the intent, where the user grants what was denied. */
    public static void openSettingsIfDenied(Intent intent, Context context, Bundle options) {
        context.startActivity(intent, options);
    }

    public static final Bundle activityOptionsToBundle(final ActivityOptions options) {
        // deepCopy detaches the returned bundle from the one toBundle built, so later changes to
        // either do not appear in the other.
        return options.toBundle().deepCopy();
    }

    // Walks up the view tree until a view tagged with a back-pressed dispatcher owner is found
    public static final BackPressedOwner findBackPressedOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
            BackPressedOwner owner;
            if (tag instanceof BackPressedOwner) {
                owner = (BackPressedOwner) tag;
            } else {
                owner = null;
            }

            if (owner != null) {
                return owner;
            }

            // The parent comes from DescriptorStringBuilder.getParent. The walk ends at the first
            // parent that is not a View, such as the view root, and the method then returns null.
            ViewParent parent = DescriptorStringBuilder.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }

            view = null;
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable, checked or not, leaves unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /** The items whose key is among ids (LauncherWorker 5). */
    public static java.util.ArrayList filterCopy(java.util.ArrayList items, java.util.Set ids) {
        java.util.ArrayList kept = new java.util.ArrayList<>();
        // Keeps only AppEntry items whose key is in ids, in their original order. Other item types
        // are dropped, and the result is a new list, so items itself is not modified.
        for (Object item : items) {
            if (item instanceof AppEntry && ids.contains(((AppEntry) item).key)) kept.add(item);
        }
        return kept;
    }
}
