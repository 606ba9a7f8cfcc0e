package app.core;

/**
 * The nine values a ConfigHolder keeps in its first slot, as b.CaseLambda 11 reads them to make a ConfigRecord
 * for a new set. No file names what the values are, so they stay untyped.
 */
public final class ConfigSnapshot {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    public ConfigSnapshot(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth,
            Object seventh, Object eighth, Object ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
