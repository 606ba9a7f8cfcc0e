package app.core;

/**
 * A type that DialogAction names (as flow). Its callers read none of its members yet, so it
 * declares none.
 */
public interface PurchaseFlow {
}
