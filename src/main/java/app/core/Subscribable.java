package app.core;

public interface Subscribable {
    /**
     * Casts to ActionController, so any other Subscribable throws ClassCastException.
     */
    /** The icon pack selected, or null for the app's own icons (ActionController). */
    default String keyOrNull() {
        return ((ActionController) this).getSelectedPack();
    }

    /** The name that the pack key stands under (ActionController.resolveIconPack). */
    default String resolveLabel(String key) {
        return ActionController.resolveIconPack(key).name;
    }

    static void attach(Subscribable subscribable, Subscriber subscriber) {
        ((ActionController) subscribable).bind(subscriber, false);
    }
}
