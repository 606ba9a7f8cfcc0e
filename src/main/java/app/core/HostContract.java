package app.core;

/** The window layout backend that AppHost is: it hands out the device's window layouts to its listeners. */
public interface HostContract {
}
