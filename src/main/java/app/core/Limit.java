package app.core;

import java.util.Comparator;

/**
 * The order of the licenses screen's entries (LicensesPreference): kind 27 sorts the libraries, kind 28 the fonts,
 * both by their titles.
 */
public final class Limit implements Comparator<LicenseEntry> {
    public final int kind;

    public Limit(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LicenseEntry a, LicenseEntry b) {
        return a.title.compareTo(b.title);
    }
}
