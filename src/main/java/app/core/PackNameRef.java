package app.core;

/** An icon pack by its name. */
public final class PackNameRef implements IconPackRef {
    public final String packName;

    public PackNameRef(String packName) {
        this.packName = packName;
    }
}
