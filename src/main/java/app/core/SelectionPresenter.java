package app.core;

/** Presents a selection sheet; its work runs in its scope (DialogActionHandler 7). */
public class SelectionPresenter {
    public final CoroutineScope scope;

    public SelectionPresenter(CoroutineScope scope) {
        this.scope = scope;
    }
}
