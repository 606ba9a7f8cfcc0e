package app.core;

/** The base of a safe-parcel value class: Play services' own AbstractSafeParcelable. */
public abstract class AbstractSafeParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
}
