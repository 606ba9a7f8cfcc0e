package app.core;

/** The default colours that PurchaseController is built with (a DI key). */
public interface ColorDefaults {
}
