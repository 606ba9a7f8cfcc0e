package app.core;

/**
 * The flags that requests are written to a parcel with; ContentHelper.accept reads them before it
 * writes its request, which it writes with no flags of its own (0).
 */
public final class ParcelCodec {
    public static final int flags = 0;

    private ParcelCodec() {
    }
}
