package app.core;

/** A service handed out by the container under this type (ConsentStore is bound under it). */
public interface SettingsSync {
}
