package app.core;

/** A service handed out by the container under this type (ScheduledTask's binding is installed against it). */
public interface UploadTask {
}
