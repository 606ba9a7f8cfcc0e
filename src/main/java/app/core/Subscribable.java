package app.core;

public interface Subscribable {
    /**
     * Casts to ActionController, so any other Subscribable throws ClassCastException.
     */
    static void attach(Subscribable subscribable, Subscriber subscriber) {
        ((ActionController) subscribable).bind(subscriber, false);
    }
}
