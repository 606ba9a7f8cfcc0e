/*
 * Implements EventSignal by keeping a mutable AppEntry in a public field, which the getter and
 * setter read and replace directly.
 */
package app.core;

public final class HolderWrapper implements EventSignal {
    public AppEntry holder;

    @Override
    public final AppEntry getHolder() {
        return holder;
    }

    @Override
    public final void setHolder(final AppEntry value) {
        holder = value;
    }
}
