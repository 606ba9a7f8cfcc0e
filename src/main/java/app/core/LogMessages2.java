package app.core;

import android.content.SharedPreferences;

/** Message joining, the steps of generated hash codes, and one preference write. */
public final class LogMessages2 {
    private LogMessages2() {
    }

    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends the last part and the closing text to builder and returns the whole. */
    public static String joinAll(StringBuilder builder, String last, String closing) {
        return builder.append(last).append(closing).toString();
    }

    /** One step of a data-class hash: adds the flag's hash and multiplies for the next field. */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int mixHash(int hash, int multiplier, boolean flag) {
        return combineHash(hash, multiplier, flag);
    }

    public static int mixFloatHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static void putFlag(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Kotlin's Result.failure(exception) as the compiled frames build it (companion first): the failure that a Result holds. */
    public static Object failure(ResultWrapper.Companion companion, Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Files a single of the categorization module (Koin's single): its instance factory, registered in registry. */
    public static SurveyEntry register(SurveyRequest request, ComponentRegistry registry) {
        SurveyEntry entry = new SurveyEntry(request, 0);
        registry.register(entry);
        return entry;
    }

    /** The registered entry with options (or null) run on it (Koin's KoinDefinition). */
    public static BindingCallback invoke(ComponentRegistry registry, SurveyEntry entry, kotlin.jvm.functions.Function1 options) {
        return new BindingCallback(registry, entry).withOptions(options);
    }

    /** register under the name that the wallpaper module (ValueConverter 18) calls it. */
    public static SurveyEntry entry(SurveyRequest request, ComponentRegistry registry) {
        return register(request, registry);
    }

    /** invoke under the name that the wallpaper module (ValueConverter 18) calls it. */
    public static BindingCallback bind(ComponentRegistry registry, SurveyEntry entry, kotlin.jvm.functions.Function1 options) {
        return invoke(registry, entry, options);
    }
}
