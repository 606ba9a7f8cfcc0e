package app.core;

/** A colour scheme's colours, packed Compose Color values in the order given (ProviderSwitch 18's Material 3 scheme). */
public final class LongTable {
    public final long[] values;

    public LongTable(long... values) {
        this.values = values;
    }
}
