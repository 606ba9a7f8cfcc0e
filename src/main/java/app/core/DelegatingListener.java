/*
 * Forwards each MessageKey event unchanged to the delegate handler, which must be assigned before
 * the first event arrives.
 */
package app.core;

public final class DelegatingListener extends ListenerBase implements EventSink<MessageKey> {
    public ActionHandler delegate;

    @Override
    public final void onEvent(MessageKey event) {
        this.delegate.handle(event);
    }
}
