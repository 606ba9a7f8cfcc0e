package app.core;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Reflection;
import kotlin.ranges.LongRange;
import kotlin.reflect.KClass;

/**
 * Clamping, time ranges and class keys; also the base of finders that look a view up in a host
 * that may not be ready yet.
 */
public class DurationMath {

    public DurationMath() {
    }

    /** The view with this id in the host, or null; a finder overrides it. */
    public View findViewById(int id) {
        return null;
    }

    /** Whether the host can be searched now; a finder overrides it. */
    public boolean isReady() {
        return false;
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /** The height kept within the range's first and last value (the widget view's height within its limits). */
    public static int computeHeight(int height, CodeRange range) {
        return clamp(height, range.min, range.last);
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The closed range from..to (both ends included), Kotlin's range of longs. */
    public static kotlin.ranges.LongRange range(long from, long to) {
        return new kotlin.ranges.LongRange(from, to);
    }

    /** The Kotlin class of a Java class: the key under which view models and components are looked up. */
    public static KClass find(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /**
     * The keys that check the signature of Niagarald's purchase data for an identity. This build holds no
     * verification key: the public key is null, so every check fails and the data reads as unpaid.
     */
    public static PurchaseKeys deriveKeys(Context context, Object identity) {
        return new PurchaseKeys(null, String.valueOf(identity));
    }

    /**
     * value scaled by scale, as DeferredAction's width measure calls it (a widget's width in px by the command's
     * factor). No file shows the body (a guess, BRIEF decision 5): the product.
     */
    public static int scaleDuration(int scale, int value) {
        return scale * value;
    }

    /**
     * The composable lambda of block, kept by the composition under key (Compose's composableLambda): invoked with
     * a composer, it runs block in that composer's scope.
     */
    public static Object cached(int key, SuspendFunction block, ComposerAdapter scope) {
        kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Object> body =
                (composer, changed) -> block.invoke(new ComposerAdapter(composer), changed);
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(scope.composer, key, true, body);
    }
}
