/*
 * Ten zero-argument providers share this class, and invoke chooses each one's result by the
 * variant number it was built with. Depending on the variant, it reports an error, returns a fixed
 * flag, builds a new object, or returns a message string, null or the unit value.
 */
package app.core;

import android.graphics.PathMeasure;

public final class LocalProviderKind extends LambdaBase implements ValueFactory {

    public static final LocalProviderKind VIEW_CONFIGURATION = new LocalProviderKind(0, 0);
    public static final LocalProviderKind WINDOW_INFO = new LocalProviderKind(0, 1);
    public static final LocalProviderKind FLAG_DISABLED = new LocalProviderKind(0, 2);
    public static final LocalProviderKind FLAG_UNSET = new LocalProviderKind(0, 3);
    public static final LocalProviderKind COMPONENT_STATE = new LocalProviderKind(0, 4);
    public static final LocalProviderKind PATH_MEASURE = new LocalProviderKind(0, 5);
    public static final LocalProviderKind NULL_VALUE = new LocalProviderKind(0, 6);
    public static final LocalProviderKind ROOT_KEY_MESSAGE = new LocalProviderKind(0, 7);
    public static final LocalProviderKind SCOPE_HOLDER = new LocalProviderKind(0, 8);
    public static final LocalProviderKind EMPTY = new LocalProviderKind(0, 9);
    /**
     * Selects the branch in invoke: values 0 to 8 each have their own case, and any other value
     * falls through to the unit result.
     */
    public final int variant;

    public LocalProviderKind(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ErrorReporter.reportMissingLocal("LocalViewConfiguration");
                // Reached only if the report returns; throwing null raises a NullPointerException,
                // so this branch never yields a value.
                throw null;
            case 1:
                ErrorReporter.reportMissingLocal("LocalWindowInfo");
                throw null;
            case 2:
                return Boolean.FALSE;
            case 3:
                return Boolean.FALSE;
            case 4:
                // Cases 4, 5 and 8 build a new object on every call instead of reusing one.
                return new ImageHolder(3);
            case 5:
                return new PathMeasureHolder(new PathMeasure());
            case 6:
                return null;
            case 7:
                return "A screen with key 'root' cannot be added as a sub-screen!\nIf you are trying to add a sub-screen to your preferences model,\nuse the `subScreen {}` function.";
            case 8:
                return new PreferenceScreenBuilder(null).build();
            default:
                return UnitValue.INSTANCE;
        }
    }

}
