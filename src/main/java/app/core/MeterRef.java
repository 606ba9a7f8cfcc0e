package app.core;

/** A reference to a network speed meter (WeakRefTask holds it weakly). */
public final class MeterRef {
    public final NetworkSpeedMeter value;

    public MeterRef(NetworkSpeedMeter value) {
        this.value = value;
    }
}
