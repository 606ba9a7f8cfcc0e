package app.core;

/** A request written into a remote call's parcel (ProxyHolder.accept writes it after the callback). */
public interface ParcelRequest extends RequestParcel {
}
