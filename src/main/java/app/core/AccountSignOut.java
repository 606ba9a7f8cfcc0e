package app.core;

/**
 * A type that PurchaseProActivity names (as accountSignOut). Its callers read none of its members
 * yet, so it declares none.
 */
public interface AccountSignOut {
}
