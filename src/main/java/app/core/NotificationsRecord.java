package app.core;

/** A notifications record that steps of a notification flow transform their values through. */
public interface NotificationsRecord extends ValueMapper2 {
    void applyUpdate(RecordUpdate update);
}
