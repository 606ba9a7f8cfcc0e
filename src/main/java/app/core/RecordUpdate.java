package app.core;

/** An update that a notifications record applies (NotificationsRecord.applyUpdate). */
public interface RecordUpdate {
}
