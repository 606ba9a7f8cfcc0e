package app.core;

/** Builds the entries of a table of country codes. */
public final class CountryCodes {
    private CountryCodes() {
    }

    /**
     * The table entry for code; next, the code that follows it in the table, is checked as well.
     *
     * @throws IllegalArgumentException when either is not two letters
     */
    public static CountryCode range(String code, String next) {
        CountryCode entry = new CountryCode(code);
        CountryCode.register(next);
        return entry;
    }
}
