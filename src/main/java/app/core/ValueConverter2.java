/*
 * Packs fifteen small conversions into one ActionFunction and picks the branch by the typeId fixed
 * at construction. The static presets kindZero to kindFourteen are shared instances, one for each
 * id from 0 to 14. Depending on the branch, convert runs a type test that returns a boxed Boolean,
 * registers a singleton variant with a VariantRegistry and wraps it in a VariantSelection, drives
 * an animation, encodes a color, or returns null. Any typeId without its own case, including 14,
 * goes to the default branch.
 */
package app.core;

import android.content.Context;
import android.os.Build;

public final class ValueConverter2 implements ActionFunction {
    /**
     * Set once in the constructor and never changed; it alone decides which case of convert runs.
     */
    public final int typeId;
    public static final ValueConverter2 kindZero = new ValueConverter2(0);
    public static final ValueConverter2 kindOne = new ValueConverter2(1);
    public static final ValueConverter2 kindTwo = new ValueConverter2(2);
    public static final ValueConverter2 kindThree = new ValueConverter2(3);
    public static final ValueConverter2 kindFour = new ValueConverter2(4);
    public static final ValueConverter2 kindFive = new ValueConverter2(5);
    public static final ValueConverter2 kindSix = new ValueConverter2(6);
    public static final ValueConverter2 kindSeven = new ValueConverter2(7);
    public static final ValueConverter2 kindEight = new ValueConverter2(8);
    public static final ValueConverter2 kindNine = new ValueConverter2(9);
    public static final ValueConverter2 kindTen = new ValueConverter2(10);
    public static final ValueConverter2 kindEleven = new ValueConverter2(11);
    public static final ValueConverter2 kindTwelve = new ValueConverter2(12);
    public static final ValueConverter2 kindThirteen = new ValueConverter2(13);
    public static final ValueConverter2 kindFourteen = new ValueConverter2(14);

    public ValueConverter2(int i) {
        this.typeId = i;
    }

    @Override // app.core.ActionFunction
    public final Object convert(Object obj) {
        switch (this.typeId) {
            case 0:
                // Cases 0 and 2 run the same FilterItem test; a null input yields false because
                // instanceof is false for null.
                return obj instanceof FilterItem;
            case 1: {
                Context context = (Context) obj;
                return null;
            }
            case 2:
                return obj instanceof FilterItem;
            case 3: {
                Context context = (Context) obj;
                return null;
            }
            case 4: {
                // Cases 4 to 10 share one shape: the input must be a VariantRegistry or the cast
                // throws ClassCastException, and the singleton is registered before it is returned
                // inside a new VariantSelection, so the registry already holds it when the caller
                // receives the selection.
                VariantRegistry registry = (VariantRegistry) obj;
                KindFourVariant variant = KindFourVariant.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 5: {
                VariantRegistry registry = (VariantRegistry) obj;
                KindFiveVariant variant = KindFiveVariant.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 6: {
                VariantRegistry registry = (VariantRegistry) obj;
                KindSixVariant variant = KindSixVariant.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 7: {
                VariantRegistry registry = (VariantRegistry) obj;
                // The accept-terms step's one variant, under the name StartupController binds its step to (rule 1).
                AcceptTermsEntry variant = AcceptTermsEntry.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 8: {
                VariantRegistry registry = (VariantRegistry) obj;
                // Build.DEVICE is checked on every call, so the variant is chosen anew for each
                // conversion rather than cached.
                DeviceVariant variant;
                // The "jagar" device gets its own variant
                if (EqualityUtils.areEqual(Build.DEVICE, "jagar")) {
                    variant = JagarDeviceVariant.INSTANCE;
                    registry.register(variant);
                } else {
                    variant = DefaultDeviceVariant.INSTANCE;
                    registry.register(variant);
                }
                return new VariantSelection(variant);
            }
            case 9: {
                VariantRegistry registry = (VariantRegistry) obj;
                KindNineVariant variant = KindNineVariant.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 10: {
                VariantRegistry registry = (VariantRegistry) obj;
                KindTenVariant variant = KindTenVariant.INSTANCE;
                registry.register(variant);
                return new VariantSelection(variant);
            }
            case 11: {
                Animatable presenter = (Animatable) obj;
                // Makes five identical animate calls and then returns Unit.INSTANCE, so the caller
                // gets a non-null result whatever the presenter does.
                for (int i = 0; i < 5; i++) {
                    presenter.animate(0.15f, 8, 100);
                }
                return Unit.INSTANCE;
            }
            case 12:
                // Only an input equal to Boolean.FALSE maps to PackedCoords.defaultValue; anything
                // else is cast to Integer and encoded by ThemeColors.encodeColor, so an input that
                // is neither FALSE nor an Integer throws ClassCastException at the cast.
                if (EqualityUtils.areEqual(obj, Boolean.FALSE)) {
                    return new PackedCoords(PackedCoords.defaultValue);
                }
                return new PackedCoords(ThemeColors.encodeColor((Integer) obj));
            case 13:
                // Works like cases 0 and 2, but tests against ContentView.
                return obj instanceof ContentView;
            default: {
                ImageRequest it = (ImageRequest) obj;
                return null;
            }
        }
    }
}
