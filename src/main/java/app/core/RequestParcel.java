package app.core;

import android.os.Parcelable;

/**
 * The request that a remote call writes after the interface token (ContentHelper.accept,
 * ProxyHolder.accept): a Parcelable that writes itself into the call's parcel.
 */
public interface RequestParcel extends Parcelable {
}
