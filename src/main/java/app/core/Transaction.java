package app.core;

/** A transaction that waits on a TransactionHolder until it runs or its caller is cancelled (ActionCallback 8). */
public interface Transaction {
}
