package app.core;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Argument checks used around service binders, and the node updates that composable layouts make
 * (Compose's Updater: set a node property when it is new or changed).
 */
public final class BinderUtil {
    /** Applies setter to the current node with value when the node is new or value has changed. */
    public static <T, V> void set(Function2<? super T, ? super V, Unit> setter, ComposerAdapter scope, V value) {
        Composer composer = scope.composer;
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Applies setter with the composition's key hash once, when the node is created. */
    public static <T> void update(ComposerAdapter scope, Function2<? super T, ? super Integer, Unit> setter) {
        Composer composer = scope.composer;
        if (composer.getInserting()) {
            composer.apply(composer.getCompoundKeyHash(), setter);
        }
    }

    private BinderUtil() {
    }

    /** Throws NullPointerException when value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    /** Throws NullPointerException when the binder is null. */
    public static void verify(Object binder) {
        checkNotNull(binder);
    }

    /** Throws IllegalArgumentException with message unless condition holds. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The content that DeferredAction 4 recomposes: (binders, slot config, composer, changed flags), as a composable's
     * restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
     */
    public static void bind(java.util.List binders, SlotConfig config, ComposerAdapter composer, int changed) {
    }
}
