package app.core;

/** The preference holder that PurchaseController is built with (a DI key). */
public interface PreferenceHolder {
}
