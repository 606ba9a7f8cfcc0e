package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Mixed static helpers: two texts joined by a concatenation format string (R.string.concatenation_*),
 * dimension lookups in pixels, and a shared lock with its flag. The members that callers use under
 * other names (the HEVC parameter-set parsing, pointer checks) are not here yet; the task combinators are:
 * a completed task and one that waits for several.
 */
public final class CardLayoutFactory {
    /** Guards {@link #flag}. */
    public static final Object lock = new Object();
    /** Read under {@link #lock}. */
    public static boolean flag;

    private CardLayoutFactory() {
    }

    /**
     * Formats formatRes with two parts. Each part is the string of its resource id when the id is not
     * 0, else the given text. mask is the Kotlin default-argument mask: bit 1 and 2 mark firstRes and
     * secondRes as not given (0), bit 3 and 4 firstText and secondText (null).
     */
    public static String concat(Context context, int formatRes, int firstRes, int secondRes,
                                CharSequence firstText, CharSequence secondText, int mask) {
        if ((mask & 2) != 0) firstRes = 0;
        if ((mask & 4) != 0) secondRes = 0;
        if ((mask & 8) != 0) firstText = null;
        if ((mask & 16) != 0) secondText = null;
        CharSequence first = firstRes != 0 ? context.getText(firstRes) : firstText;
        CharSequence second = secondRes != 0 ? context.getText(secondRes) : secondText;
        return context.getString(formatRes, first, second);
    }

    public static String build(Context context, int formatRes, int firstRes, int secondRes,
                               CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String build$default(Context context, int formatRes, int firstRes, int secondRes,
                                       CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String buildText(Context context, int formatRes, int firstRes, int secondRes,
                                   CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String buildMessage(Context context, int formatRes, int firstRes, int secondRes,
                                      CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String createMessage(Context context, int formatRes, int firstRes, int secondRes,
                                       CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String createTitle(Context context, int formatRes, int firstRes, int secondRes,
                                     CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String makeLayout(Context context, int formatRes, int firstRes, int secondRes,
                                    CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String concatenate(Context context, int formatRes, int firstRes, int secondRes,
                                     CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    public static String concatStrings(Context context, int formatRes, int firstRes, int secondRes,
                                       CharSequence firstText, CharSequence secondText, int mask) {
        return concat(context, formatRes, firstRes, secondRes, firstText, secondText, mask);
    }

    /** The strings of firstRes and secondRes joined by formatRes. */
    public static String joinStrings(Context context, int formatRes, int firstRes, int secondRes) {
        return concat(context, formatRes, firstRes, secondRes, null, null, 24);
    }

    /** A dimension resource in whole pixels. */
    public static int dimenPixels(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPixels(Context context, int dimenRes) {
        return dimenPixels(context, dimenRes);
    }

    public static int getPaddingPixels(Context context, int dimenRes) {
        return dimenPixels(context, dimenRes);
    }

    public static int resolveDimension(Context context, int dimenRes) {
        return dimenPixels(context, dimenRes);
    }

    /** A dimension resource in pixels, unrounded. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static float getDimen(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    public static float dimensionPx(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    public static float dimensionPixels(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    /** Whether the job of the context is active; a context without a job counts as active. */
    public static boolean isActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        return job == null || job.isActive();
    }

    /** A task already completed with result. */
    public static LoadListener reportPrompt(Object result) {
        LoadListener task = new LoadListener();
        task.setValue(result);
        return task;
    }

    /**
     * A task that completes, with the list of the given tasks, once every one of them is done,
     * whether it succeeded, failed or was cancelled.
     */
    public static LoadListener allOf(LoadListener... tasks) {
        final LoadListener all = new LoadListener();
        final List<LoadListener> list = Arrays.asList(tasks);
        final AtomicInteger remaining = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            all.setValue(list);
        }
        for (LoadListener task : tasks) {
            task.addListener(Runnable::run, new ConsentCallback() {
                @Override
                public void onComplete(LoadListener done) {
                    if (remaining.decrementAndGet() == 0) {
                        all.setValue(list);
                    }
                }
            });
        }
        return all;
    }

    /** A task already completed with result (reportPrompt, as SerialExecutor calls it). */
    public static LoadListener create(Object result) {
        return reportPrompt(result);
    }

    /** A task already failed with exception (the app set id lookups that time out or fail inside). */
    public static LoadListener failed(Exception exception) {
        LoadListener task = new LoadListener();
        task.setException(exception);
        return task;
    }

    /**
     * The window owner of view: the lifecycle owner of its view tree, whose lifecycle the view's
     * animation follows; null when the view has none.
     */
    public static WindowOwner findOwner(android.view.View view) {
        androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ViewTreeLifecycleOwner.get(view);
        if (owner == null) return null;
        if (owner instanceof WindowOwner) return (WindowOwner) owner;
        ShaderAttachment attachment = new ShaderAttachment(owner.getLifecycle());
        return () -> attachment;
    }
}
