package app.core;

/** A composition local of a flag; with nothing provided it reads as true (ProviderSwitch 19). */
public final class BooleanHolder {
    public static final LocalKey INSTANCE = new LocalKey(new ProviderSwitch(19));

    private BooleanHolder() {
    }
}
