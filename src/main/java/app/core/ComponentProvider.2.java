package app.core;

/**
 * Each part comes from its own getter; nothing ties them together here.
 */
public interface ComponentProvider {

    EventProvider getThirdPart();

    ComponentPart getFirstPart();

    ComponentExtras getSecondPart();
}
