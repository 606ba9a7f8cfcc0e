package app.core;

/** A service handed out by the container under this type (TimeSource is bound under it). */
public interface AdsConsent {
}
