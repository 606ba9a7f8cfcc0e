package app.core;

/** A data source that tells listeners of its transfers (media3's DataSource.addTransferListener, under the name SpeedTracker gives it). */
public interface TransferSink {
    void addListener(SampleListener listener);
}
