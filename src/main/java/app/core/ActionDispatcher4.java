package app.core;

/** A service handed out by the container under this type (BatteryMonitor is bound under it); an IconPack is one too (ObservableFactory's scheduler, which SuspendTask 4 reads as the pack). */
public interface ActionDispatcher4 {
    Companion Companion = new Companion();

    final class Companion {
        private Companion() {
        }
    }
}
