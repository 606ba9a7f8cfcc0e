package app.core;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Check helpers: failing checks throw IllegalStateException or IllegalArgumentException. */
public final class Checks {

    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        Assertions.checkRange(start, end, size);
    }

    public static boolean areEqual(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }

    /** Throws for a value that no branch of the caller handles. */
    public static void unexpectedValue(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    /** The titles of the given string resources joined as a settings path, e.g. "Settings > Advanced". */
    public static String buildSettingsPath(Context context, int... titleIds) {
        StringBuilder path = new StringBuilder();
        for (int titleId : titleIds) {
            if (path.length() > 0) {
                path.append(" > ");
            }
            path.append(context.getString(titleId));
        }
        return path.toString();
    }

    /** The app's DI container, the one that CoroutineLauncher.getInstance() gives. */
    public static KoinScope container() {
        return CoroutineLauncher.getInstance();
    }

    /** CoroutineLauncher.launch under this name. */
    public static <T> T launch(Object scope, CoroutineContext context, int start, Function2 block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** The coroutine scope of owner: a lifecycle owner's lifecycleScope; a scope is its own. */
    public static kotlinx.coroutines.CoroutineScope scopeFor(Object owner) {
        if (owner instanceof LifecycleOwner) {
            return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) owner);
        }
        return (kotlinx.coroutines.CoroutineScope) owner;
    }

    public static kotlinx.coroutines.CoroutineScope scopeOf(Object owner) {
        return scopeFor(owner);
    }

    /** The activity's lifecycle scope, under the names DialogContinuation and ActionDispatcher8 use. */
    public static kotlinx.coroutines.CoroutineScope checkActivity(Object activity) {
        return scopeFor(activity);
    }

    public static kotlinx.coroutines.CoroutineScope sampleOrder(Object activity) {
        return scopeFor(activity);
    }

    /**
     * A licence's external price (OfferRepository): the store's price, with a free trial of trialDays
     * days when one is offered (null: none).
     */
    public static ExternalPrice createPrice(dralalio.launcher.backend.purchase.stripe.model.PriceEntry price, Integer trialDays, dralalio.launcher.backend.purchase.stripe.model.ProLicenseType licenseType) {
        TrialStatus trial = trialDays == null ? NoTrial.INSTANCE : new FreeTrial(trialDays);
        return new ExternalPrice(price, trial, licenseType);
    }

    /**
     * The Play store's offers of the current plans (OfferRepository): each plan's offer found in offers
     * (none where its id is not configured or the store has no offer for it), and whether the store
     * already knows the upcoming product.
     */
    public static OfferInfo createInfo(java.util.Map<String, GooglePlayOffer> offers, ProductIds ids, ProductIds upcomingIds) {
        String upcomingId = upcomingIds.id();
        boolean upcoming = upcomingId != null && offers.get(upcomingId) != null;
        return new OfferInfo(playPrices(offers, ids.getMonthly()), playPrices(offers, ids.getYearly()), playPrices(offers, ids.getLifetime()), upcoming);
    }

    private static OfferPrices playPrices(java.util.Map<String, GooglePlayOffer> offers, String id) {
        GooglePlayOffer offer = id == null ? null : offers.get(id);
        return offer == null ? null : new OfferPrices(offer, null);
    }

    /** The coroutine scope of owner's lifecycle (a fragment's view lifecycle owner): cancelled when it is destroyed. */
    public static androidx.lifecycle.LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The styleable attribute arrays of a vector XML's elements, as Compose reads them. */
    public static final int[] VectorAttrs =
            androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY();
    public static final int[] GroupAttrs =
            androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_GROUP();
    public static final int[] PathAttrs =
            androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_PATH();
    public static final int[] ClipPathAttrs =
            androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_CLIP_PATH();

    /** The text of resId with its placeholders filled by the styled parts (ActivityScopesKt.formatText). */
    public static CharSequence formatString(android.content.Context context, int resId, Object... args) {
        return ActivityScopesKt.formatText(context, resId, args);
    }
}
