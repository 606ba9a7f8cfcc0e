package app.core;

import java.util.Locale;

/** An ISO 3166 alpha-2 country code, such as "AT"; value is upper case. */
public final class CountryCode {
    public final String value;

    /** @throws IllegalArgumentException when code is not two letters */
    public CountryCode(String code) {
        validate(code);
        this.value = code.toUpperCase(Locale.ENGLISH);
    }

    /** Checks that code is two letters. */
    public static void validate(String code) {
        if (code == null || code.length() != 2 || !Character.isLetter(code.charAt(0)) || !Character.isLetter(code.charAt(1))) {
            throw new IllegalArgumentException("Invalid country code: " + code);
        }
    }

    /** Checks a code that a table of countries lists. */
    public static void register(String code) {
        validate(code);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryCode && value.equals(((CountryCode) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
