package app.core;

/** A launched coroutine's job as PurchaseProActivity keeps it (its purchase-state collector): a JobHandle. */
public interface JobRef extends JobHandle {
}
