package app.core;

/**
 * A key of one kind of value with the fewest digits that its value is written with and, when set,
 * the width that spaces pad it to (ModeKey).
 */
public abstract class BaseKey {
    public final KeyType type;
    public final int minDigits;
    public final Integer spacePadding;

    public BaseKey(KeyType type, int minDigits, Integer spacePadding) {
        this.type = type;
        this.minDigits = minDigits;
        this.spacePadding = spacePadding;
    }
}
