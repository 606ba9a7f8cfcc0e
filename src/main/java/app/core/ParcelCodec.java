package app.core;

/**
 * The flags that requests are written to a parcel with; ContentHelper.accept and ProxyHolder.accept
 * read them before they write their request, which they write with no flags of their own (0).
 */
public final class ParcelCodec {
    public static final int flags = 0;

    private ParcelCodec() {
    }
}
