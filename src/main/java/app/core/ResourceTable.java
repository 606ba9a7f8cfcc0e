package app.core;

/**
 * Told of a media source's loads and format changes (LoadEventForwarder relays them to its load states; its
 * event methods join this type once their event and load types are written).
 */
public interface ResourceTable {
}
