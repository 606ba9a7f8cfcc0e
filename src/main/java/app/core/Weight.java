package app.core;

/**
 * A font weight from 1 to 1000 (400 regular, 700 bold). MIDDLE_LOW and MIDDLE_HIGH bound the middle
 * band of font matching (DialogAction): a request below it prefers lighter fonts, one above it
 * heavier fonts, one inside it the fonts up to MIDDLE_HIGH first.
 */
public final class Weight {
    public static final Weight MIDDLE_LOW = new Weight(400);
    public static final Weight MIDDLE_HIGH = new Weight(500);

    public final int value;

    public Weight(int value) {
        this.value = value;
    }

    /** Negative, 0 or positive as this weight is lighter than, equal to or heavier than other. */
    public int compareWith(Weight other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Weight && ((Weight) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
