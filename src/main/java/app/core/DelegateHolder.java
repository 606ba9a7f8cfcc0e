/*
 * Holds one final ItemParams reference that is set at construction.
 */
package app.core;

public final class DelegateHolder {
    public final ItemParams delegate;

    public DelegateHolder(ItemParams delegate) {
        this.delegate = delegate;
    }
}
