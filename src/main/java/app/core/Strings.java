package app.core;

import android.content.SharedPreferences;

import kotlin.text.StringsKt;

/**
 * String, preference and hash helpers that the compiled Kotlin code calls: string templates,
 * Kotlin's String.indexOf and toIntOrNull, a SharedPreferences edit, and the steps of a data
 * class's hashCode.
 */
public final class Strings {

    private Strings() {
    }

    /** The parts written one after the other, as a string template builds them. */
    /** The name of an image's data source, kept as coil's DataSource ordinal plus one (0: none). */
    public static String dataSourceName(int code) {
        return code == 0 ? "null" : coil3.decode.DataSource.values()[code - 1].name();
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The end of a string template: builder with separator and then value appended, as a string. */
    public static String appendPadded(int value, String separator, StringBuilder builder) {
        builder.append(separator);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Kotlin's indexOf(string, startIndex, ignoreCase) with its default flags: bit 1 of mask takes
     * startIndex 0, bit 2 takes ignoreCase false.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** The decimal integer that text holds, or null. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** Stores value under key. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Stores value, carried over from an older setting, under key. */
    public static void migrateBoolean(SharedPreferences preferences, String key, boolean value) {
        putBoolean(preferences, key, value);
    }

    /** One step of a data class's hashCode: (hash + the field's hash) * multiplier. */
    public static int combineHash(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static int combineHash(float field, int hash, int multiplier) {
        return (hash + Float.hashCode(field)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean field) {
        return combineHash(hash, multiplier, field);
    }

    public static int lerp(float field, int hash, int multiplier) {
        return combineHash(field, hash, multiplier);
    }

    // DI registration, as the Java modules call it (Koin's single/factory and KoinDefinition).

    /** Registers the binding in the registry and returns how its instances are built. */
    public static ProviderRegistration register(ProviderBinding binding, ComponentRegistry registry) {
        ProviderRegistration registration = new ProviderRegistration(binding, 0);
        registry.register(registration);
        return registration;
    }

    public static ProviderRegistration createBinding(ProviderBinding binding, ComponentRegistry registry) {
        return register(binding, registry);
    }

    /** The registered binding, with options (or null) run on it. */
    public static BindingCallback attach(ComponentRegistry registry, ProviderRegistration registration,
            kotlin.jvm.functions.Function1 options) {
        return new BindingCallback(registry, registration).withOptions(options);
    }

    public static BindingCallback wrapBinding(ComponentRegistry registry, ProviderRegistration registration,
            kotlin.jvm.functions.Function1 options) {
        return attach(registry, registration, options);
    }
}
