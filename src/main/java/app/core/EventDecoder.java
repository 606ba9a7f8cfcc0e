package app.core;

/** The base of the app's event bridges (AbstractBridge); its subclasses add what they decode. */
public class EventDecoder {
}
