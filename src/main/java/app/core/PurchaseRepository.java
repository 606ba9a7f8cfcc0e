package app.core;

/** The service type under which the purchases' repository is handed to the purchase error handler. */
public interface PurchaseRepository {
}
