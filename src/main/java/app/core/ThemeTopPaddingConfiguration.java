/*
 * Wraps one top padding percentage as a value. Equality uses Float.compare, the hash uses
 * Float.hashCode, and the text comes from the static describe.
 */
package app.core;

public final class ThemeTopPaddingConfiguration {
    public static final ThemeTopPaddingConfigurationCompanion Companion = new ThemeTopPaddingConfigurationCompanion();
    public final float topPaddingPercentage;

    public ThemeTopPaddingConfiguration(float topPaddingPercentage) {
        this.topPaddingPercentage = topPaddingPercentage;
    }

    /**
     * Static, so the text can be built from a bare float without creating an instance.
     */
    public static String describe(float topPaddingPercentage) {
        return "ThemeTopPaddingConfiguration(topPaddingPercentage=" + topPaddingPercentage + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ThemeTopPaddingConfiguration)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equality consistent with Float.hashCode.
        return Float.compare(this.topPaddingPercentage, ((ThemeTopPaddingConfiguration) obj).topPaddingPercentage) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.topPaddingPercentage);
    }

    @Override
    public final String toString() {
        return describe(this.topPaddingPercentage);
    }
}
