package app.core;

/** A window layout backend that registers its listeners with the device's window component. */
public abstract class WindowBackend extends WindowLayoutBase {
}
