package app.core;

/** The database's store of purchases. */
public abstract class PurchaseStore {
}
