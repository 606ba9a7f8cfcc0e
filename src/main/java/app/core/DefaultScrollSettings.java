package app.core;

/**
 * The usage breaker's module's scroll settings (SetupActions 13, ComponentDefinitions 25; bound under ScrollSettings by
 * SetupActions 19), made new with nothing to hand it.
 */
public final class DefaultScrollSettings implements ScrollSettings {
    /** The pack list last loaded into it; null until one is. */
    public Object packs;

    @Override
    public void load(Object packs) {
        this.packs = packs;
    }
}
