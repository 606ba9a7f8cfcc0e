/*
 * Wraps a single Item as a subscription: collecting emits just that item once, the duration is
 * read from the item, and there is no parent.
 */
package app.core;

public final class DelegatingSubscription extends BaseSubscription {
    public final Item delegate;

    public DelegatingSubscription(Item item) {
        delegate = item;
    }

    @Override
    public void collect(Collector collector) {
        collector.emit(delegate);
    }

    @Override
    public Parent getParent() {
        return null;
    }

    @Override
    public long getDuration() {
        return this.delegate.getDuration();
    }
}
