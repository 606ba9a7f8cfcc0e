package app.core;

/** The status that a service call ends with; a parcelable value (ParcelableState writes one). */
public abstract class ApiStatus extends ParcelBase {
}
