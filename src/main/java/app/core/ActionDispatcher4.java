package app.core;

/** A service handed out by the container under this type (BatteryMonitor is bound under it). */
public interface ActionDispatcher4 {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
