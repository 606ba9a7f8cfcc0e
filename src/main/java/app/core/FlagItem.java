/*
 * A view item of kind 68 that is always enabled and binds to nothing.
 */
package app.core;

public final class FlagItem extends ViewItem {

    public final boolean enabled;

    public FlagItem() {
        super(68);
        TileDefaults.Companion.getClass();
        this.enabled = true;
    }

    @Override
    public final boolean isSameKind(ViewItem item) {
        // Matches only when the base check passes and the other item is also a FlagItem.
        return super.isSameKind(item) && item instanceof FlagItem;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void bind(CoroutineScopeHolder presenter) {
    }
}
