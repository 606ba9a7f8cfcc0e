package app.core;

/**
 * What ProBenefitsAction's pages hand on to: the screen host that opens the pro benefits page (settings) and the part
 * that fills a page with the benefits (accept). No file shows an implementation.
 */
public abstract class PageCallback {
    public final ActionDispatcher7 settings;

    protected PageCallback(ActionDispatcher7 settings) {
        this.settings = settings;
    }

    public abstract void accept(PlaygroundPage page);
}
