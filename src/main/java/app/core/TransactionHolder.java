package app.core;

/** Owns the transactions waiting on it; a cancelled waiter is released from pending (ActionCallback 8). */
public class TransactionHolder {
    public final ListenerRegistry2 pending = new ListenerRegistry2();
}
